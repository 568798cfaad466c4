/*
 * One sprite placement within a frame: position, pivot, scale, rotation and tint. Animator.draw
 * combines these with the animation's own transform and tint.
 */
package com.t3.t3opengl;

class FramePiece 
{
	public FramePiece(Sprite texture, Vec2 position, Vec2 origin, Vec2 scale, int tint, float rotation)
	{
		this.texture = texture;
		this.position = new Vec2(position);
		this.origin = new Vec2(origin);
		this.scale = new Vec2(scale);
		// The packed ARGB tint is unpacked once here, so drawing can multiply its float channels
		// directly.
		this.tint = new Color(tint);
		this.rotation = rotation;
	}
	
	public Sprite texture;
	public Vec2 position;
	public Vec2 origin;
	public Vec2 scale;
	public Color tint;
	public float rotation;	
}
