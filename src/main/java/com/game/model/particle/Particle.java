/*
 * Base for pooled particles; ParticleSystem reads alive and posY for removal.
 */
package com.game.model.particle;

import com.t3.ui.Painter;

public abstract class Particle
{

	int alive;
	
	float posX, posY;

	public abstract void update();

	public abstract void render(Painter g);

}
