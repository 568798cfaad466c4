/*
 * A short-lived piece that starts at 330, 460 with a random spin direction and speed. It drifts
 * left, rises, then falls under gravity scaled by frame time, and sets health to 0 once y reaches
 * 550.
 */
package com.game.model.entity.cannon;

import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.t3.ui.Painter;

import java.util.Random;

public class Debris extends Actor{

	
	Random random;
	float speed;
	float fallSpeed;
	Sprite sprite;
	int direction;
	
	
	
	
	public Debris()
	{
		health = 1;
		random = new Random();
		speed = 0;
		fallSpeed = -10;
		angle = 0;
		x = 330;
		y = 460;
		
		sprite = GameRegistry.lookup("b1");
		// nextInt() % 2 is -1, 0 or 1, so the abs gives direction 0 or 1. Likewise, speed is the
		// abs of -3..3 plus 1, which gives 1 to 4.
		direction = Math.abs(random.nextInt()%2);
		speed = Math.abs((random.nextInt()%4)) +1;
	}
	
	@Override
	public void update() 
	{
		if(direction==0)
		{
			angle += (speed/4)*MainGame.getFrameTime();
		}
		else if(direction==1)
		{
			angle -= (speed/4)*MainGame.getFrameTime();
		}
		
		x -= speed;
		
		// gravity pulls the piece back down after its initial upward kick
		fallSpeed += 0.03d * MainGame.getFrameTime();
		
		y += fallSpeed;
		
		if(y >= 550)
		{
			health = 0;
		}
		
	}

	@Override
	public void draw(Painter painter) 
	{
		painter.drawImageSized(sprite, x, y, 0.5f,0.5f,0.5f,1, angle, -1);
	}

}
