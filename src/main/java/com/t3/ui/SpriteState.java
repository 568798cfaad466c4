package com.t3.ui;

import com.t3.t3opengl.Color;
import com.t3.t3opengl.Vec2;

/**
 * Per-sprite transform, tint and frame state.
 */
class SpriteState						//hold the current frame animation state
{
	Vec2 position, size, velocity;		//used to do movement, scaling
	Color tint;							//tweaking tones on the sprite
	float angle;						//can be used to optionally rotate it..
	int frameIndex;						//which one is showing?
	
	public SpriteState()
	{
		position = new Vec2();
		// Starts at 1,1 so the sprite has unit scale until changed.
		size = new Vec2(1,1);
		velocity = new Vec2();
		tint = new Color();
		
		angle = 0;
		frameIndex = 0;
	}
}
