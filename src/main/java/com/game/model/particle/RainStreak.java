/*
 * Rain streak with a random speed and a deeper stop height of 250 to 499. Its width is
 * size*size/2, so lower streaks are also relatively wider.
 */
package com.game.model.particle;

import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MathUtils;
import com.t3.t3opengl.Sprite;
import com.t3.ui.Painter;

import java.util.Random;

public class RainStreak extends Particle
{

	Random random = new Random();
	float fallLimit;
    float size;
    
    /**
     * Field initialisers run in order, so random already exists here; nextFloat is below 1, which
     * makes speed 10 up to just under 11.
     */
    float speed 	= Math.abs(random.nextFloat() % 10) + 10;
    float velY 		= (float)Math.cos(MathUtils.toRadians(15)) * speed;
    float velX 	= -(float)Math.sin(MathUtils.toRadians(15)) * speed;
    
    Sprite texture 	= GameRegistry.lookup("rain");
	
	public RainStreak()
	{
		super();
		alive = 1;
		fallLimit 	= Math.abs(random.nextInt() % 250) 	+ 250;
		posX 		= Math.abs(random.nextInt() % 900) 	- 50;
		posY 		= -50;
		size 		= 0.1f;
	}

	@Override
	public void update() 
	{
		// fallLimit 360 gives size 0.75, height 0.375 and width about 0.28.
		size = (fallLimit / 480);
		posX += velX;
		posY += velY;
		
		if(posY >= fallLimit)
		{
			alive = 0;
		}
	}

	@Override
	public void render(Painter g)
	{
		g.setBlendMode(2);
		g.drawImageSized(texture, posX, posY, 0.5f, 1f,  (size*size/2), size/2, 15, 0xFFFFFFFF);
		g.setBlendMode(1);
	}

}
