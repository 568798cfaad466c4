/*
 * Runs a unit that descends and grows, then loops an attack animation, plus a boss-only marker and
 * a falling arc that drain its own hp. When GameState.isBoss is set, each update first runs the
 * boss logic. State 0 shrinks the marker. State 1 counts frames on one side of x = 400, then sends
 * the arc image down toward the unit, costing 30 hp each time it arrives. The shared part then
 * sets scale from the distance descended, plays effectA for the first 150 units and then effectB
 * with a periodic swipe. Bullets lower hp and tint the unit red.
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

public class SkillBlast extends Unit {
	/**
	 * 0 while descending with effectA, 1 once 150 units down with effectB; starts at the default
	 * 0.
	 */
	int phase;
	/**
	 * Frame counter used when x < 400, like swingCount for x >= 400; at 100 the arc starts
	 * falling.
	 */
	float sweepProgress;
	Sprite skillImage;
	float glowScale;
	float rotation;
	float arcX;
	float arcY;
	float startX;
	float startY;
	int state;
	/**
	 * Scale of the marker image; starts at 2.0 and shrinks in state 0.
	 */
	float markerScale;
	int swingCount;
	int frame;
	int tint;
	int flashTicks;

	public SkillBlast(float x, float y) {
		this.state = 0;
		this.swingCount = 0;
		this.markerScale = 2.0f;
		this.type = ActionCodes.kindSeven;
		this.sweepProgress = 0.0f;
		this.glowScale = 1.0f;
		this.rotation = 0.0f;
		this.skillImage = GameRegistry.lookup("dazhao2");
		this.x = x;
		this.startX = x;
		this.y = y;
		this.startY = y;
		this.tint = -1;
		this.flashTicks = 0;
		this.scale = 0.0f;
		this.hp = 30;
		this.effectA = new Animator();
		this.effectB = new Animator();
		this.sprite = GameState.scoreBoard.npc05A;
		this.attackSprite = GameState.scoreBoard.npc05B;
		this.effectA.setMode(3);
		this.effectB.setMode(3);
		this.effectA.setClip(this.sprite);
	}

	private boolean inRange(final BossGun bullet) {
		return Math.abs(this.x - GameState.aimX) <= 89.0f * this.scale / 2.0f
				&& Math.abs(this.y - GameState.aimY) <= 108.0f * this.scale / 2.0f;
	}

	@Override
	public void update() {
		if (GameState.isBoss) {
			if (this.state == 0) {
				// Shrinks by 0.001 per ms. For a unit created with isBoss set, it reaches 0.2
				// after about 1800 ms, while scale is only about 0.06, so the 0.2 floor is what
				// ends state 0 in that case.
				this.markerScale = (float) (this.markerScale - 0.001 * MainGame.getFrameTime());
				if (this.markerScale <= this.scale || this.markerScale <= 0.2f) {
					this.state = 1;
				}
			} else if (this.state == 1) {
				if (this.glowScale <= 0.5f) {
					this.glowScale = 0.5f;
				}
				if (this.x >= 400.0f) {
					if (this.sweepProgress >= 100.0f) {
						this.arcY += 0.6f * MainGame.getFrameTime();
						this.arcX += 0.45f * MainGame.getFrameTime();
						// glowScale is ((480 - arcY) / 480) to the fourth power: arcY = -100 gives
						// about 2.13 and arcY = 240 gives 0.0625, so the arc image shrinks as it
						// falls.
						this.glowScale = (480.0f - this.arcY) / 480.0f * ((480.0f - this.arcY) / 480.0f)
								* ((480.0f - this.arcY) / 480.0f) * ((480.0f - this.arcY) / 480.0f);
						if (this.arcY >= this.y) {
							this.hp -= 30;
							this.arcY = -100.0f;
							// The arc restarts at y = -100 and covers y + 100 vertically. It moves
							// 0.45 sideways per 0.6 down, so it drifts (y + 100) * 3 / 4 sideways,
							// and this start lands it on x. For y = 200 it starts 225 units left
							// of x.
							this.arcX = this.x - (this.y + 100.0f) / 4.0f * 3.0f;
							if (this.swingCount >= 100) {
								this.swingCount = 99;
							}
						}
					} else {
						// For x >= 400, swingCount counts frames. At exactly 100 the arc start is
						// placed to the right of the unit, and from 101 onward the arc moves left,
						// mirroring the x < 400 branch.
						++this.swingCount;
						this.rotation = 30.0f;
						if (this.swingCount == 100) {
							this.arcX = this.x + (this.y + 100.0f) / 4.0f * 3.0f;
						}
						if (this.swingCount > 100) {
							this.arcY += 0.6f * MainGame.getFrameTime();
							this.arcX -= 0.45f * MainGame.getFrameTime();
							this.glowScale = (480.0f - this.arcY) / 480.0f * ((480.0f - this.arcY) / 480.0f)
									* ((480.0f - this.arcY) / 480.0f) * ((480.0f - this.arcY) / 480.0f);
							if (this.arcY >= this.y) {
								this.hp -= 30;
								this.arcY = -100.0f;
								this.arcX = this.x + (this.y + 100.0f) / 4.0f * 3.0f;
								if (this.sweepProgress >= 100.0f) {
									this.sweepProgress = 99.0f;
								}
							}
						}
					}
				} else {
					if (this.swingCount >= 100) {
						this.arcY += 0.6f * MainGame.getFrameTime();
						this.arcX += 0.45f * MainGame.getFrameTime();
						this.glowScale = (480.0f - this.arcY) / 480.0f * ((480.0f - this.arcY) / 480.0f)
								* ((480.0f - this.arcY) / 480.0f) * ((480.0f - this.arcY) / 480.0f);
						if (this.arcY >= this.y) {
							this.hp -= 30;
							this.arcY = -100.0f;
							this.arcX = this.x - (this.y + 100.0f) / 4.0f * 3.0f;
							if (this.sweepProgress >= 100.0f) {
								this.sweepProgress = 99.0f;
							}
						}
					}
					// For x < 400, sweepProgress counts frames and the arc is tilted the opposite
					// way.
					++this.sweepProgress;
					this.rotation = -30.0f;
					if (this.sweepProgress == 100.0f) {
						this.arcX = this.x - (this.y + 100.0f) / 4.0f * 3.0f;
					}
					if (this.sweepProgress > 100.0f) {
						this.arcY += 0.6f * MainGame.getFrameTime();
						this.arcX += 0.45f * MainGame.getFrameTime();
						this.glowScale = (480.0f - this.arcY) / 480.0f * ((480.0f - this.arcY) / 480.0f)
								* ((480.0f - this.arcY) / 480.0f) * ((480.0f - this.arcY) / 480.0f);
						if (this.arcY >= this.y) {
							this.hp -= 30;
							this.arcY = -100.0f;
							this.arcX = this.x - (this.y + 100.0f) / 4.0f * 3.0f;
							if (this.swingCount >= 100) {
								this.swingCount = 99;
							}
						}
					}
				}
				// The marker follows the unit's scale but never goes below 0.2.
				if (this.scale >= 0.2f) {
					this.markerScale = this.scale;
				} else {
					this.markerScale = 0.2f;
				}
			}
		}

		// Scale tracks how far the unit has descended: 75 units below startY gives 0.5, and 150
		// units gives 1.0.
		this.scale = 1.0f * (this.y - this.startY) / 150.0f;
		if (this.phase == 0) {
			this.effectA.advance();
			// At 0.005 per ms, the 150-unit descent takes 30 seconds.
			this.y = (float) (this.y + 0.005 * MainGame.getFrameTime());
			if (this.y >= 150.0f + this.startY) {
				this.phase = 1;
				this.effectB.setClip(this.attackSprite);
			}
		} else if (this.phase == 1) {
			this.effectB.advance();
			++this.frame;
			// On every 40th frame of phase 1, and only while GameState.swingLength is positive, a
			// swipe is queued and applied with 0.02.
			if (this.frame % 40 == 0 && GameState.swingLength > 0.0f) {
				GameState.pendingSwipe = true;
				GameState.applySwipe(0.02f);
			}
		}
		// This block runs on every update for as long as hp stays at or below 0.
		if (this.hp <= 0) {
			GameState.unitEffects.spawn(5, this.x, this.y, this.scale);
			GameState.unitEffects.spawn(9, this.x, this.y, this.scale);
			GameState.startTimer(10);
			--GameState.reserveCountB;
			--GameState.reserveCountA;
		}
		// the red hit tint lasts a few frames
		if (this.tint == -65536) {
			++this.flashTicks;
			if (this.flashTicks >= 3) {
				this.flashTicks = 0;
				this.tint = -1;
			}
		}
	}

	@Override
	public void render(final Painter g) {
		if (this.phase == 0) {
			this.effectA.drawClip(g, this.x, this.y, 0.5f, 0.5f, this.scale, this.scale, 0.0f, this.tint);
		} else {
			this.effectB.drawClip(g, this.x, this.y, 0.5f, 0.5f, this.scale, this.scale, 0.0f, this.tint);
		}
		if (GameState.isBoss) {
			// The arc image is anchored at its horizontal centre and bottom edge (0.5, 1.0), so
			// arcY marks its lower tip.
			g.drawImageSized(GameRegistry.lookup("dazhao2Bt"), this.arcX, this.arcY, 0.5f, 1.0f, this.glowScale, this.glowScale, this.rotation,
					-1);
			if (this.state == 0) {
				g.drawImageSized(this.skillImage, this.x, this.y, 0.5f, 0.5f, this.markerScale, this.markerScale, 0.0f, -1);
			} else if (this.state == 1 && (this.swingCount % 30 >= 10 || this.sweepProgress % 30.0f >= 10.0f)) {
				// In state 1 the marker blinks: it is drawn on 20 of every 30 counts of whichever
				// counter is running.
				g.drawImageSized(this.skillImage, this.x, this.y, 0.5f, 0.5f, this.markerScale, this.markerScale, 0.0f, -1);
			}
		}
	}

	@Override
	public boolean collidesWith(final Hitbox hitbox) {
		if (hitbox.priority == GameState.bulletCount) {
			if (this.inRange((BossGun) hitbox)) {
				GameState.effectManager.spawn(0, GameState.aimX, GameState.aimY, this.scale);
				// Damage is truncated to an int: hp 30 with shotDamage 12.5 gives 17, then 4.
				this.hp = (int) (this.hp - GameState.shotDamage);
				this.tint = -65536;
				if (this.hp > 0) {
					return false;
				}
				// A killing shot clears every effect slot in effectManager, including the hit
				// effect spawned just above.
				for (int n = 0; n < GameState.effectManager.capacity; ++n) {
					if (GameState.effectManager.effects[n] != null) {
						GameState.effectManager.effects[n] = null;
					}
				}
			}
			// Hits lower hp here, but the method always returns false.
			return false;
		}
		return false;
	}
}
