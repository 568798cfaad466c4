/*
 * Scales linearly between two vectors kept by reference, and writes the result into the scale
 * vector of this tween's own Pose.
 */
package com.t3.animation;

import com.t3.t3opengl.Vec2;

public class ScaleTween extends Tween {
    Vec2 end;
    Vec2 start;

    public ScaleTween() {
        this.state = new Pose();
        this.flag = 2;
        this.length = 0;
        this.offset = 0;
        this.state.scale = new Vec2();
    }

    public static ScaleTween create(Vec2 start, Vec2 end, int length, int offset) {
        ScaleTween st = new ScaleTween();
        st.start = start;
        st.end = end;
        st.offset = offset;
        st.length = length;
        return st;
    }

    @Override
    public Pose evaluate(int time) {
        if (this.end == this.start) {
            // When both ends are one object, that value is copied and no blending is done.
            this.state.scale.set(this.start);
            return this.state;
        }
        // For example, from (1,1) to (2,3) over length 100, time 25 gives (1.25, 1.5). A length of
        // 0 gives the end value.
        float percent = this.length == 0 ? 1.0f : ((float) time) / ((float) this.length);
        this.state.scale.set(this.start.getX() + ((this.end.getX() - this.start.getX()) * percent), this.start.getY() + ((this.end.getY() - this.start.getY()) * percent));
        return this.state;
    }
}
