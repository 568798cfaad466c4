/*
 * Plain two-float pair. Every constructor goes through set.
 */
package com.t3.t3opengl;

/**
 * Mutable x, y pair.
 */
public class Vec2 {

	public float x;
	public float y;

	public Vec2() {
		set(0.0f, 0.0f);
	}

	public Vec2(float x, float y) {
		set(x, y);
	}

	/**
	 * Copies v's values, so later changes to v leave this one unchanged.
	 */
	public Vec2(Vec2 v) {
		set(v);
	}

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void set(Vec2 v) {
		set(v.x, v.y);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
