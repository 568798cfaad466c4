/*
 * Runs a boss-stage unit that slides left from its spawn point to 520 left of it. After that it
 * shuttles between 520 and 280 left of the spawn point, turning in place at each end and leaning
 * into each run. update works in order through the boss sweep and marker, the death check, the
 * animation, particle bursts, a lean in stages 5 and 6 that follows BackgroundLayer, the hit
 * flash, scale and the movement state machine. render and collidesWith read only the fields that
 * update leaves. The sweep image lands on the unit's own position for 30 hp each time, as in the
 * other sweeping bosses.
 */
package com.belnelin.enemy;

import com.core.game.beach.ActionCodes;
import com.core.game.beach.GameState;
import com.game.model.Hitbox;
import com.game.model.weapon.BossGun;
import com.belnelin.effect.BackgroundLayer;
import com.t3.t3opengl.Animator;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.t3.ui.Painter;

import java.util.Random;

public class SweepingBossLeft extends Unit{

	Sprite skillImage = GameRegistry.lookup("dazhao2");
	int phase = 0;
	int phaseTimer = 0;
	float markerScale = 2f;
	float swingTimer = 0;
	float sweepX;
	float sweepY;
	float sweepScale = 1f;
	float angle = 0;
	Random random = new Random();
	int flashColor = -1;
	int flashTimer = 0;
	float originX;
	float originY;
	/**
	 * 0 is the entry run; 1 and 3 turn in place toward tilt 0; 2 moves right and 4 moves left.
	 * State 4 returns to 1, so 0 is never re-entered.
	 */
	int moveState = 0;
	int tick = 0;
	float jitter;
	float tilt;

	/**
	 * hp 50 can be lost to shots or to sweep landings of 30 each; scale 0 lasts only until the
	 * first update sets it to 1.
	 */
	public SweepingBossLeft(float x,float y){
		type = ActionCodes.kindSeven;
		this.x = x;
		this.originX = x;
		this.y = y;
		this.originY = y;
		this.tilt = 0;
		this.hp = 50;
		effectA = new Animator();
		sprite = GameState.scoreBoard.copterB;
		effectA.setMode(3);
		effectA.setClip(sprite);
		scale = 0;
		jitter = 0;
	}
	
	/**
	 * Hit box half-widths are 75*scale and 40*scale around GameState.aimX/aimY.
	 */
	private boolean overlapsHit(BossGun gun) {
		// The gun argument is not read; only the shared aim point is tested.
		return Math.abs(x - GameState.aimX) <= (150 * scale) / 2
				&& Math.abs(y - GameState.aimY) <= (80 * scale) / 2;
	}
	
	@Override
	public void update() {
		if(GameState.isBoss){
			// With scale reset to 1 each update, markerScale shrinks from 2 to 1 over 1000 summed
			// MainGame.getFrameTime() units before phase 1.
			if(phase == 0){
				markerScale -= (0.001*MainGame.getFrameTime());
				if(markerScale<=scale||markerScale<=0.5f){
					phase = 1;
				}
			}else if(phase == 1){
				// Clamps the value the previous update left before this update's steps recompute
				// it.
				if(sweepScale<=0.5f){
					sweepScale = 0.5f;
				}
				// The unit shuttles between originX-520 and originX-280. With originX 800 that is
				// 280..520, so it can cross 400 and change sweep side mid-fight.
				if(x >= 400f){
					if(swingTimer>=100){
						sweepY += (0.6f*MainGame.getFrameTime());
						sweepX += (0.45f*MainGame.getFrameTime());
						sweepScale = ((480-sweepY)/480)*((480-sweepY)/480)*((480-sweepY)/480)*((480-sweepY)/480);
						// The 3/4 slope from a restart at sweepY -100 returns the image to x at
						// row y; y 100 gives a start 150 to the side.
						if(sweepY>=y){
							hp -= 30;
							sweepY= -100;
							sweepX = x-((y+100)/4)*3;
							// Holding phaseTimer at 99 pauses the move guarded by phaseTimer>=100
							// below.
							if(phaseTimer>=100){
								phaseTimer=99;
							}
						}
					}else{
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
				// In phase 1 the marker follows scale, which is 1 after the first update.
				if(scale>=0.5f){
					markerScale = scale;
				}else{
					markerScale = 0.5f;
				}
			}
		}else{
			markerScale = 2f;
		}
		// Shots and sweep landings are the only routes here in this class.
		if(hp<=0){
			GameState.unitEffects.spawn(8, x, y, scale);
			GameState.startTimer(15);
			
			GameState.reserveCountB -= 1;
		}
		effectA.advance();
		// Bursts start only after the entry run and the first turn (moveState 2 to 4) and while x
		// is within 100..700. There is no scale check, because scale is 1 from the first update.
		if(moveState != 0&&moveState != 1){
		if(x>=100&&x<=700){
		tick++;
		if(tick%100==0||tick%80==0){
			random = new Random();
			// jitter falls in -100..99, shifting both particles by the same amount.
			jitter = Math.abs(random.nextInt())%200 - 100;
			GameState.particleSystem.spawn(1, x+20*scale,y,20+jitter);
			GameState.particleSystem.spawn(1, x-20*scale,y,jitter-20);
			GameState.pendingSwipe = true;
			GameState.applySwipe(0.02f);
		}
		}
		}
		//背景倾斜
		if(GameState.stage == 5||GameState.stage == 6){
		// The lean runs before the movement states, so state 0 overwrites it with -15. In states 2
		// and 4 the ±15 clamp bounds it, and in states 1 and 3 it adds to the turn.
		if(BackgroundLayer.swayPhase == 0){
			if(BackgroundLayer.skyOffset >= 2f){
			tilt += 0.015*MainGame.getFrameTime();
			}
		}else if(BackgroundLayer.swayPhase == 1){
			if(BackgroundLayer.skyOffset <= 6f){
			tilt -= 0.008*MainGame.getFrameTime();
			}
		}else if(BackgroundLayer.swayPhase == 2){
			if(BackgroundLayer.skyOffset >= -6f){
			tilt += 0.008*MainGame.getFrameTime();
			}
		}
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
		// Set after the code that reads scale in this update, so only the first update sees the
		// constructor's 0.
		scale = 1.0f;
		//移动
		if(moveState == 0){
			// Moving 0.05 per frame-time unit, the 520 entry run takes 10400 summed units.
			tilt = -15;
			x -= 0.05*MainGame.getFrameTime();
			if(x<=originX-520){
				moveState = 1;
			}
		}else if(moveState == 1){
			// The turn from -15 to 0 at 0.01 per unit takes 1500 summed units, with x held still.
			tilt += 0.01*MainGame.getFrameTime();
			if(tilt>=0){
				moveState =2;
			}
		}else if(moveState == 2){
			// Moving right, the lean grows to 15 and stays there until x is 280 left of spawn, a
			// 240 run from the left end.
			tilt += 0.01*MainGame.getFrameTime();
			if(tilt>=15){
				tilt = 15;
			}		
			x += 0.05*MainGame.getFrameTime();
			if(x>=originX-280){
				moveState = 3;
			}
		}else if(moveState == 3){
			// The turn tilts back toward 0 in place before the run left.
			tilt -= 0.01*MainGame.getFrameTime();
			if(tilt<=0){
				moveState = 4;
			}
		}else if(moveState == 4){
			tilt -= 0.01*MainGame.getFrameTime();
			// The lean is held at -15 for the rest of the run left.
			if(tilt<=-15){
				tilt = -15;
			}
			x -= 0.05*MainGame.getFrameTime();
			// At the left end the cycle restarts at state 1, not 0.
			if(x<=originX-520){
				moveState = 1;
			}
		}	
	}

	@Override
	public void render(Painter painter) {
		// The clip is drawn first, so the sweep image and marker appear over the unit.
		effectA.drawClip(painter, x, y, 0.5f, 0.5f, scale, scale, tilt,
				flashColor);
		if(GameState.isBoss){
			painter.drawImageSized(GameRegistry.lookup("dazhao2Bt"), sweepX, sweepY, 0.5f, 1f, sweepScale, sweepScale, angle, -1);
			if(phase == 0){
				painter.drawImageSized(skillImage, x, y, 0.5f, 0.5f, markerScale, markerScale, 0, -1);
			}else if(phase == 1){
				// Either timer at 10 or more in its 30-update cycle shows the marker.
				if (phaseTimer % 30 >= 10||swingTimer%30 >= 10) {
					painter.drawImageSized(skillImage, x, y, 0.5f, 0.5f, markerScale, markerScale, 0, -1);
				}
			}
		}
	}

	@Override
	public boolean collidesWith(Hitbox hitbox) {
		// Only hitboxes whose priority equals GameState.bulletCount are tested; the cast throws
		// ClassCastException for a hitbox that is not a BossGun.
		if (hitbox.priority == GameState.bulletCount) {
			if (overlapsHit((BossGun) hitbox)) {
				GameState.effectManager.spawn(0, GameState.aimX,
						GameState.aimY, scale);
				hp -= GameState.shotDamage;
				flashColor = -65536;
				if(hp<=0){
					// A killing shot clears every effect slot up to capacity, including the hit
					// effect spawned above.
					for (int i = 0; i < GameState.effectManager.capacity; i++) {
						if (GameState.effectManager.effects[i] != null) {
							GameState.effectManager.effects[i] = null;
						}
					}
				}
			}
		}
		// This is the only return, so hits are never reported through the result.
		return false;
	}

}
