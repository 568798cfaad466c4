/*
 * Short rain drop falling 20 units per update on a 15 degree slant, from above the top edge down
 * to a random stop height, where it clears alive.
 */
package com.game.model.particle;

import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MathUtils;
import com.t3.t3opengl.Sprite;
import com.t3.ui.Painter;

import java.util.Random;

public class RainDrop extends Particle
{

	Random random;
	float fallLimit;
	float size;
    
    float velY = (float)Math.cos(MathUtils.toRadians(15)) * 20;
    float velX = -(float)Math.sin(MathUtils.toRadians(15)) * 20;
    
    Sprite texture = GameRegistry.lookup("rain");
	
	public RainDrop()
	{
		super();
		alive = 1;
		random = new Random();
		// fallLimit is 100 to 199 and posX is -50 to 849, since the abs of each remainder is 0 to
		// 99 or 0 to 899.
		fallLimit 	= Math.abs(random.nextInt() % 100) 	+ 100;
		posX 		= Math.abs(random.nextInt() % 900) 	- 50;
		posY 		= -50;
		size 		= 0.1f;
	}

	@Override
	public void update() 
	{
		// Drops that stop lower draw larger: fallLimit 144 gives size 0.3. Before the first
		// update, size is 0.1.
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
		g.drawImageSized(texture, posX, posY, 0.5f, 1f, 1.2f*(size/2), size/2, 15, 0xFFFFFFFF);
		g.setBlendMode(1);
	}

}
