/*
 * Same flight as the large bullet: aimed at (400 + spread, 550), 60 units per update, removed by
 * ParticleSystem at posY 600.
 */
package com.game.model.particle;

import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MathUtils;
import com.t3.t3opengl.Sprite;
import com.t3.ui.Painter;

public class NpcBulletSmall extends Particle
{

	Sprite texture;
	
	float spread;
	float angle;
	float scale;
	float startY;
	
	double velX;
    double velY;
	
	public NpcBulletSmall(float sx, float sy, float spread)
	{
		super();
		startY = sy;
		scale = 0;
		alive = 1;
		texture = GameRegistry.lookup("npcBullet");
		posX = sx;
		posY = sy;
		this.spread = spread;
		angle = MathUtils.angle(posX, posY, 400 + this.spread, 550);
		velX = Math.cos(MathUtils.toRadians(angle)) * 60;
        // Sine is negated so a positive angle gives a negative velY.
        velY = -Math.sin(MathUtils.toRadians(angle)) * 60;
	}

	@Override
	public void update() 
	{
		scale = (0.2f + (0.8f * posY)/550);
		posX += velX;
		posY += velY;
	}

	@Override
	public void render(Painter g)
	{
		// Width is 1.5 times scale and height equals scale, flipped by the minus sign; at posY 550
		// that is 1.5 by 1.
		g.drawImageSized(texture, posX, posY, 0.5f, 0.5f, 1.5f*scale, -scale, 90 + -angle, 0xFFFFFFFF);
	}

}
