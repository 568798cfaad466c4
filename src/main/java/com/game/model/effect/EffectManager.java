/*
 * Keeps effects in a fixed array of slots and updates, frees and draws them in slot order. It also
 * builds the two-frame clip that every explosion shares. ExplosionEffect reads that clip through
 * GameState.effectManager in its own constructor, so the manager must be built and published
 * before the first spawn.
 */
package com.game.model.effect;

import com.core.game.beach.GameState;
import com.t3.t3opengl.Clip;
import com.t3.t3opengl.GameRegistry;
import com.t3.ui.Painter;

public class EffectManager 
{

	public int capacity;
	public Effect[] effects;
	
	Clip sprite;
	
	public EffectManager(int capacity)
	{
		this.capacity = capacity;
		effects = new Effect[this.capacity];
		
		sprite = GameRegistry.clipPool.createClip("effect_2", 64, 64);
		
		for (int i = 0; i < 2; i++)
		{
			sprite.addFrame(
					(GameRegistry.imageManager.getTexture("tx2")
							.getFrame("tx2_"+i)),
					0, 0, 20);
		}
	}
	
	/**
	 * When GameState.isMoving is false, each effect is still updated once and then cleared, so the
	 * whole array empties.
	 */
	public void update()
	{
		for(int i = 0;i<effects.length;i++)
		{
			if(effects[i] != null)
			{
				effects[i].update();
				
				if(GameState.isMoving == false)
				{
					effects[i] = null;
				}
				// each effect has its own active flag
				else if(effects[i].active <= 0)
				{
					// a finished explosion frees only its own slot
					effects[i] = null;
				}
			}
		}
	}
	
	/**
	 * Takes the first null slot, and the break after the switch means one call fills at most one
	 * slot. If every slot is taken, nothing spawns; an unknown type leaves the slot empty.
	 */
	public void spawn(int type, float x, float y, float scale)
	{
		for(int i = 0;i<effects.length;i++)
		{
			if(effects[i] != null)
			{
				continue;
			}
			
			switch(type)
			{
			case 0:
				effects[i] = new ExplosionEffect(x, y, scale);
				break;
			}
			
			break;
		}
	}
	
	public void render(Painter g)
	{
		for(int i = 0;i<effects.length;i++)
		{
			if(effects[i] != null)
			{
				effects[i].render(g);
			}
		}
	}
	
}
