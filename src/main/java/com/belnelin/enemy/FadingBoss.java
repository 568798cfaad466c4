/*
 * Runs a boss-stage unit that grows in from scale 0, holds, then shrinks away, while its tilt
 * rocks back and forth and it fires particle bursts with a screen swipe. During a boss fight it
 * also runs a sweep: an image slides diagonally onto the unit's own position and takes 30 hp each
 * time it arrives. The caller uses update to advance timers and states, render to draw the sweep,
 * the blinking marker and the animated clip, and collidesWith to take shot damage. update writes
 * sweepX, sweepY, sweepScale, angle, markerScale, phase and flashColor, and render only reads
 * them. Death, particles and the swipe go through static GameState members.
 */
package com.belnelin.enemy;

import com.core.game.beach.ActionCodes;
import com.core.game.beach.GameState;
import com.game.model.Hitbox;
import com.game.model.weapon.BossGun;
import com.t3.t3opengl.Animator;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.t3.ui.Painter;

import java.util.Random;

public class FadingBoss extends Unit{

	Sprite skillImage = GameRegistry.lookup("dazhao2");
	/**
	 * 0 while the marker shrinks toward the unit's scale, 1 once the sweep runs; nothing in this
	 * class sets it back to 0.
	 */
	int phase = 0;
	int phaseTimer = 0;
	float markerScale = 2f;
	/**
	 * Counts updates spent left of x 400 in phase 1; at 100 the left-side sweep starts. It is only
	 * ever incremented by 1 or set to 99.
	 */
	float swingTimer = 0;
	float sweepX;
	float sweepY;
	float sweepScale = 1f;
	float angle = 0;
	Random random = new Random ();
	float jitter = 0;
	int flashColor = -1;
	int flashTimer = 0;
	float originX;
	float originY;
	/**
	 * 0 growing, 1 holding, 2 shrinking; reaching scale 0 in state 2 sets hp to 0.
	 */
	int fadeState = 0;
	int tick = 0;
	double tiltSpeed;
	double driftSpeed;
	float tilt;
	
	/**
	 * hp 80 can be lost to shots, to sweep landings of 30 each, or all at once when the fade-out
	 * ends.
	 */
	public FadingBoss(float x,float y){
		type = ActionCodes.kindSeven;
		// Computed once here, so later changes in MainGame.getFrameTime() do not change the tilt rate.
		tiltSpeed = 0.003*MainGame.getFrameTime();
		tilt = 0;
		fadeState = 0;
		this.x = x;
		this.y=y;
		originX = x;
		originY = y;
		hp = 80;
		effectA = new Animator();
		sprite = GameState.scoreBoard.copterB;
		effectA.setMode(3);
		effectA.setClip(sprite);
		scale = 0;
		fadeState=0;
		tick = 0;
		driftSpeed = 0.04*MainGame.getFrameTime();
	}

	private boolean overlapsHit(BossGun gun) {
		// The gun argument is not read; the shared aim point must lie within a 150*scale by
		// 80*scale box centred on the unit, e.g. within 37.5 across and 20 down at scale 0.5.
		return Math.abs(x - GameState.aimX) <= (150 * scale) / 2
				&& Math.abs(y - GameState.aimY) <= (80 * scale) / 2;
	}
	
	@Override
	public void update() {
		/***boss战的死亡、扇动****/
		if(GameState.isBoss){
			// If isBoss holds from the start, markerScale falls to 0.5 after 1500 summed
			// frame-time units, while scale has only grown to 0.15, so the 0.5 floor ends this
			// phase.
			if(phase == 0){
				markerScale -= (0.001*MainGame.getFrameTime());
				if(markerScale<=scale||markerScale<=0.5f){
					phase = 1;
				}
			}else if(phase == 1){
				// Clamps the value the last update left; this update's steps can recompute it.
				if(sweepScale<=0.5f){
					sweepScale = 0.5f;
				}
				// At or right of x 400 the sweep comes from the right and moves down-left;
				// otherwise it comes from the left and moves down-right.
				if(x >= 400f){
					if(swingTimer>=100){
						sweepY += (0.6f*MainGame.getFrameTime());
						sweepX += (0.45f*MainGame.getFrameTime());
						// The fourth power of (480-sweepY)/480 shrinks the image as it falls:
						// about 2.13 at the -100 restart, 1 at 0 and 0.0625 at 240.
						sweepScale = ((480-sweepY)/480)*((480-sweepY)/480)*((480-sweepY)/480)*((480-sweepY)/480);
						// Steps of 0.45 across per 0.6 down are a 3/4 slope, so starting
						// (y+100)*3/4 to one side at sweepY -100 brings the image back to x when
						// it reaches y; y 200 gives a 225 offset.
						if(sweepY>=y){
							hp -= 30;
							sweepY= -100;
							sweepX = x-((y+100)/4)*3;
							// Holding phaseTimer at 99 stops the move guarded by phaseTimer>=100
							// in the left-side branch until it counts up again.
							if(phaseTimer>=100){
								phaseTimer=99;
							}
						}
					}else{
						// At exactly 100 the start point is placed right of x; after that the
						// image moves each update.
						phaseTimer++;
						angle = 30;
						if(phaseTimer == 100){
							sweepX = x+((y+100)/4)*3;
						}
						if(phaseTimer > 100){
							sweepY += (0.6f*MainGame.getFrameTime());
							sweepX -= (0.45f*MainGame.getFrameTime());
							sweepScale = ((480-sweepY)/480)*((480-sweepY)/480)*((480-sweepY)/480)*((480-sweepY)/480);
							if(sweepY>=y){
								hp -= 30;
								sweepY= -100;
								sweepX = x+((y+100)/4)*3;
								if(swingTimer>=100){
									swingTimer=99;
								}
							}
						}	
					}
				}else{//从左边来
					// While phaseTimer is 100 or more, the image also moves down-right here, on
					// top of the swingTimer steps below.
					if(phaseTimer>=100){
						sweepY += (0.6f*MainGame.getFrameTime());
						sweepX += (0.45f*MainGame.getFrameTime());
						sweepScale = ((480-sweepY)/480)*((480-sweepY)/480)*((480-sweepY)/480)*((480-sweepY)/480);
						if(sweepY>=y){
							hp -= 30;
							sweepY= -100;
							sweepX = x-((y+100)/4)*3;
							if(swingTimer>=100){
								swingTimer=99;
							}
						}
					}
					swingTimer++;
					angle = -30;
					if(swingTimer == 100){
						sweepX = x-((y+100)/4)*3;
					}
					if(swingTimer > 100){
						sweepY += (0.6f*MainGame.getFrameTime());
						sweepX += (0.45f*MainGame.getFrameTime());
						sweepScale = ((480-sweepY)/480)*((480-sweepY)/480)*((480-sweepY)/480)*((480-sweepY)/480);
						if(sweepY>=y){
							hp -= 30;
							sweepY= -100;
							sweepX = x-((y+100)/4)*3;
							if(phaseTimer>=100){
								phaseTimer=99;
							}
						}
					}
				}
				// In phase 1 the marker follows the unit's scale but not below 0.5.
				if(scale>=0.5f){
					markerScale = scale;
				}else{
					markerScale = 0.5f;
				}
			}
		}else{
			// If a fight starts while phase is still 0, the marker shrinks from 2 again.
			markerScale = 2f;
		}
		// Shots, sweep landings and the fade-out all lead here by lowering hp or setting it to 0.
		if(hp<=0){
			GameState.unitEffects.spawn(8, x, y, scale);
			GameState.startTimer(15);
			
			GameState.reserveCountB -= 1;
		}
		effectA.advance();
		// Bursts fire when tick is a multiple of 80 or 100: 80, 100, 160, 200, 240, 300, 320 and
		// 400 in the first 400.
		if(x>=100&&x<=700&&scale>=0.5f){
			tick++;
			if(tick%100==0||tick%80==0){
				random = new Random();
				// jitter falls in -100..99, so the two particles get values 20 above and 20 below
				// the same random shift.
				jitter = Math.abs(random.nextInt())%200 - 100;
				GameState.particleSystem.spawn(1, x+20*scale,y,20+jitter);
				GameState.particleSystem.spawn(1, x-20*scale,y,jitter-20);
				GameState.pendingSwipe = true;
				GameState.applySwipe(0.02f);
			}
		}
		//fade in, hold, fade out, then die
		if(fadeState == 0){
			// Growing from 0 to 1 takes 10000 summed MainGame.getFrameTime() units, and shrinking takes
			// 12500.
			scale += 0.0001*MainGame.getFrameTime();
			if(scale>=1){
				fadeState = 1;
			}
		}else if(fadeState == 1){
			// tick is shared with the burst timer, so while bursts are enabled it rises by 2 per
			// update and the 800 hold ends after about 400 updates. It can also be above 0 on
			// entry.
			tick++;
			if(tick>=800){
				fadeState = 2;
				tick = 0;
			}
		}else if(fadeState == 2){
			scale -= 0.00008*MainGame.getFrameTime();
			// hp 0 set here is handled by the death block on the next update.
			if(scale<=0){
				hp = 0;
			}
		}
		tilt += tiltSpeed;
		// The step changes sign once tilt passes either bound; a frame time of 20 gives 0.06 per
		// update, about 250 updates from 0 to 15.
		if(tilt>=15||tilt<=-15){
			tiltSpeed = -tiltSpeed;
		}
		//red hit flash, back to normal after 3 frames
		if(flashColor == -65536){
			// A hit flash lasts 3 updates, then the colour goes back to -1.
			flashTimer++;
			if(flashTimer>=3){
				flashTimer = 0;
				flashColor = -1;
			}
		}
	}

	@Override
	public void render(Painter painter) {
		if(GameState.isBoss){
			// The sweep image is drawn before the clip, so the clip covers it; angle is 30 on the
			// right-side path and -30 on the left.
			painter.drawImageSized(GameRegistry.lookup("dazhao2Bt"), sweepX, sweepY, 0.5f, 1f, sweepScale, sweepScale, angle, -1);
			if(phase == 0){
				painter.drawImageSized(skillImage, x, y, 0.5f, 0.5f, markerScale, markerScale, 0, -1);
			}else if(phase == 1){
				// Either timer at 10 or more in its 30-update cycle shows the marker, so with one
				// timer running it shows in 20 of each 30 updates.
				if (phaseTimer % 30 >= 10||swingTimer%30 >= 10) {
					painter.drawImageSized(skillImage, x, y, 0.5f, 0.5f, markerScale, markerScale, 0, -1);
				}
			}
		}
		effectA.drawClip(painter, x, y, 0.5f, 0.5f, scale, scale, tilt,
				flashColor); 
		// The marker is drawn again over the clip, so in phase 0 it appears twice; in phase 1 this
		// copy blinks on a 40-update cycle of phaseTimer.
		if(GameState.isBoss){
			if(phase == 0){
				painter.drawImageSized(skillImage, x, y, 0.5f, 0.5f, markerScale, markerScale, 0, -1);
			}else if(phase == 1){
				if (phaseTimer % 40 >= 10) {
					painter.drawImageSized(skillImage, x, y, 0.5f, 0.5f, markerScale, markerScale, 0, -1);
				}
			}
		}
	}

	@Override
	public boolean collidesWith(Hitbox hitbox) {
		// Only hitboxes whose priority equals GameState.bulletCount are tested; the cast throws
		// ClassCastException if such a hitbox is not a BossGun.
		if (hitbox.priority == GameState.bulletCount) {
			if (overlapsHit((BossGun) hitbox)) {
				GameState.effectManager.spawn(0, GameState.aimX,
						GameState.aimY, scale);
				// Damage per hit is GameState.shotDamage; a hit that ends hp also clears all
				// effect slots.
				hp -= GameState.shotDamage;
				flashColor = -65536;
				if(hp<=0){
					// A killing shot clears every slot up to capacity, including the hit effect
					// spawned just above.
					for (int i = 0; i < GameState.effectManager.capacity; i++) {
						if (GameState.effectManager.effects[i] != null) {
							GameState.effectManager.effects[i] = null;
						}
					}
				}
			}
		}
		// This is the only return, so the caller cannot learn of a hit from the result.
		return false;
	}

}
