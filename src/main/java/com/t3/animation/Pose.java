/*
 * Holds one frame's position, scale, origin, rotation and color. reset points each object field at
 * a shared constant in Tween rather than at a fresh copy.
 */
package com.t3.animation;

import com.t3.t3opengl.Color;
import com.t3.t3opengl.Vec2;

public class Pose {
    /**
     * Fallback that ActionPlayer.getPose returns when its pose is null.
     */
    public static Pose DEFAULT = new Pose();
    public Vec2 origin;
    public Color color;
    public Vec2 position;
    public float rotation;
    public Vec2 scale;

    public Pose() {
        reset();
    }

    public void reset() {
        this.position = Tween.ZERO_VEC;
        this.scale = Tween.ONE_VEC;
        this.origin = Tween.ORIGIN;
        this.rotation = 0.0f;
        this.color = Tween.WHITE;
    }
}
