package com.game.model.effect;

import com.t3.ui.Painter;

public abstract class Effect 
{

	/**
	 * Static, so one flag is shared by all effects, and every ExplosionEffect writes it.
	 */
	public static int active;
	
	public float posX;
	public float posY;
	
	public abstract void update();

	public abstract void render(Painter g);

}
