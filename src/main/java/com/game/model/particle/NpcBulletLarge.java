/*
 * Bullet aimed from its start toward the point (400 + spread, 550), moving 60 units per update and
 * growing as posY rises. ParticleSystem removes it once posY reaches 600.
 */
package com.game.model.particle;

import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MathUtils;
import com.t3.t3opengl.Sprite;
import com.t3.ui.Painter;

public class NpcBulletLarge extends Particle
{

	Sprite texture;
	
	float spread;
	float angle;
	float scale;
	float startY;
	
	double velX;
    double velY;
	
	public NpcBulletLarge(float sx, float sy, float spread)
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
        velY = -Math.sin(MathUtils.toRadians(angle)) * 60;
	}

	@Override
	public void update() 
	{
		// Scale goes from 0.2 at posY 0 to 1.0 at posY 550, using the position before this move;
		// it stays 0 until the first update.
		scale = (0.2f + (0.8f * posY)/550);
		posX += velX;
		posY += velY;
	}

	@Override
	public void render(Painter g)
	{
		// Drawn at twice scale, and the negative height flips the sprite vertically.
		g.drawImageSized(texture, posX, posY, 0.5f, 0.5f, 2*scale, 2*-scale, 90 + -angle, 0xFFFFFFFF);
	}

}
