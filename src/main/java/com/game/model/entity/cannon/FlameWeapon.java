/*
 * Runs a cannon actor that follows the aim angle each frame, snaps it to one of nine 10-degree
 * steps and picks the barrel sprite and muzzle position for that step. update writes shared
 * GameState values (aim point, clamped gunAngle, gameSpeed, touchInput), and draw reads them, so
 * draw shows the state left by the latest update. While GameState.isMoving is set, update counts
 * ticks to pace the sound and the BossGun shots and advances chargeTime and flickerCount. draw
 * uses those two values to overlay blinking fire textures at the muzzle.
 */
package com.game.model.entity.cannon;

import com.core.game.beach.GameState;
import com.game.model.weapon.BossGun;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.MathUtils;
import com.t3.t3opengl.Sprite;
import com.t3.ui.Painter;

public class FlameWeapon extends Actor{
	
	/**
	 * Counts updates made while isMoving. It is only ever incremented, so the sound and shot
	 * cadence pick up where they stopped.
	 */
	int shotTick = 0;
	/**
	 * Nine barrel frames, one for each snapped angle step: frameNeg45 is used for -40, frameNeg35
	 * for -30, and so on up to framePos35 for 40.
	 */
	Sprite frameNeg45;
	Sprite frameNeg35;
	Sprite frameNeg25;
	Sprite frameNeg15;
	Sprite frameNeg5;

	Sprite framePos5;
	Sprite framePos15;
	Sprite framePos25;
	Sprite framePos35;

	/**
	 * Grows by 0.05 times the frame time while isMoving and drops back to 0 on any update without
	 * it. draw passes it, and its negation, to the two fire textures.
	 */
	double chargeTime;
	Sprite fireTexture;

	/**
	 * Incremented once per moving update. draw shows the fire only when flickerCount % 4 is 0 or
	 * 1, so the fire is visible on two of every four frames.
	 */
	int flickerCount;

	/**
	 * Registers weapon type 5 and places the actor at (400, 550). It also caches the nine cannon3
	 * frames and the "fire" texture so draw does not look them up each frame.
	 */
	public FlameWeapon(){
		super();
		GameState.weaponType = 5;
		this.x = 400;
		this.y = 550;
		this.health = 1;
		this.angle = 0;
		
		frameNeg45 = GameState.hudSprite.cannon3Part1;
		frameNeg35 = GameState.hudSprite.cannon3Part2;
		frameNeg25 = GameState.hudSprite.cannon3Part3;
		frameNeg15 = GameState.hudSprite.cannon3Part4;
		frameNeg5 = GameState.hudSprite.cannon3Part5;
		framePos5 = GameState.hudSprite.cannon3Part6;
		framePos15 = GameState.hudSprite.cannon3Part7;
		framePos25 = GameState.hudSprite.cannon3Part8;
		framePos35 = GameState.hudSprite.cannon3Part9;
		this.chargeTime = 0;		
		fireTexture = GameRegistry.lookup("fire");

		flickerCount = 0;

	}

	@Override
	public void update() {
		// The raw angle is 90 minus the touch angle. For example, a touch angle of 107 gives -17,
		// which the snapping below turns into -20.
		angle = 90+ (-GameState.touchAngle);
		// The aim point sits 110 units from the touch point along gunAngle, which still holds the
		// previous update's value because it is recomputed below. x moves by sin and y by minus
		// cos, so a gunAngle of 0 puts the aim 110 units above the touch point (smaller y).
		GameState.aimX = (float)(GameState.touchX + 110 * Math.sin(MathUtils.toRadians(GameState.gunAngle)));
		GameState.aimY = (float)(GameState.touchY - 110 * Math.cos(MathUtils.toRadians(GameState.gunAngle)));
		/*for lock on*/

		GameState.gunAngle = 90+ (-GameState.touchAngle);
		// Clamps gunAngle to -45..45. Unlike angle it is not snapped, so the aim point follows the
		// touch continuously within that range.
		if(GameState.gunAngle < -45)
		{
			GameState.gunAngle = -45;
		}else if(GameState.gunAngle >= 45)
			GameState.gunAngle = 45;
		
		// chargeTime only builds up across consecutive moving updates, so each new burst starts
		// again from 0.
		if(GameState.isMoving)
		{
			chargeTime += 0.05 * MainGame.getFrameTime();
			this.flickerCount++;
		}
		else if(!GameState.isMoving)
			chargeTime = 0;
		// Snaps angle to the centre of its 10-degree band and pulls values outside -45..45 back to
		// ±40. For example, 12 becomes 10, -17 becomes -20, 50 becomes 40 and -47 becomes -40.
		if(angle < -45){
			angle = -40;
		}else if(angle >= 45){
			angle = 40;
		}else if(angle >= -45 && angle < -35)
		{
			angle = -40;	
		}else if(angle >= -35 && angle < -25)
		{
			angle = -30;	
			
		}else if(angle >= -25 && angle < -15)
		{		angle = -20;	

		}else if (angle >= -15 && angle < -5)
			angle = -10;
		else if (angle >= -5 && angle < 5)
			angle = 0;
		else if (angle >= 5 && angle < 15)
			angle = 10;
		else if (angle >= 15 && angle < 25)
			angle = 20;
		else if(angle >= 25 && angle < 35)
			angle = 30;
		else if(angle >= 35 && angle < 45)
			angle = 40;
	
		// gameSpeed is set to 1.0 here, but the else below replaces it with 0.8 on every tick not
		// divisible by 5. It therefore stays 1.0 only on shot ticks, and draw uses it to scale the
		// crosshair.
		if(GameState.isMoving){
			shotTick++;
			GameState.gameSpeed = 1.0f;
			// Sound plays every 8th moving tick and shots fire every 5th, so the two line up once
			// every 40 ticks.
			if(shotTick % 8 == 0)
			{
				GameRegistry.settings.playSound("fire");
			}
			if(shotTick % 5 == 0){
				GameState.hudSprite.spawn(2);

				// Each pass replaces GameState.touchInput, so after hudSprite.capacity passes only
				// the last BossGun stays referenced. Its start point is the muzzle for the snapped
				// angle; angle 0 gives (390, 380). With a capacity of 0, touchInput keeps its
				// previous value.
				for(int i = 0 ; i < GameState.hudSprite.capacity; i++){
					if(angle >= -45 && angle < -35){
						GameState.touchInput = new BossGun(295, 425);
					}else if(angle >= -35 && angle < -25 )
					{
						GameState.touchInput = new BossGun(313, 400);
					}else if(angle >= -25 && angle < -15 )
					{
						GameState.touchInput = new BossGun(333, 400);
					}else if(angle >= -15 && angle < -5 )
					{
						GameState.touchInput = new BossGun(355, 400);
					}else if(angle >= -5 && angle < 5 )
					{
						GameState.touchInput = new BossGun(390, 380);
					}else if(angle >= 5 && angle < 15 )
					{
						GameState.touchInput = new BossGun(430, 395);
					}else if(angle >= 15 && angle < 25 )
					{
						GameState.touchInput = new BossGun(455, 400);
					}else if(angle >= 25 && angle < 35 )
					{
						GameState.touchInput = new BossGun(475, 405);
					}else if(angle >= 35 && angle < 45 )
					{
						GameState.touchInput = new BossGun(505, 405);
					}else if(angle>= 45){
						GameState.touchInput = new BossGun(505, 405);
					}else if(angle >= -45){
						GameState.touchInput = new BossGun(295, 405);
					}
				}
			}else{
				GameState.gameSpeed = 0.8f;
			}
			
			// The current BossGun advances once per moving update, whether or not a new one was
			// made this tick. When isMoving is false it is not updated here, but draw still
			// renders it.
			if(GameState.touchInput != null)
				GameState.touchInput.update();
		}
	}

	@Override
	public void draw(Painter painter) {
		// Renders the current BossGun first so the crosshair and barrel are painted over it.
		if(GameState.touchInput != null)
			GameState.touchInput.render(painter);
		

		// Same 110-unit offset as the aim point in update, but using the gunAngle already clamped
		// this frame. It is scaled by gameSpeed: 1.0 on shot ticks, 0.8 otherwise.
		painter.drawImageSized(GameRegistry.lookup("doubleZhunXing"), (float)(GameState.touchX + 110 * Math.sin(MathUtils.toRadians(GameState.gunAngle)))  , (float)(GameState.touchY - 110 * Math.cos(MathUtils.toRadians(GameState.gunAngle))), 0.5f, 0.5f, GameState.gameSpeed, GameState.gameSpeed, 0, -1);
		if(angle < -45){
			painter.drawImageSized(frameNeg45, x, y, 0.5f, 1f, 1f, 1f, 0, -1);//0xffffffff
			if(GameState.isMoving && this.flickerCount % 4 < 2 )
			{
				painter.setBlendMode(2);
				painter.drawImageSized(fireTexture, 295, 405, 0.5f, 0.5f, 1f, 1f, (float) this.chargeTime, -1);//0xffffffff
				painter.setBlendMode(1);
			}
		}else if(angle >= 45){
			painter.drawImageSized(framePos35, x, y, 0.5f, 1f, 1f, 1f, 0, -1);//0xffffffff		
			if(GameState.isMoving && this.flickerCount % 4 < 2 )
			{
				painter.setBlendMode(2);
				painter.drawImageSized(fireTexture, 295, 405, 0.5f, 0.5f, 1f, 1f, (float) this.chargeTime, -1);//0xffffffff
				painter.setBlendMode(1);
			}
		}else if(angle >= -45 && angle < -35)
		{
			// In each band the fire is painted before the barrel frame so the barrel covers its
			// base. Blend mode 2 applies only to the two fire textures and is set back to 1 for
			// later drawing. The two textures get chargeTime and its negation.
			if(GameState.isMoving && this.flickerCount % 4 < 2)
			{
				painter.setBlendMode(2);
				painter.drawImageSized(fireTexture, 238, 395, 0.5f, 0.5f, 0.8f, 0.8f, (float)this.chargeTime, -1);//0xffffffff
				painter.drawImageSized(fireTexture, 287, 383, 0.5f, 0.5f, 0.8f, 0.8f, (float)-this.chargeTime, -1);//0xffffffff

				painter.setBlendMode(1);
			}
			painter.drawImageSized(frameNeg45, x, y, 0.5f, 1f, 1f, 1f, 0, -1);//0xffffffff

		}else if(angle >= -35 && angle < -25)
		{
			if(GameState.isMoving && this.flickerCount % 4 < 2)
			{
				painter.setBlendMode(2);
				painter.drawImageSized(fireTexture, 266, 389, 0.5f, 0.5f, 0.8f, 0.8f, (float)this.chargeTime, -1);//0xffffffff
				painter.drawImageSized(fireTexture, 315, 378, 0.5f, 0.5f, 0.8f, 0.8f, (float)-this.chargeTime, -1);//0xffffffff
				painter.setBlendMode(1);
			}
			painter.drawImageSized(frameNeg35, x, y, 0.5f, 1f, 1f, 1f, 0, -1);//0xffffffff
			
		}else if(angle >= -25 && angle < -15)
		{
			if(GameState.isMoving && this.flickerCount % 4 < 2)
			{
				painter.setBlendMode(2);
				painter.drawImageSized(fireTexture, 299, 377, 0.5f, 0.5f, 0.8f, 0.8f, (float)this.chargeTime, -1);//0xffffffff
				painter.drawImageSized(fireTexture, 348, 375, 0.5f, 0.5f, 0.8f, 0.8f, (float)-this.chargeTime, -1);//0xffffffff
				painter.setBlendMode(1);
			}
			painter.drawImageSized(frameNeg25, x, y, 0.5f, 1f, 1f, 1f, 0, -1);//0xffffffff

		}else if (angle >= -15 && angle < -5)
		{	
			if(GameState.isMoving && this.flickerCount % 4 < 2)
			{
				painter.setBlendMode(2);
				painter.drawImageSized(fireTexture, 345, 374, 0.5f, 0.5f, 0.8f, 0.8f, (float)this.chargeTime, -1);//0xffffffff
				painter.drawImageSized(fireTexture, 393, 370, 0.5f, 0.5f, 0.8f, 0.8f, (float)-this.chargeTime, -1);//0xffffffff
				painter.setBlendMode(1);
			}
			painter.drawImageSized(frameNeg15, x, y, 0.5f, 1f, 1f, 1f, 0, -1);//0xffffffff

		}else if (angle >= -5 && angle < 5)
		{	
			// Angle 0 uses frameNeg5 and places the two fire textures at x 375 and 423, centred
			// near the barrel's x of 400.
			if(GameState.isMoving && this.flickerCount % 4 < 2)
			{
				painter.setBlendMode(2);
				painter.drawImageSized(fireTexture, 375, 375, 0.5f, 0.5f, 0.8f, 0.8f, (float)this.chargeTime, -1);//0xffffffff
				painter.drawImageSized(fireTexture, 423, 375, 0.5f, 0.5f, 0.8f, 0.8f, (float)-this.chargeTime, -1);//0xffffffff
				painter.setBlendMode(1);			
			}
			painter.drawImageSized(frameNeg5, x, y, 0.5f, 1f, 1f, 1f, 0, -1);//0xffffffff

		}else if (angle >= 5 && angle < 15)
		{	
			if(GameState.isMoving && this.flickerCount % 4 < 2)
			{
				painter.setBlendMode(2);
				painter.drawImageSized(fireTexture, 405, 373, 0.5f, 0.5f, 0.8f, 0.8f, (float)this.chargeTime, -1);//0xffffffff
				painter.drawImageSized(fireTexture, 454, 378, 0.5f, 0.5f, 0.8f, 0.8f, (float)-this.chargeTime, -1);//0xffffffff
				painter.setBlendMode(1);
			}
			painter.drawImageSized(framePos5, x, y, 0.5f, 1f, 1f, 1f, 0, -1);//0xffffffff

		}else if (angle >= 15 && angle < 25)
		{	
			if(GameState.isMoving && this.flickerCount % 4 < 2)
			{
				painter.setBlendMode(2);
				painter.drawImageSized(fireTexture, 449, 374, 0.5f, 0.5f, 0.8f, 0.8f, (float)this.chargeTime, -1);//0xffffffff
				painter.drawImageSized(fireTexture, 499, 381, 0.5f, 0.5f, 0.8f, 0.8f, (float)-this.chargeTime, -1);//0xffffffff
				painter.setBlendMode(1);
			}
			painter.drawImageSized(framePos15, x, y, 0.5f, 1f, 1f, 1f, 0, -1);//0xffffffff

		}else if(angle >= 25 && angle < 35)
		{	
			if(GameState.isMoving && this.flickerCount % 4 < 2)
			{
				painter.setBlendMode(2);
				painter.drawImageSized(fireTexture, 485, 378, 0.5f, 0.5f, 0.8f, 0.8f, (float)this.chargeTime, -1);//0xffffffff
				painter.drawImageSized(fireTexture, 536, 387, 0.5f, 0.5f, 0.8f, 0.8f, (float)-this.chargeTime, -1);//0xffffffff
				painter.setBlendMode(1);
			}
			painter.drawImageSized(framePos25, x, y, 0.5f, 1f, 1f, 1f, 0, -1);//0xffffffff

		}else if(angle >= 35 && angle < 45)
		{
			if(GameState.isMoving && this.flickerCount % 4 < 2)
			{
				painter.setBlendMode(2);
				painter.drawImageSized(fireTexture, 516, 382, 0.5f, 0.5f, 0.8f, 0.8f, (float)this.chargeTime, -1);//0xffffffff
				painter.drawImageSized(fireTexture, 566, 393, 0.5f, 0.5f, 0.8f, 0.8f, (float)-this.chargeTime, -1);//0xffffffff
				painter.setBlendMode(1);				
			}
			painter.drawImageSized(framePos35, x, y, 0.5f, 1f, 1f, 1f, 0, -1);//0xffffffff

		}
	}

}
