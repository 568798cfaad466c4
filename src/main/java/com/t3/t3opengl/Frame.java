/*
 * Groups the pieces shown together for one animation step. Its duration is what Animator restarts
 * the timer with when this frame becomes current.
 */
package com.t3.t3opengl;

import java.util.Vector;

public class Frame 
{
	public Frame()
	{
		duration = 0;
		count = 0;
	}
	
	public Frame(Sprite texture, Vec2 position, Vec2 origin, Vec2 scale, int tint, float rotation, int duration)
	{
		entries.add(new FramePiece(texture, position, origin, scale, tint, rotation));
		this.duration = duration;
		count++;
	}
	
	public FramePiece getEntry(int i){ return entries.get(i);}
	
	Vector<FramePiece> entries = new Vector<FramePiece>();
	int duration = 0;
	/**
	 * Animator.draw loops up to count, so count must match the number of entries. The full
	 * constructor sets it to 1.
	 */
	int count = 0;
}
