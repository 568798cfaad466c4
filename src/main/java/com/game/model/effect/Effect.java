/*
 * Base for visual effects that EffectManager updates and draws each frame.
 */
package com.game.model.effect;

import com.t3.ui.Painter;

public abstract class Effect 
{

	public int active;
	
	public float posX;
	public float posY;
	
	public abstract void update();

	public abstract void render(Painter g);

}
