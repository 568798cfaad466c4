/*
 * Runs a cannon actor that follows the aim angle, snaps it to one of nine 10-degree steps and
 * draws the matching barrel frame. It fires a BossGun and spawns a unitEffects entry from that
 * step's muzzle point. update shares the aim point, clamped gunAngle, gameSpeed and the current
 * BossGun in touchInput with draw through GameState. While isMoving is set, tickCount paces shots
 * to one every 40 moving updates, each with a sound and the screen-shake flag.
 */
package com.game.model.entity.cannon;

import com.core.game.beach.GameState;
import com.game.model.weapon.BossGun;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MathUtils;
import com.t3.t3opengl.Sprite;
import com.t3.ui.Painter;

public class RocketWeapon extends Actor{
	
	/**
	 * Counts moving updates, and a shot fires whenever it reaches a multiple of 40. It is only
	 * ever incremented, so a pause keeps the count.
	 */
	int tickCount = 0;
	/**
	 * Barrel frames for the snapped steps: frameNeg45 for -40 up to framePos35 for 40.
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
	 * Registers weapon type 4, uses the same start position (400, 550) as FlameWeapon and caches
	 * the nine cannon1 frames.
	 */
	public RocketWeapon(){
		super();
		GameState.weaponType = 4;
		this.x = 400;
		this.y = 550;
		this.health = 1;
		this.angle = 0;
		
		frameNeg45 = GameState.hudSprite.cannon1Part1;
		frameNeg35 = GameState.hudSprite.cannon1Part2;
		frameNeg25 = GameState.hudSprite.cannon1Part3;
		frameNeg15 = GameState.hudSprite.cannon1Part4;
		frameNeg5 = GameState.hudSprite.cannon1Part5;
		framePos5 = GameState.hudSprite.cannon1Part6;
		framePos15 = GameState.hudSprite.cannon1Part7;
		framePos25 = GameState.hudSprite.cannon1Part8;
		framePos35 = GameState.hudSprite.cannon1Part9;

	}

	@Override
	public void update() {
		angle = 90+ (-GameState.touchAngle);

		// Uses the gunAngle left by the previous update, since gunAngle is recomputed just below
		// and clamped to -45..45.
		GameState.aimX = (float)(GameState.touchX + 110 * Math.sin(MathUtils.toRadians(GameState.gunAngle)));
		GameState.aimY = (float)(GameState.touchY - 110 * Math.cos(MathUtils.toRadians(GameState.gunAngle)));

		/*for lock on*/
		GameState.gunAngle = 90+ (-GameState.touchAngle);
		if(GameState.gunAngle < -45)
		{
			GameState.gunAngle = -45;
		}else if(GameState.gunAngle >= 45)
			GameState.gunAngle = 45;
		
		// Same snapping as FlameWeapon: 12 becomes 10, 50 becomes 40 and -47 becomes -40.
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
	
		if(GameState.isMoving){
			tickCount++;
			// The else below drops gameSpeed to 0.8 on every tick that is not a multiple of 40.
			// The crosshair is therefore drawn at full scale only on shot ticks.
			GameState.gameSpeed = 1.0f;
			if(tickCount % 40 == 0){
				GameRegistry.settings.playSound("bomb_rocket");

				GameState.isScreenShaking = true;
				// Each pass replaces touchInput and spawns one more effect, so a shot leaves
				// hudSprite.capacity effects at the same point but only the last BossGun
				// referenced. For angle 0 the BossGun starts at (390, 395) and the effect at (403,
				// 379).
				for(int i = 0 ; i < GameState.hudSprite.capacity; i++){
					if(angle >= -45 && angle < - 35){
						GameState.touchInput = new BossGun(273, 403);
						GameState.unitEffects.spawn(12,273,403,0.5f);

					}else if(angle >= -35 && angle < -25 )
					{
						GameState.unitEffects.spawn(12,299,396,0.5f);

						GameState.touchInput = new BossGun(299, 396);
					}else if(angle >= -25 && angle < -15 )
					{
						GameState.touchInput = new BossGun(326, 387);
						GameState.unitEffects.spawn(12,326,387,0.5f);

					}else if(angle >= -15 && angle < -5 )
					{
						GameState.touchInput = new BossGun(355, 400);
						GameState.unitEffects.spawn(12,368,380,0.5f);

					}else if(angle >= -5 && angle < 5 )
					{
						GameState.touchInput = new BossGun(390, 395);
						GameState.unitEffects.spawn(12,403,379,0.5f);

					}else if(angle >= 5 && angle < 15 )
					{
						GameState.touchInput = new BossGun(430, 395);
						GameState.unitEffects.spawn(12,446,380,0.5f);

					}else if(angle >= 15 && angle < 25 )
					{
						GameState.touchInput = new BossGun(455, 400);
						GameState.unitEffects.spawn(12,475,392,0.5f);

					}else if(angle >= 25 && angle < 35 )
					{
						GameState.touchInput = new BossGun(475, 405);
						GameState.unitEffects.spawn(12,510,395,0.5f);

					}else if(angle >= 35 && angle < 45 )
					{
						GameState.touchInput = new BossGun(505, 405);
						GameState.unitEffects.spawn(12,523,401,0.5f);

					}else if(angle>= 45){
						GameState.touchInput = new BossGun(505, 405);
					}else if(angle >= -45){
						GameState.touchInput = new BossGun(295, 405);
					}
				}
			}else{
				GameState.gameSpeed = 0.8f;
			}
			
			// Updated on every moving frame, including between shots, so the last BossGun keeps
			// advancing.
			if(GameState.touchInput != null)
				GameState.touchInput.update();
		}
	}

	@Override
	public void draw(Painter ctx) {
		// Drawn first so the crosshair and barrel frame cover it.
		if(GameState.touchInput != null)
			GameState.touchInput.render(ctx);
		

		// The crosshair uses the 110-unit aim offset with the current clamped gunAngle, scaled by
		// gameSpeed.
		ctx.drawImageSized(GameRegistry.lookup("yanMoZhunXing"), (float)(GameState.touchX + 110 * Math.sin(MathUtils.toRadians(GameState.gunAngle)))  , (float)(GameState.touchY - 110 * Math.cos(MathUtils.toRadians(GameState.gunAngle))), 0.5f, 0.5f, GameState.gameSpeed, GameState.gameSpeed, 0, -1);
		// No fire overlay here; each band draws only its barrel frame.
		if(angle < -45){
			ctx.drawImageSized(frameNeg45, x, y, 0.5f, 1f, 1f, 1f, 0, -1);//0xffffffff
		}else if(angle >= 45){
			ctx.drawImageSized(framePos35, x, y, 0.5f, 1f, 1f, 1f, 0, -1);//0xffffffff		
		}else if(angle >= -45 && angle < -35)
		{
			ctx.drawImageSized(frameNeg45, x, y, 0.5f, 1f, 1f, 1f, 0, -1);//0xffffffff

		}else if(angle >= -35 && angle < -25)
		{
			ctx.drawImageSized(frameNeg35, x, y, 0.5f, 1f, 1f, 1f, 0, -1);//0xffffffff
			
		}else if(angle >= -25 && angle < -15)
		{
			ctx.drawImageSized(frameNeg25, x, y, 0.5f, 1f, 1f, 1f, 0, -1);//0xffffffff

		}else if (angle >= -15 && angle < -5)
		{	
			ctx.drawImageSized(frameNeg15, x, y, 0.5f, 1f, 1f, 1f, 0, -1);//0xffffffff

		}else if (angle >= -5 && angle < 5)
		{	
			ctx.drawImageSized(frameNeg5, x, y, 0.5f, 1f, 1f, 1f, 0, -1);//0xffffffff

		}else if (angle >= 5 && angle < 15)
		{	
			ctx.drawImageSized(framePos5, x, y, 0.5f, 1f, 1f, 1f, 0, -1);//0xffffffff

		}else if (angle >= 15 && angle < 25)
		{	
			ctx.drawImageSized(framePos15, x, y, 0.5f, 1f, 1f, 1f, 0, -1);//0xffffffff

		}else if(angle >= 25 && angle < 35)
		{	
			ctx.drawImageSized(framePos25, x, y, 0.5f, 1f, 1f, 1f, 0, -1);//0xffffffff

		}else if(angle >= 35 && angle < 45)
		{
			ctx.drawImageSized(framePos35, x, y, 0.5f, 1f, 1f, 1f, 0, -1);//0xffffffff

		}
	}

}
