/*
 * Moves a point linearly between two positions built from coordinates, and writes the result into
 * a Vec2 owned by this tween's Pose.
 */
package com.t3.animation;

import com.t3.t3opengl.Vec2;

public class PositionTween extends Tween {
    Vec2 end;
    Vec2 start;

    public PositionTween() {
        this.state = new Pose();
        this.flag = 1;
        this.length = 0;
        this.offset = 0;
        this.state.position = new Vec2();
    }

    public static PositionTween create(float startX, float startY, float endX, float endY, int length, int offset) {
        PositionTween pt = new PositionTween();
        pt.start = new Vec2(startX, startY);
        pt.end = new Vec2(endX, endY);
        pt.offset = offset;
        pt.length = length;
        return pt;
    }

    @Override
    public Pose evaluate(int time) {
        // This holds only when both fields reference one Vec2. It then returns the stored value
        // without recomputing it.
        if (this.end == this.start) {
            return this.state;
        }
        // For example, moving from (0,0) to (100,50) over length 200, time 100 gives percent 0.5
        // and the point (50,25). A length of 0 jumps to the end.
        float percent = this.length == 0 ? 1.0f : ((float) time) / ((float) this.length);
        this.state.position.set(this.start.getX() + ((this.end.getX() - this.start.getX()) * percent), this.start.getY() + ((this.end.getY() - this.start.getY()) * percent));
        return this.state;
    }
}
