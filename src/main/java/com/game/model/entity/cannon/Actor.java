/*
 * Base type for pooled objects with position, angle, health, and update and draw hooks.
 */
package com.game.model.entity.cannon;

public abstract class Actor {
    public float x;
    public float y;
    public float angle;
    int health;

    public abstract void update();

    public abstract void draw(com.t3.ui.Painter screen);
}
