/*
 * Mutable width and height pair, 0x0 by default; copy and clone return a new Size with the same
 * values.
 */
package com.t3.t3opengl;

public class Size {

	public float width;
	public float height;
	
	public Size(){
		set(0.0f, 0.0f);
	}
	
	public Size(float width, float height){
		set(width, height);
	}
	
	public Size copy(){
		return new Size(width, height);
	}
	
	public void set(float width, float height){
		this.width = width;
		this.height = height;
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException{
		return copy();
	}
}
