/*
 * Runs a boss-fight enemy that grows in place from nothing, then sways left and right around its
 * spawn point, tinting red when shot. Each update runs in this order: the boss-only strike
 * sequence, death handling, timed twin particle bursts with a swipe, the movement phases,
 * stage-dependent tilt drift and tint recovery. In the strike sequence a marker shrinks onto the
 * unit, then images fall diagonally onto it, and each landing costs it 30 hp. Size grows with time
 * in phase 0 rather than with position, and it sets the hitbox, particle spread and marker size.
 * render draws the clip and the boss-mode extras, and collidesWith applies shot damage.
 */
package com.belnelin.enemy;

import com.game.model.Hitbox;
import com.game.model.weapon.BossGun;
import com.belnelin.effect.BackgroundLayer;
import com.core.game.beach.ActionCodes;
import com.core.game.beach.GameState;
import com.t3.t3opengl.Animator;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.t3.ui.Painter;

import java.util.Random;

//技能卷
public class SkillSpriteB extends Unit{

	Sprite skillImage = GameRegistry.lookup("dazhao2");

	int state = 0;
	/**
	 * Frames spent arming a strike from the right; at 100 the strike is placed, and above 100 it
	 * falls.
	 */
	int counter = 0;
	float markerScale = 2.0f;
	float effectY;
	float effectX;
	/**
	 * Left-side twin of counter, stepped by exactly 1.0 so the == 100 test can match.
	 */
	float leftCounter = 0.0f;
	/**
	 * Set to ((480 - effectY) / 480)^4 while a strike falls, so the image shrinks as it drops.
	 */
	float effectScale = 1.0f;
	float effectAngle = 0.0f;
	Random random = new Random();
	float randomOffset = 0.0f;
	/**
	 * ARGB tint, opaque red for three updates after a hit and white otherwise.
	 */
	int tintColor = 0xffffffff;
	int tintTimer = 0;
	/**
	 * Given in drawClip's rotation slot; both the sway and the stage drift add to it.
	 */
	float bobOffset = 0.0f;
	float startX, startY;
	/**
	 * 0 grows the unit; 2 to 8 loop the sway, and 1 is never entered here.
	 */
	int phase;
	int frameCounter;
	double velocity;

	/**
	 * Starts at scale 0 with hp 50, and the strike image starts at effectX and effectY 0 until a
	 * counter reaches 100.
	 */
	public SkillSpriteB(float x,float y){
		type = ActionCodes.kindSeven;
		this.x = x;
		this.y = y;
		startX = x;
		startY = y;
		hp = 50;
		effectA = new Animator();
		sprite = GameState.scoreBoard.copterB;
		effectA.setMode(3);
		effectA.setClip(sprite);
		scale = 0.0f;
		phase = 0;
		frameCounter = 0;
		velocity = 0.04 * MainGame.getFrameTime();
		coins = 0;
	}

	/**
	 * The BossGun argument is not read; only the shared aim point is tested.
	 */
	private boolean overlaps(BossGun b){
		// The hit point tested is GameState.aimX, aimY. Half-extents are 75*scale
		// by 40*scale, so the box is 75 by 40 at scale 1.
		if(Math.abs(x - GameState.aimX) <= 150 * scale/ 2 && Math.abs(y - GameState.aimY) <= 80* scale / 2){
			return true;
		}else{
			return false;
		}		
	}

	@Override
	public void update() {
		if(GameState.isBoss){
			if(state ==0){ 
				// At a frame time of 16, the marker loses 0.016 and scale gains 0.0016 per update,
				// so from spawn the marker hits 0.5 first, after about 94 updates.
				markerScale = (float) (markerScale - 0.001 * MainGame.getFrameTime());
				if(markerScale <= scale || markerScale <= 0.5f){
					state = 1;
				}
			}else if(state==1){
				if(effectScale <= 0.5f){
					effectScale = 0.5f;
				}
				if(x >= 400.0f){
					// A left strike already falling continues here after the unit moves right.
					if(leftCounter >= 100.0f){
						effectY += 0.6f * MainGame.getFrameTime();
						effectX += 0.45f * MainGame.getFrameTime();
						effectScale = (480 - effectY) / 480 * ((480-effectY) / 480) * ((480-effectY) / 480) * ((480-effectY) / 480);
						if(effectY >= y){
							hp -= 30;
							effectY = -100;
							// X moves at 3/4 of the Y speed, so an offset of (y + 100) * 3/4
							// brings the image onto x exactly as effectY reaches y.
							effectX = x - (y + 100) / 4 * 3;
							// Dropping the other counter to 99 makes its next increment reach 100
							// and re-place its strike.
							if(counter >= 100){
								counter = 99;
							}
						}
					}else{
						counter++;
						effectAngle = 30.0f;
						if(counter == 100){
							effectX = x + (y + 100) / 4 * 3;
						}
						if(counter > 100){
							effectY += 0.6f * MainGame.getFrameTime();
							effectX -= 0.45f * MainGame.getFrameTime();
							effectScale = (480 - effectY) / 480 * ((480-effectY) / 480) * ((480-effectY) / 480) * ((480-effectY) / 480);
							if(effectY >= y){
								hp -= 30;
								effectY = -100;
								effectX = x + (y + 100) / 4 * 3;
								if(leftCounter >= 100.0f){
									leftCounter = 99.0f;
								}
							}
						}
					}
				}else{
					// A right strike already falling finishes here after the unit moves left.
					if(counter >= 100){
						effectY += 0.6f * MainGame.getFrameTime();
						effectX += 0.45f * MainGame.getFrameTime();
						effectScale = (480 - effectY) / 480 * ((480-effectY) / 480) * ((480-effectY) / 480) * ((480-effectY) / 480);
						if(effectY >= y){
							hp -= 30;
							effectY = -100;
							effectX = x - (y + 100) / 4 * 3;
							if(leftCounter >= 100.0f){
								leftCounter = 99.0f;
							}
						}
					}
					leftCounter += 1.0f;
					effectAngle = -30.f;
					if(leftCounter == 100.0f){
						effectX = x - (y + 100) / 4 * 3;
					}
					if(leftCounter > 100.0f){
						effectY += 0.6f * MainGame.getFrameTime();
						effectX += 0.45f * MainGame.getFrameTime();
						effectScale = (480 - effectY) / 480 * ((480-effectY) / 480) * ((480-effectY) / 480) * ((480-effectY) / 480);
						if(effectY >= y){
							hp -= 30;
							effectY = -100;
							effectX = x - (y + 100) / 4 * 3;
							if(counter >= 100){
								counter = 99;
							}
						}
					}
				}
				// The marker then tracks the unit's size, with a floor of 0.5.
				if(scale >= 0.5f){
					markerScale = scale;
				}else{
					markerScale = 0.5f;
				}
			}
		}else{
			markerScale = 2.0f;
		}
		if(hp <= 0){
			GameState.unitEffects.spawn(8,x,y, scale);
			GameState.startTimer(15);
			GameState.reserveCountB--;
		}
		effectA.advance();

		// Bursts need scale 0.5, about 313 updates of growth at a frame time of 16.
		if (x >= 100.0f
				&& x <= 700.0f && scale >= 0.5f)
		{
			frameCounter++;

			// 在第80或100帧的倍数时触发
			if (frameCounter % 100 == 0 || frameCounter % 80 == 0) {
				random = new Random();
				// Gives -100 to 99, so the two particles' last arguments always differ by 40.
				randomOffset =  Math.abs(random.nextInt()) % 200 - 100 ;
				GameState.particleSystem.spawn(1,
						x + 20 * scale,
						y,
						20.0f + randomOffset);
				GameState.particleSystem.spawn(1,
						x - 20 * scale,
						y,
						randomOffset - 20.0f );
				// The flag is set before applySwipe(0.02f).
				GameState.pendingSwipe = true;
				GameState.applySwipe(0.02f);
			}
		}

		if(phase == 0){
			// At a frame time of 16, growing from 0 to 1 takes about 625 updates.
			scale = (float) (scale + 0.0001 * MainGame.getFrameTime());
			if(scale >= 1){
				phase = 2;
			}
		}else if(phase == 2){
			// Sway loop: right to startX + 80, ease to at most startX + 120, level the tilt, left
			// to startX - 80, ease to at most startX - 120, level, ease right, back to phase 2.
			x = (float) (x + 0.04 * MainGame.getFrameTime());
			if(x >= startX + 80){
				phase = 3;
				velocity = 0.05 * MainGame.getFrameTime();
			}
			bobOffset = (float) (bobOffset + 0.01 * MainGame.getFrameTime());
			if(bobOffset >= 15){
				bobOffset = 15;
			}
		}else if(phase == 3){
			// Speed loses 0.0002 * frame time per update, and the phase ends when it reaches zero
			// or passes 120 from start.
			velocity = velocity - 0.0002 * MainGame.getFrameTime();
			x = (float) (x + velocity);
			if(velocity<=0 || x >= startX + 120){
				phase = 4;
			}
		}else if(phase == 4){
			bobOffset = (float) (bobOffset - 0.01 * MainGame.getFrameTime());
			if(bobOffset <= 0){
				phase = 5;
				bobOffset = 0;
				velocity = 0;
			}
		}else if(phase == 5){
			x = (float) (x - 0.05 * MainGame.getFrameTime());
			bobOffset = (float) (bobOffset - 0.01 * MainGame.getFrameTime());
			if(bobOffset <= -15){
				bobOffset = -15;
			}
			if(x <= startX - 80){
				phase = 6;
				velocity = 0.05 * MainGame.getFrameTime();
			}
		}else if(phase == 6){
			velocity = velocity - 0.0002 * MainGame.getFrameTime();
			x = (float) (x - velocity);
			if(velocity<=0 || x <= startX - 120){
				phase = 7;
			}
		}else if(phase == 7){
			bobOffset = (float) (bobOffset + 0.01 * MainGame.getFrameTime());
			if(bobOffset >= 0){
				phase = 8;
				bobOffset = 0;
				velocity = 0.05 * MainGame.getFrameTime();
			}
		}else if(phase == 8){
			velocity = velocity - 0.0002 * MainGame.getFrameTime();
			x = (float) (x + velocity);
			// The next phase 2 starts from wherever the ease-out left x.
			if(velocity <= 0){
				phase = 2;
			}
		}


		// In stages 5 and 6, tilt drifts with BackgroundLayer.phase while skyOffset is within that
		// phase's limit.
		if(GameState.stage == 5 || GameState.stage == 6){
			if(BackgroundLayer.phase == 0){
				if(BackgroundLayer.skyOffset >=  2.0f){
					bobOffset = (float) (bobOffset + 0.015 * MainGame.getFrameTime());
				}
			}else if(BackgroundLayer.phase == 1){
				if(BackgroundLayer.skyOffset <= 6.0f){
					bobOffset = (float) (bobOffset - 0.008 * MainGame.getFrameTime());
				}
			}
			else if(BackgroundLayer.phase == 2){
				if(BackgroundLayer.skyOffset >= -6.0f){
					bobOffset = (float) (bobOffset + 0.008 * MainGame.getFrameTime());
				}
			}
		}

		// reset tint后被击中，3帧后恢复
		if (tintColor == 0xffff0000) {
			// A new hit while red leaves this timer running, so the red lasts at most three
			// updates.
			tintTimer++;
			if (tintTimer >= 3) {
				tintTimer = 0;
				tintColor = 0xffffffff;
			}
		}
	}

	@Override
	public void render(Painter p) {
		effectA.drawClip(p, x, y, 0.5f, 0.5f, scale, scale, bobOffset, tintColor);
		if (GameState.isBoss){
			p.drawImageSized(GameRegistry.lookup("dazhao2Bt"), effectX, effectY, 0.5f, 1.0f, effectScale, effectScale, effectAngle, 0xffffffff);
			if(state == 0){
				p.drawImageSized(skillImage, x, y, 0.5f, 0.5f, markerScale, markerScale, 0.0f, 0xffffffff);
			}else if(state == 1){
				// Hidden while both counters sit in the first 10 frames of a 30-frame cycle.
				if((counter % 30) >= 10 || (leftCounter % 30) >= 10){
					p.drawImageSized(skillImage, x, y, 0.5f, 0.5f, markerScale, markerScale, 0.0f, 0xffffffff);
				}
			}
		}
	}

	/**
	 * Only objects whose priority equals GameState.bulletCount are checked, and each is cast to
	 * BossGun; every path returns false.
	 */
	@Override
	public boolean collidesWith(Hitbox other) {
		if(other.priority == GameState.bulletCount){
			if(overlaps((BossGun)other)){
				GameState.effectManager.spawn(0, GameState.aimX, GameState.aimY, scale);
				// Damage is shotDamage, and the result is truncated to int.
				hp = (int) (hp - GameState.shotDamage);
				// 子弹击中后变红
				tintColor = 0xffff0000;
				if(hp <= 0){
					// A kill empties every slot of the shared effect manager, not just this unit's
					// effects.
					for(int i= 0;i<GameState.effectManager.capacity;i++){
						if(GameState.effectManager.effects[i] != null){
							GameState.effectManager.effects[i] = null;
						}
					}
					return false;
				}
			}
		}
		return false;
	}
}
