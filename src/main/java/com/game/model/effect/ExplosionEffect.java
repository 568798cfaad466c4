/*
 * Plays the shared clip at a position and scale until the animator calls setName. That override
 * clears active and stops the animator, and EffectManager then frees the slot.
 */
package com.game.model.effect;

import com.core.game.beach.GameState;
import com.t3.t3opengl.Animator;
import com.t3.t3opengl.Clip;
import com.t3.ui.Painter;

public class ExplosionEffect extends Effect
{

	float scale;
	
	Animator animation;
	
	Clip sprite;
	
	public ExplosionEffect(float sx, float sy, float scale)
	{
		this.scale = scale;
		active = 1;
		posX = sx;
		posY = sy;
		
		animation = new Animator()
		{
			
			@Override
			public void setName(String name) 
			{
				// Clearing the flag makes EffectManager drop this effect on its next check.
				active = 0;
				animation.stop();
			}
		};
		
		// GameState.effectManager must already be set here, or this read fails.
		sprite = GameState.effectManager.sprite;
		
		animation.setMode(0);
		
		animation.setClip(sprite);
	}

	@Override
	public void update() 
	{
		animation.advance();
	}

	@Override
	public void render(Painter g)
	{
		g.setBlendMode(2);
		// The clip is centred on a point moved by 16*scale on each axis; at scale 2 that is 32
		// units on both.
		animation.drawClip(g, posX + (16*scale), posY + (16*scale),  0.5f, 0.5f, scale, scale, 0, 0xFFFFFFFF);
		g.setBlendMode(1);
	}

}
