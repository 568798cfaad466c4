/*
 * Drops a unit from y = 145 to y = 185 while it grows. On landing it spawns kind 8 at the landing
 * point, passing the constructor value, and sets hp to 0. Bullets in range only trigger a hit
 * effect, because collidesWith always returns false.
 */
package com.belnelin.enemy;

import com.core.game.beach.GameState;
import com.game.model.Hitbox;
import com.game.model.weapon.BossGun;
import com.t3.t3opengl.Animator;
import com.t3.t3opengl.Clip;
import com.t3.t3opengl.MainGame;
import com.t3.ui.Painter;

public class FallingStrike extends Unit {
	Clip image;
	Animator animation;
	Animator fxAnim;
	float baseY;
	Clip altImage;
	int state;
	int delay;
	int tick;
	int spawnType;

	public FallingStrike(final float x, final float y, final double value) {
		this.spawnType = (int) value;
		this.coins = 0;
		this.tick = 0;
		this.x = x;
		this.y = 145.0f;
		this.baseY = 145.0f;
		this.hp = 100;
		this.coins = 0;
		this.scale = 0.0f;
		this.image = GameState.scoreBoard.landingBoatA;
		this.altImage = GameState.scoreBoard.landingBoatB;
		this.animation = new Animator();
		this.fxAnim = new Animator() {
			@Override
			public void setName(final String name) {
			}
		};
		this.animation.setMode(3);
		this.animation.setClip(this.image);
		this.state = 0;
		this.delay = 0;
	}

	private boolean inRange(final BossGun bullet) {
		// The hit box is centred on the unit and scales with it: at scale 0.8 it reaches 82.4
		// sideways and 42 vertically from the centre to the aim point.
		return Math.abs(this.x - GameState.aimX) <= 206.0f * this.scale / 2.0f
				&& Math.abs(this.y - GameState.aimY) <= 105.0f * this.scale / 2.0f;
	}

	@Override
	public void update() {
		if (this.state == 0) {
			this.animation.advance();
			// Scale grows linearly from 0 at y = 145 to 0.8 at y = 180, so y = 162.5 gives 0.4;
			// once scale passes 0.8 it stops updating.
			if (this.scale <= 0.8f) {
				this.scale = 0.8f * (this.y - this.baseY) / (180.0f - this.baseY);
			}
			// At 0.006 per millisecond, the 40 units to landing take about 6.7 seconds.
			this.y = (float) (this.y + 0.006 * MainGame.getFrameTime());
			// on landing, spawn the follow-up and remove this unit
			if (this.y >= 185.0f) {
				this.y = 185.0f;
				GameState.scoreBoard.spawn(8, this.x, this.y, this.spawnType);
				this.hp = 0;
			}
		}
	}

	@Override
	public void render(final Painter g) {
		if (this.state == 0) {
			this.animation.drawClip(g, this.x, this.y, 0.5f, 0.5f, this.scale, this.scale, 0.0f, -1);
		}
	}

	@Override
	public boolean collidesWith(final Hitbox hitbox) {
		// Only hitboxes whose priority equals GameState.bulletCount are treated as bullets and
		// cast to BossGun.
		if (hitbox.priority == GameState.bulletCount) {
			if (this.inRange((BossGun) hitbox)) {
				GameState.effectManager.spawn(0, GameState.aimX, GameState.aimY, this.scale);
				return false;
			}
			return false;
		} else {
			return false;
		}
	}
}
