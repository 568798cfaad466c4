/*
 * An enemy that descends from its start point, slows to a stop and then attacks on tick counts,
 * with an extra sweep display while GameState.isBoss holds. update runs the state machine held in
 * state: a steady descent until 60 below startY, a drift that slows through riseSpeed, then the
 * attack clip with particle bursts and swipes. It also recomputes scale from the distance below
 * startY, so the drawn size and the hit box grow as the unit descends. In boss mode, phase first
 * shrinks an icon, and then repeated sweeps each take 30 hp from the unit when sweepY reaches its
 * y.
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

public class Commander extends Unit {

	double riseSpeed;
	float startY;
	float startX;
	float rotation;
	Sprite ultimateEffect = GameRegistry.lookup("dazhao2");
	Sprite idleImage;
	int phase = 0;
	/**
	 * phaseTimer and waveCount tick the right-side and left-side sweeps. Each starts its sweep
	 * after passing 100, and a sweep that finishes pulls the other counter back to 99.
	 */
	int phaseTimer = 0;
	float iconScale = 2;
	float glowScale = 1;
	float sweepY = -100;
	float sweepX;
	float waveCount = 0;
	float tilt = 0;
	Random rng = new Random();
	/**
	 * -1 is the normal draw colour. A hit sets 0xFFFF0000, the same int as the -0x10000 tested in
	 * update, and the colour goes back to -1 three updates later.
	 */
	int tint = -1;
	int tintTimer = 0;
	int state = 0;
	int shootTimer = 0;
	float shake;
	public Commander(float x, float y) {
		this.type= ActionCodes.kindSeven;
		this.x = x;
		this.startX = x;
		this.y = y;
		this.startY = y;
		this.rotation = 0;
		this.hp = 50;
		this.effectA = new Animator();
		attackSprite = GameState.scoreBoard.npc07;
		effectA.setMode(3);
		scale = 0;
		shake = 0;
		idleImage = GameRegistry.imageManager.getTexture("NPC_07_01").getFrame("0");
	}

	@Override
	public void update() {
		if (GameState.isBoss == true) {

			if (phase == 0) {
				// Starting from 2, the icon shrinks with frame time until it reaches 0.5 or the
				// current scale, then it is clamped to 0.5 and the sweeps begin.
				iconScale -= 0.001 * MainGame.getFrameTime();
				if (iconScale <= scale || iconScale <= 0.5f) {
					iconScale = 0.5f;
					phase = 1;
				}
			} else if (phase == 1) {
				if (glowScale <= 0.5f) {
					glowScale = 0.5f;
				}
				if (x >= 400F) {
					if (waveCount >= 100) {
						sweepY += 0.6f * MainGame.getFrameTime();
						sweepX += 0.45f * MainGame.getFrameTime();
						// The fourth power of (480 - sweepY) / 480 shrinks as sweepY grows: 1 at
						// sweepY 0, 0.0625 at 240, and about 2.13 at the start value of -100.
						glowScale = ((480f - sweepY) / 480f) * ((480f - sweepY) / 480f) * ((480f - sweepY) / 480f) * ((480f - sweepY) / 480f);
						if (sweepY >= y) {
							hp -= 30;
							sweepY = -100;
							sweepX = x - ((y + 100f) / 4) * 3;
							if (phaseTimer >= 100) {
								phaseTimer = 99;
							}
						}
					} else {
						phaseTimer += 1;
						tilt = 30;
						if (phaseTimer == 100) {
							// The offset (y + 100) * 3/4 matches the 0.45 to 0.6 ratio of the x
							// and y steps, so the sweep reaches x just as sweepY reaches y. For y
							// 300 it starts 300 to the right and falls 400.
							sweepX = x + ((y + 100f) / 4) * 3;
						}
						if (phaseTimer > 100) {
							sweepY += 0.6f * MainGame.getFrameTime();
							sweepX -= 0.45f * MainGame.getFrameTime();
							glowScale = ((480f - sweepY) / 480f) * ((480f - sweepY) / 480f) * ((480f - sweepY) / 480f) * ((480f - sweepY) / 480f);
							if (sweepY >= y) {
								hp -= 30;
								sweepY = -100;
								sweepX = x + ((y + 100f) / 4) * 3;
								if (waveCount >= 100) {
									waveCount = 99;
								}
							}
						}
					}
				} else {
					if (phaseTimer >= 100) {
						sweepY += 0.6f * MainGame.getFrameTime();
						sweepX += 0.45f * MainGame.getFrameTime();
						glowScale = ((480f - sweepY) / 480f) * ((480f - sweepY) / 480f) * ((480f - sweepY) / 480f) * ((480f - sweepY) / 480f);
						if (sweepY >= y) {
							hp -= 30;
							sweepY = -100;
							sweepX = x - ((y + 100f) / 4) * 3;
							if (waveCount >= 100) {
								waveCount = 99;
							}
						}
					}
					waveCount += 1;
					tilt = -30;
					if (waveCount == 100) {
						sweepX = x - ((y + 100f) / 4) * 3;
					}
					if (waveCount > 100) {
						sweepY += 0.6f * MainGame.getFrameTime();
						sweepX += 0.45f * MainGame.getFrameTime();
						glowScale = ((480f - sweepY) / 480f) * ((480f - sweepY) / 480f) * ((480f - sweepY) / 480f) * ((480f - sweepY) / 480f);
						if (sweepY >= y) {
							hp -= 30;
							sweepY = -100;
							sweepX = x - ((y + 100f) / 4) * 3;
							if (phaseTimer >= 100) {
								phaseTimer = 99;
							}
						}
					}
				}
				if (scale >= 0.5f) {
					iconScale = scale;
				} else {
					iconScale = 0.5f;
				}
			}
		} else {
			iconScale = 2;
		}

		if (hp <= 0) {
			GameState.unitEffects.spawn(9, x, y - (30 * scale), scale);
			GameState.unitEffects.spawn(10, x, y, scale);
			GameState.startTimer(20);
		}

		// hp is set after the death check above, so UnitManager frees the unit right after this
		// update without spawning the death effects. The allowed band is -120*scale to
		// 800+50*scale.
		if (x <= (-240f * scale / 2f) || x >= (800f + scale * 100f / 2f))
		{
			hp = 0;
		}

		effectA.advance();
		// shootTimer counts in the state-2 block below, so this reads each value once.
		if (state==2){
			if (x>=100&&x<=700){
				// Bursts when shootTimer is a multiple of 80 or 100, including 0 on the first
				// update in state 2, then 80, 100, 160, 200 and so on.
				if (shootTimer%100==0||shootTimer%80==0){
					rng = new Random();
					shake = Math.abs(rng.nextInt())%200-100;
					GameState.particleSystem.spawn(1, x+(20*scale), y, 20+shake);
					GameState.particleSystem.spawn(1, x-(20*scale), y, shake-20);
					GameState.pendingSwipe = true;
					GameState.applySwipe(0.02f);
				}
			}

		}
		if(tint == -0x10000){
			tintTimer++;
			if(tintTimer >= 3){
				tintTimer = 0;
				tint = -1;
			}
		}
		// 0.7 per 80 pixels below startY: 0 at the start, and 0.525 when state 0 ends 60 below.
		scale = (0.7f*(y-startY))/80f;
		if(state ==0){
            y += 0.005 * MainGame.getFrameTime();
            if(y >=startY+60) {
                state = 1;
                riseSpeed = 0.01 * MainGame.getFrameTime();
            }
		}else if(state ==1){
			y += riseSpeed;
			riseSpeed -= (.0002*MainGame.getFrameTime());
			if (riseSpeed<=0) {
				riseSpeed = 0.0D;
				state = 2;
				effectA.setClip(attackSprite);
			}
		}else if(state==2){
			effectA.advance();
			shootTimer+=1;
			if (shootTimer%30==0){
				if (GameState.swingLength > 0){
					GameState.pendingSwipe = true;
					GameState.applySwipe(0.02f);
				}
			}
		}
	}


	@Override
	public void render(Painter g) {
		if (state == 0||state==1) {
			g.drawImageSized(idleImage, x, y, 0.5F, 0.5F, scale, scale, 0, tint);
		}else if(state == 2){
			effectA.drawClip(g, x, y, .5f, .5f, scale, scale, rotation, tint);
		}
		if (GameState.isBoss == true) {

			// Drawn throughout boss mode, including phase 0, where sweepX is still 0 and sweepY
			// -100 until a sweep begins.
			g.drawImageSized(GameRegistry.lookup("dazhao2Bt"), sweepX, sweepY, .5f, 1f, glowScale, glowScale, tilt, 0xFFFFFFFF);

			if (phase == 0) {

				g.drawImageSized(ultimateEffect, x, y, .5f, .5f, iconScale, iconScale, 0, 0xFFFFFFFF);
			} else if (phase == 1) {

				// Hidden only while both counters are in the first 10 ticks of a 30-tick cycle,
				// which makes the icon blink.
				if (phaseTimer % 30 >= 10 || waveCount % 30 >= 10) {
					g.drawImageSized(ultimateEffect, x, y, .5f, .5f, iconScale, iconScale, 0, 0xFFFFFFFF);
				}
			}
		}
	}

	/**
	 * Returns false even after a hit, so UnitManager.checkCollisions keeps testing later units
	 * against the same hitbox.
	 */
	@Override
	public boolean collidesWith(Hitbox issuer) {
		// The BossGun cast relies on this priority check. Damage equals GameState.shotDamage,
		// and a kill empties every effect slot.
		if (issuer.priority == GameState.bulletCount) {


			BossGun bullet = (BossGun) issuer;

			if(inHitRange(bullet))
			{

				GameState.effectManager.spawn(0, GameState.aimX, GameState.aimY, scale);
				hp -= GameState.shotDamage;
				tint = 0xFFFF0000;
				if(hp <= 0){
					for(int i = 0; i < GameState.effectManager.capacity; i++){
						if(GameState.effectManager.effects[i] != null){
							GameState.effectManager.effects[i] = null;
						}
					}
				}
			}
		}
		return false;
	}

	private boolean inHitRange(BossGun bullet) {
		// Box of 102 by 95 scaled and centred on x, y, tested against aimX and aimY
		// as the point. Example: scale 0.525 gives half-sizes of about 26.8 and 24.9.
		return (Math.abs(x - GameState.aimX) <= (102F * scale) / 2f) && (Math.abs(y - GameState.aimY) <= (95F * scale) / 2f);
	}
}
