/*
 * Pools particles in a fixed array. spawn builds one, chosen by type, in the first free slot.
 * update advances each particle and frees it once alive is non-positive or posY reaches 600, and
 * render draws them in slot order.
 */
package com.game.model.particle;

import com.t3.ui.Painter;

public class ParticleSystem 
{

	public int capacity;
	public Particle[] particles;
	
	public ParticleSystem(int capacity)
	{
		this.capacity = capacity;
		particles = new Particle[this.capacity];
	}
	
	public void update()
	{
		for(int i = 0;i<capacity;i++)
		{
			if(particles[i] != null)
			{
				particles[i].update();
				// The check runs right after update, so a particle that ends this step is gone
				// before the next render.
				if(particles[i].alive <= 0 || particles[i].posY >= 600)
				{
					particles[i] = null;
				}
			}
		}
	}
	
	/**
	 * x, y and offset reach only bullet types 1 and 2; rain and burst types ignore them. A full
	 * pool or an unknown type spawns nothing.
	 */
	public void spawn(int type, float x, float y, float offset)
	{
		// fills the first free slot only
		for(int i = 0;i<capacity;i++)
		{
			if(particles[i] != null)
			{
				continue;
			}
			
			switch(type)
			{
			case 1:
				particles[i] = new NpcBulletSmall(x, y, offset);
				break;
			case 2:
				particles[i] = new NpcBulletLarge(x, y, offset);
				break;
			case 3:
				particles[i] = new RainStreak();
				break;
			case 4:
				particles[i] = new BurstSpawner();
				break;
			case 5:
				particles[i] = new RainDrop();
				break;
			}
			
			break;
		}
	}
	
	public void render(Painter g)
	{
		for(int i = 0;i<capacity;i++)
		{
			if(particles[i] != null)
			{
				particles[i].render(g);
			}
		}
	}
	
}
