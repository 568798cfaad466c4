/*
 * Base for one animated property. offset delays it on the ComboAction timeline, length is its
 * duration, and flag picks which Pose field ComboAction.apply copies.
 */
package com.t3.animation;

import com.t3.t3opengl.Color;
import com.t3.t3opengl.Vec2;

public abstract class Tween {
    /**
     * Shared defaults used by Pose.reset; Pose fields reference these objects directly.
     */
    public static final Vec2 ZERO_VEC = new Vec2(0.0f, 0.0f);
    public static final Vec2 ONE_VEC = new Vec2(1.0f, 1.0f);
    public static final Vec2 ORIGIN = new Vec2(0.0f, 0.0f);
    public static final Color WHITE = new Color(255, 255, 255, 255);
    Pose state;
    int offset;
    int length;
    // 1 = position, 2 = scale, 4 = rotation, 8 = color, 16 = origin
    int flag;

    public abstract Pose evaluate(int i);
}
