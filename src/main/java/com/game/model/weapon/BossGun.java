/*
 * Shot that flies from fixed gun points toward GameState.aimX and aimY, and passes itself to
 * scoreBoard.checkCollisions on each update. GameState.gunStyle selects one shot from (400, 550)
 * or twin shots from (380, 550) and (420, 550). GameState.weaponType selects what happens when the
 * shot reaches the aim height and how it is drawn. Reaching that height clears
 * GameState.touchInput, and weapon types 3 and 4 also hurt units near the aim point.
 */
package com.game.model.weapon;

import com.core.game.beach.GameState;
import com.game.model.Hitbox;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MathUtils;
import com.t3.t3opengl.Sprite;
import com.t3.ui.Painter;

public class BossGun extends Hitbox
{
	
	public float leftVelX;
	public float leftVelY;
	public float leftX;
	public float leftY;
	
	public float rightVelX;
	public float rightVelY;
	public float rightX;
	public float rightY;
	
	public float aimAngle;
	
	public float leftGunAngle;
	public float rightGunAngle;
	
	public float bulletSize;
	
	Sprite texture;
	
	public BossGun(float sx, float sy)
	{
		bulletSize = 0.1f;
		aimAngle = 0;
		
		leftVelX = 0;
		leftVelY = 0;
		leftX = sx;
		leftY = sy;
		priority = GameState.bulletCount;
		
		texture = GameRegistry.lookup("npcbt");
		
		leftGunAngle = rightGunAngle = 0;
		leftVelY = rightVelY = 0;
		leftVelX = rightVelX = 0;
		leftX = rightX = sx;
		leftY = rightY = sy;
	}
	
	public void update()
	{
		if(GameState.gunStyle == 5)
		{
			// Angles are recomputed each update from the fixed gun points, not from the shots'
			// current positions, so moving the aim bends the path.
			leftGunAngle = MathUtils.angle(380, 550, GameState.aimX, GameState.aimY);
			rightGunAngle = MathUtils.angle(420, 550, GameState.aimX, GameState.aimY);
			// Velocity grows by 20 on each update, so the shot speeds up: after three updates it
			// has moved 20 + 40 + 60 = 120 units.
			leftVelX += (float)Math.cos(MathUtils.toRadians(leftGunAngle)) * 20;
        	leftVelY += -(float)Math.sin(MathUtils.toRadians(leftGunAngle)) * 20;
        	rightVelX += (float)Math.cos(MathUtils.toRadians(rightGunAngle)) * 20;
        	rightVelY += -(float)Math.sin(MathUtils.toRadians(rightGunAngle)) * 20;
        	leftX += leftVelX;
			leftY += leftVelY;
			rightX += rightVelX;
			rightY += rightVelY;
		}
		else
		{
			// wobbleTick advances only in this branch, and render uses it mod 6.
			GameState.wobbleTick++;
			aimAngle = MathUtils.angle(400, 550, GameState.aimX, GameState.aimY);
			leftVelX += (float)Math.cos(MathUtils.toRadians(aimAngle)) * 20;
        	leftVelY += -(float)Math.sin(MathUtils.toRadians(aimAngle)) * 20;
			leftX += leftVelX;
			leftY += leftVelY;
		}
		
		GameState.scoreBoard.checkCollisions(this);
		// Size falls as the shot travels: with the aim 300 from (400, 550), a shot 150 away gives
		// 1.0 and one 300 away gives 0.5. It always measures the left shot from (400, 550).
		bulletSize = MathUtils.distance(400, 550, GameState.aimX, GameState.aimY) / (2*MathUtils.distance(400, 550, leftX, leftY));
		
		if(GameState.weaponType == 1 || GameState.weaponType == 2 || GameState.weaponType == 5)
		{
			// The shot lands once leftY is no longer greater than aimY; until then this branch
			// does nothing.
			if(leftY > GameState.aimY)
			{

				
			}
			else
			{
				GameState.touchInput = null;
			}
		}
		else if(GameState.weaponType == 3 || GameState.weaponType == 4)
		{
			if(leftY > GameState.aimY)
			{
				
			}
			else
			{
				// This runs every update until leftY passes aimY, so a target within 100
				// loses 10 health per update.
				GameState.unitEffects.spawn(8, GameState.aimX, GameState.aimY, (leftY / 400));
				
				// damages every target close to the impact point
				for(int i = 0;i<GameState.scoreBoard.capacity;i++)
				{
					if(GameState.scoreBoard.units[i] != null)
					{
						if(MathUtils.distance(GameState.aimX, GameState.aimY, GameState.scoreBoard.units[i].x, GameState.scoreBoard.units[i].y) < 100)
						{
							GameState.scoreBoard.units[i].hp -= 10;
						}
					}
				}
				
				GameState.touchInput = null;
			}
		}
	}

	@Override
	public boolean collidesWith(Hitbox other) 
	{
		return false;
	}

	/**
	 * Other weapon types draw nothing.
	 */
	public void render(Painter g)
	{
		if(GameState.weaponType == 1 || GameState.weaponType == 2)
		{
			// The x offsets cycle -15, -8, -2, +2, +8, +15 as wobbleTick advances.
			if(GameState.wobbleTick % 6  == 0)
			{
				// Types 1 and 2 rotate by aimAngle, which only the single-gun branch of update
				// sets.
				g.drawImageSized(texture, leftX-15, leftY, 0.5f, 0.5f, bulletSize, bulletSize/2, 90 + -aimAngle, 0xFFFFFFFF);
			}
			else if(GameState.wobbleTick % 6  == 1)
			{
				g.drawImageSized(texture, leftX-8, leftY, 0.5f, 0.5f, bulletSize, bulletSize/2, 90 + -aimAngle, 0xFFFFFFFF);
			}	
			else if(GameState.wobbleTick % 6  == 2)
			{
				g.drawImageSized(texture, leftX-2, leftY, 0.5f, 0.5f, bulletSize, bulletSize/2, 90 + -aimAngle, 0xFFFFFFFF);
			}
			else if(GameState.wobbleTick % 6  == 3)
			{
				g.drawImageSized(texture, leftX + 2, leftY, 0.5f, 0.5f, bulletSize, bulletSize/2, 90 + -aimAngle, 0xFFFFFFFF);
			}
			else if(GameState.wobbleTick % 6  == 4)
			{
				g.drawImageSized(texture, leftX + 8, leftY, 0.5f, 0.5f, bulletSize, bulletSize/2, 90 + -aimAngle, 0xFFFFFFFF);
			}
			else if(GameState.wobbleTick % 6  == 5)
			{
				g.drawImageSized(texture, leftX + 15, leftY, 0.5f, 0.5f, bulletSize, bulletSize/2, 90 + -aimAngle, 0xFFFFFFFF);
			}
		}
		else if(GameState.weaponType == 3 || GameState.weaponType == 4)
		{
			// Drawn at fixed size 1, anchored at 0.5, 1 and flipped vertically.
			g.drawImageSized(GameRegistry.lookup("dazhao2Bt"), leftX, leftY, 0.5f, 1f, 1, -1, 90 + -aimAngle, 0xFFFFFFFF);
		}
		else if(GameState.weaponType == 5)
		{
			// Drawn only when wobbleTick mod 6 is 0; the right shot sits 30 to the right.
			if(GameState.wobbleTick % 6  == 0)
			{
				// These rotate by the twin-gun angles, which update sets only when gunStyle is 5.
				g.drawImageSized(texture, leftX-15, leftY, 0.5f, 0.5f, bulletSize, bulletSize/2, 90 + -leftGunAngle, 0xFFFFFFFF);
				g.drawImageSized(texture, rightX+30, rightY, 0.5f, 0.5f, bulletSize, bulletSize/2, 90 + -rightGunAngle, 0xFFFFFFFF);
			}
		}
	}

}
