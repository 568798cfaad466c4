/*
 * Rain emitter that ParticleSystem never removes, because alive stays 1 and posY stays 0. It
 * spawns rain from render rather than update.
 */
package com.game.model.particle;

import com.core.game.beach.GameState;
import com.t3.ui.Painter;

public class BurstSpawner extends Particle
{

	int frameCount = 0;
	
	public BurstSpawner()
	{
		alive = 1;
	}

	@Override
	public void update()
	{
	}

	@Override
	public void render(Painter g)
	{
		// spawns rain particles (types 3 and 5) on a frame-count pattern
		frameCount++;
		// Of each six frames, 2, 3, 4 and 6 add a streak.
		if(frameCount % 2 == 0 || frameCount % 3  == 0)
			GameState.particleSystem.spawn(3, 0, 0, 0);
		if(frameCount % 2 == 0 || frameCount % 3  == 0 || frameCount % 5  == 0 || frameCount % 7  == 0)
			GameState.particleSystem.spawn(5, 0, 0, 0);
	}

}
