/*
 * Holds an ordered list of frames with a name, a display size and a running total of frame
 * durations. ClipPool assigns the id, and Animator reads frames by index.
 */
package com.t3.t3opengl;

import java.util.Vector;

public class Clip
{
	String name;
	int id = -1;
	
	int totalDuration = 0;
	
	Size size;
	
	Vector<Frame> frames = new Vector<Frame>();
	
	public Clip() 
	{ 
		name = ""; 
		size = new Size(); 
	}
	
	public Clip(String name, float width, float height)
	{
		this.name = name;
		size = new Size(width, height);
	}
	
	public void addFrame(Sprite frame, float x, float y, int duration)
	{
		// A null sprite is skipped, so the frame count and totalDuration stay unchanged. Each
		// added frame holds one piece at (x, y) with zero origin, unit scale and zero rotation.
		// Its tint is -1, which unpacks to every channel at 1.0.
		if(frame != null)
		{ 
			/*
			 * Position = Vec2
			 * Origin 	= Vec2
			 * Rotation = float
			 * Tint 	= int
			 * Scale 	= Vec2
			 */
			frames.add(new Frame(frame,
												new Vec2(x, y),
												new Vec2(0,0),
												new Vec2(1,1),
												-1,
												0,
												duration));
			
			
			this.totalDuration += duration;
		}
	}
	
	public int frameCount() { return frames.size(); }
	
	public Frame getFrame(int i)
	{ 
		// Indices outside 0..frameCount()-1 return null rather than throwing.
		return (i < frames.size()) && (i > -1) ? frames.get(i) : null;
	}
}
