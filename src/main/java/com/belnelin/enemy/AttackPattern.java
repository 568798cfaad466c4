/*
 * Drives a unit that plays an intro clip, then fires a timed script of spawns, then drifts away
 * and removes itself. update is a three-state machine. State 2 advances the Animator until its
 * overridden setName callback switches the unit to state 1. State 1 adds each frame's time to
 * elapsedMs and walks the script chosen by pattern one step at a time, calling
 * GameState.scoreBoard.spawn at an offset from the unit. State 3 moves the unit toward y = 145 and
 * outward while shrinking it, and sets hp to 0 when the scale reaches its floor.
 */
package com.belnelin.enemy;

import com.core.game.beach.GameState;
import com.game.model.Hitbox;
import com.t3.t3opengl.Animator;
import com.t3.t3opengl.Clip;
import com.t3.t3opengl.MainGame;
import com.t3.ui.Painter;

public class AttackPattern extends Unit {
	/**
	 * Current phase: 2 plays the clip, 1 runs the spawn script, 3 drifts off; any other value
	 * makes update do nothing.
	 */
	int state;
	Animator anim;
	Clip image;
	/**
	 * Milliseconds spent in state 1 since the script started; it is scaled by 0.001 to compare
	 * against the step thresholds in seconds.
	 */
	int elapsedMs;
	/**
	 * Script selector from the constructor value; only 1 through 6 have a case, so any other value
	 * leaves the unit in state 1 spawning nothing.
	 */
	int pattern;
	int counter;
	/**
	 * Y at creation; state 3 uses it as the full-size reference when scaling down toward y = 145.
	 */
	float startY;
	/**
	 * Index of the next script entry; each entry matches only its own step value, so entries fire
	 * strictly in order.
	 */
	int step;

	/**
	 * The double value is truncated to an int pattern, so 2.9 selects pattern 2; the unit starts
	 * in state 2 at scale 0.8 with 100 hp.
	 */
	public AttackPattern(final float x, final float y, final double value) {
		this.pattern = (int) value;
		this.coins = 0;
		this.counter = 0;
		this.x = x;
		this.y = y;
		this.startY = y;
		this.hp = 100;
		this.coins = 0;
		this.scale = 0.8f;
		this.image = GameState.scoreBoard.landingBoatB;
		(this.anim = new Animator() {
			@Override
			public void setName(final String name) {
				// Whenever the Animator invokes setName on this subclass, the unit leaves its
				// intro and starts the spawn script on the next update.
				AttackPattern.this.state = 1;
			}
		}).setMode(2);
		this.anim.setClip(this.image);
		// Starting in state 2 means no spawn happens until the intro clip triggers the setName
		// callback.
		this.state = 2;
		this.elapsedMs = 0;
		this.step = 0;
	}

	@Override
	public void update() {
		if (this.state == 2) {
			// Only the animation advances here; elapsedMs stays at 0, so script timing starts from
			// the moment state 1 begins.
			this.anim.advance();
		} else if (this.state == 1) {
			// Frame time is added in milliseconds; the 0.001 factor below turns 3000 ms into 3.0 s
			// for the thresholds.
			this.elapsedMs += MainGame.getFrameTime();
			// each step fires once when its time in seconds is reached
			switch (this.pattern) {
			// Every case has the same shape: each check needs both the time and the step, and the
			// break after a spawn allows one entry per frame. If one long frame passes two
			// thresholds, the second entry fires on the following frame.
			case 1: {
				if (this.elapsedMs * 0.001 >= 1.0 && this.step == 0) {
					// Each spawn is placed at y + 50 and a small x offset from the unit; the first
					// argument selects the kind and the last is passed through as its value.
					GameState.scoreBoard.spawn(0, this.x + 10.0f, this.y + 50.0f, 6.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 3.0 && this.step == 1) {
					GameState.scoreBoard.spawn(16, this.x - 20.0f, this.y + 50.0f, -6.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 5.0 && this.step == 2) {
					GameState.scoreBoard.spawn(0, 20.0f + this.x, this.y + 50.0f, -8.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 7.0 && this.step == 3) {
					GameState.scoreBoard.spawn(0, this.x, this.y + 50.0f, 0.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 9.0 && this.step == 4) {
					GameState.scoreBoard.spawn(1, this.x, 50.0f + this.y, 5.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 11.0 && this.step == 5) {
					GameState.scoreBoard.spawn(1, this.x, 50.0f + this.y, -5.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 14.0 && this.step == 6) {
					GameState.scoreBoard.spawn(6, this.x - 10.0f, this.y + 50.0f, 0.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 16.0 && this.step == 7) {
					GameState.scoreBoard.spawn(0, this.x + 10.0f, this.y + 50.0f, 8.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 17.0 && this.step == 8) {
					// The final entry moves to state 3 and clears the clock; step ends at 1
					// because it is zeroed and then incremented.
					this.state = 3;
					this.elapsedMs = 0;
					this.step = 0;
					++this.step;
					break;
				}
				// Reached when no entry is due this frame, so elapsedMs just keeps growing.
				break;
			}
			// Pattern 2 uses pattern 1's timings from 1 s to 17 s with different kinds and values.
			case 2: {
				if (this.elapsedMs * 0.001 >= 1.0 && this.step == 0) {
					GameState.scoreBoard.spawn(1, 10.0f + this.x, 50.0f + this.y, 8.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 3.0 && this.step == 1) {
					GameState.scoreBoard.spawn(16, this.x - 20.0f, this.y + 50.0f, -8.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 5.0 && this.step == 2) {
					GameState.scoreBoard.spawn(1, this.x + 20.0f, 50.0f + this.y, -6.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 7.0 && this.step == 3) {
					GameState.scoreBoard.spawn(1, this.x, 50.0f + this.y, 0.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 9.0 && this.step == 4) {
					GameState.scoreBoard.spawn(0, this.x, this.y + 50.0f, 5.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 11.0 && this.step == 5) {
					GameState.scoreBoard.spawn(0, this.x, this.y + 50.0f, -5.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 14.0 && this.step == 6) {
					GameState.scoreBoard.spawn(6, this.x - 10.0f, this.y + 50.0f, 0.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 16.0 && this.step == 7) {
					GameState.scoreBoard.spawn(0, this.x + 10.0f, this.y + 50.0f, 8.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 17.0 && this.step == 8) {
					this.state = 3;
					this.elapsedMs = 0;
					this.step = 0;
					++this.step;
					break;
				}
				break;
			}
			// Pattern 3 has ten entries: spawns every two seconds from 1 s to 17 s, then the exit
			// at 18 s.
			case 3: {
				if (this.elapsedMs * 0.001 >= 1.0 && this.step == 0) {
					GameState.scoreBoard.spawn(1, 10.0f + this.x, 50.0f + this.y, 8.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 3.0 && this.step == 1) {
					GameState.scoreBoard.spawn(1, this.x - 20.0f, 50.0f + this.y, 10.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 5.0 && this.step == 2) {
					GameState.scoreBoard.spawn(1, this.x + 20.0f, 50.0f + this.y, 8.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 7.0 && this.step == 3) {
					GameState.scoreBoard.spawn(0, this.x, this.y + 50.0f, 0.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 9.0 && this.step == 4) {
					GameState.scoreBoard.spawn(1, this.x, 50.0f + this.y, 5.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 11.0 && this.step == 5) {
					GameState.scoreBoard.spawn(0, this.x, this.y + 50.0f, 10.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 13.0 && this.step == 6) {
					GameState.scoreBoard.spawn(1, this.x - 10.0f, 50.0f + this.y, 15.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 15.0 && this.step == 7) {
					GameState.scoreBoard.spawn(0, this.x - 10.0f, this.y + 50.0f, 20.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 17.0 && this.step == 8) {
					GameState.scoreBoard.spawn(1, 10.0f + this.x, 50.0f + this.y, 0.0);
					++this.step;
					break;
				}
				// This exit leaves step at 0, while the exits of patterns 1, 2, 5 and 6 leave it
				// at 1.
				if (this.elapsedMs * 0.001 >= 18.0 && this.step == 9) {
					this.state = 3;
					this.elapsedMs = 0;
					this.step = 0;
					break;
				}
				break;
			}
			// Pattern 4 follows pattern 3's timings but mostly passes negative values; its 15 s
			// entry fires two spawns in the same frame, at x + 10 and x - 10.
			case 4: {
				if (this.elapsedMs * 0.001 >= 1.0 && this.step == 0) {
					GameState.scoreBoard.spawn(1, 10.0f + this.x, 50.0f + this.y, -10.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 3.0 && this.step == 1) {
					GameState.scoreBoard.spawn(1, this.x - 20.0f, 50.0f + this.y, -13.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 5.0 && this.step == 2) {
					GameState.scoreBoard.spawn(1, this.x + 20.0f, 50.0f + this.y, 0.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 7.0 && this.step == 3) {
					GameState.scoreBoard.spawn(0, this.x, this.y + 50.0f, -5.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 9.0 && this.step == 4) {
					GameState.scoreBoard.spawn(1, this.x, 50.0f + this.y, -15.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 11.0 && this.step == 5) {
					GameState.scoreBoard.spawn(0, this.x, this.y + 50.0f, -5.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 13.0 && this.step == 6) {
					GameState.scoreBoard.spawn(1, this.x - 10.0f, 50.0f + this.y, -12.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 15.0 && this.step == 7) {
					GameState.scoreBoard.spawn(0, this.x + 10.0f, this.y + 50.0f, 0.0);
					GameState.scoreBoard.spawn(0, this.x - 10.0f, this.y + 50.0f, -10.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 17.0 && this.step == 8) {
					GameState.scoreBoard.spawn(1, 10.0f + this.x, 50.0f + this.y, -12.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 18.0 && this.step == 9) {
					this.state = 3;
					this.elapsedMs = 0;
					this.step = 0;
					break;
				}
				break;
			}
			// Pattern 5 keeps pattern 1's timings and offsets but uses kind 16 for several
			// entries.
			case 5: {
				if (this.elapsedMs * 0.001 >= 1.0 && this.step == 0) {
					GameState.scoreBoard.spawn(16, this.x + 10.0f, this.y + 50.0f, 8.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 3.0 && this.step == 1) {
					GameState.scoreBoard.spawn(16, this.x - 20.0f, this.y + 50.0f, -8.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 5.0 && this.step == 2) {
					GameState.scoreBoard.spawn(0, 20.0f + this.x, this.y + 50.0f, -10.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 7.0 && this.step == 3) {
					GameState.scoreBoard.spawn(16, this.x, this.y + 50.0f, 0.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 9.0 && this.step == 4) {
					GameState.scoreBoard.spawn(1, this.x, 50.0f + this.y, 5.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 11.0 && this.step == 5) {
					GameState.scoreBoard.spawn(1, this.x, 50.0f + this.y, -5.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 14.0 && this.step == 6) {
					GameState.scoreBoard.spawn(6, this.x - 10.0f, this.y + 50.0f, 0.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 16.0 && this.step == 7) {
					GameState.scoreBoard.spawn(16, this.x + 10.0f, this.y + 50.0f, 8.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 17.0 && this.step == 8) {
					this.state = 3;
					this.elapsedMs = 0;
					this.step = 0;
					++this.step;
					break;
				}
				break;
			}
			// Pattern 6 packs the same nine-entry layout into one-second gaps, ending at 9 s
			// instead of 17 s.
			case 6: {
				if (this.elapsedMs * 0.001 >= 1.0 && this.step == 0) {
					GameState.scoreBoard.spawn(16, this.x + 10.0f, this.y + 50.0f, 8.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 2.0 && this.step == 1) {
					GameState.scoreBoard.spawn(16, this.x - 20.0f, this.y + 50.0f, -8.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 3.0 && this.step == 2) {
					GameState.scoreBoard.spawn(0, 20.0f + this.x, this.y + 50.0f, -10.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 4.0 && this.step == 3) {
					GameState.scoreBoard.spawn(16, this.x, this.y + 50.0f, 0.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 5.0 && this.step == 4) {
					GameState.scoreBoard.spawn(1, this.x, 50.0f + this.y, 5.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 6.0 && this.step == 5) {
					GameState.scoreBoard.spawn(1, this.x, 50.0f + this.y, -5.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 7.0 && this.step == 6) {
					GameState.scoreBoard.spawn(6, this.x - 10.0f, this.y + 50.0f, 0.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 8.0 && this.step == 7) {
					GameState.scoreBoard.spawn(16, this.x + 10.0f, this.y + 50.0f, 8.0);
					++this.step;
					break;
				}
				if (this.elapsedMs * 0.001 >= 9.0 && this.step == 8) {
					this.state = 3;
					this.elapsedMs = 0;
					this.step = 0;
					++this.step;
					break;
				}
				break;
			}
			}
		} else if (this.state == 3) {
			// Scale is linear in the distance from y = 145: with startY = 245, y = 195 gives 0.8 *
			// 50 / 100 = 0.4, and y = 145 gives 0. startY must differ from 145, since it is the
			// divisor.
			this.scale = 0.8f * (this.y - 145.0f) / (this.startY - 145.0f);
			// y moves toward 145 by 0.01 per millisecond, so a 16 ms frame moves it 0.16. x moves
			// twice as fast, away from x = 400: left when x <= 400, right otherwise.
			this.y = (float) (this.y - 0.01 * MainGame.getFrameTime());
			if (this.x <= 400.0f) {
				this.x = (float) (this.x - 0.02 * MainGame.getFrameTime());
			} else {
				this.x = (float) (this.x + 0.02 * MainGame.getFrameTime());
			}
			// When the shrink reaches the floor, hp is set to 0 and state, clock, step and scale
			// go back to their starting values.
			if (this.scale <= 1.0E-4f) {
				this.scale = 1.0E-4f;
				this.hp = 0;
				this.state = 2;
				this.elapsedMs = 0;
				this.step = 0;
				this.scale = 0.8f;
			}
		}
	}

	@Override
	public void render(final Painter g) {
		// Drawn centred on (x, y) through the 0.5 anchors, with the same scale on both axes.
		this.anim.drawClip(g, this.x, this.y, 0.5f, 0.5f, this.scale, this.scale, 0.0f, -1);
	}

	@Override
	public boolean collidesWith(final Hitbox hitbox) {
		// Always false, so hits never register on this unit through this method.
		return false;
	}
}
