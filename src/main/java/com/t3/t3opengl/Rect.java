/*
 * Axis-aligned rectangle stored as its four edges, with copy and clone returning a new independent
 * Rect.
 */
package com.t3.t3opengl;

public class Rect {
	public float top;
	public float bottom;
	public float left;
	public float right;

	public Rect() {
		this.bottom = 0.0f;
		this.right = 0.0f;
		this.top = 0.0f;
		this.left = 0.0f;
	}

	public Rect(Rect rect) {		
		this.top = rect.top;
		this.bottom = rect.bottom;
		this.left = rect.left;
		this.right = rect.right;
	}

	/**
	 * y grows downward: position (10,20) with size 30x40 gives left 10, right 40, top 20, bottom
	 * 60.
	 */
	public Rect(Vec2 position, Size size) {
		this.top = position.y;
		this.bottom = position.y + size.height;
		this.left = position.x;
		this.right = position.x + size.width;
	}
	
	public Rect copy(){
		return new Rect(this);
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException{
		return copy();
	}
}
