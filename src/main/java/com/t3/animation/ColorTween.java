/*
 * Blends linearly between two colors over length time units. The result goes into one Color owned
 * by this tween's Pose, and that Color is overwritten on each evaluate call.
 */
package com.t3.animation;

import com.t3.t3opengl.Color;

public class ColorTween extends Tween {
    Color end;
    Color start;

    public ColorTween() {
        this.state = new Pose();
        this.flag = 8;
        this.length = 0;
        this.offset = 0;
        // The Color is allocated once so that evaluate can update it in place.
        this.state.color = new Color();
    }

    /**
     * start and end are stored as the given objects, not copied.
     */
    public static ColorTween create(Color start, Color end, int length, int offset) {
        ColorTween tc = new ColorTween();
        tc.start = start;
        tc.end = end;
        tc.offset = offset;
        tc.length = length;
        return tc;
    }

    @Override
    public Pose evaluate(int time) {
        // Compares identity: only when start and end are one object is blending skipped, returning
        // that color.
        if (this.end == this.start) {
            this.state.color.setRgba(this.start.getAlpha(), this.start.getRed(), this.start.getGreen(), this.start.getBlue());
            return this.state;
        }
        // A length of 0 jumps straight to the end color. For example, with length 200 and time 50,
        // percent is 0.25, and an alpha going from 0 to 255 becomes 63.75. setRgba takes alpha
        // first.
        float percent = this.length == 0 ? 1.0f : ((float) time) / ((float) this.length);
        this.state.color.setRgba(this.start.getAlpha() + ((this.end.getAlpha() - this.start.getAlpha()) * percent), this.start.getRed() + ((this.end.getRed() - this.start.getRed()) * percent), this.start.getGreen() + ((this.end.getGreen() - this.start.getGreen()) * percent), this.start.getBlue() + ((this.end.getBlue() - this.start.getBlue()) * percent));
        return this.state;
    }
}
