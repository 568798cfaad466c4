/*
 * Drives a descending enemy that alternates walking and attacking, plus a marker and a falling
 * strike that are shown only while GameState.isBoss is set. Each update first runs the marker and
 * strike timers, then rescales and moves the unit, then handles death and the hit flash. render
 * reads the same fields, so it draws whatever the last update left. hp drops in two ways:
 * collidesWith subtracts GameState.shotDamage when the aim point falls inside the scaled hit box,
 * and each strike that falls to the unit's y removes 30. collidesWith returns false in every path.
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

public class BigSkillSprite extends Unit
{
	/**
	 * Position of the strike image, which render draws with anchor (0.5, 1.0).
	 */
	float effectX, effectY;
	Sprite image;
	/**
	 * 0 while the marker shrinks, 1 once the strike cycle runs; nothing in this class sets it back
	 * to 0.
	 */
	int phase;
	/**
	 * Frame count for strikes from the right, used while x is at least 400; counter does the same
	 * job for x below 400.
	 */
	int phaseTimer;
	/**
	 * Starts at 2.0 and goes back to 2.0 on any update where isBoss is false.
	 */
	float markerScale = 2.0F;
	float effectScale;
	float counter;
	int animTimer;
	float startY;
	float effectAngle;
	/**
	 * 0 means walking with effectA and 1 means an attack pause with effectB; it is only consulted
	 * while y is below 280.
	 */
	int state;
	int stateTimer;
	int flashTimer;
	/**
	 * Tint passed to both animators: -1 normally, -65536 for three updates after a hit.
	 */
	int flashColor;

	public BigSkillSprite(float x, float y)
	{
		this.image = GameRegistry.lookup("dazhao2");

		this.phase = 0;
		this.phaseTimer = 0;

		this.type = ActionCodes.kindSeven;
		this.effectY = -100.0F;

		this.effectScale = 1.0F;
		this.counter = 0.0F;
		this.effectScale = 1.0F;
		this.effectAngle = 0.0F;

		this.flashColor = -1;
		this.flashTimer = 0;

		this.state = 0;

		this.startY = y;

		this.stateTimer = 0;
		this.animTimer = 0;

		this.x = x;
		this.y = y;

		this.hp = 40;

		this.coins = 0;
		this.scale = 0.1F;

		this.sprite = GameState.scoreBoard.tankA;
		this.attackSprite = GameState.scoreBoard.tankB;

		this.effectA = new Animator();
		this.effectB = new Animator();

		// effectB gets no clip here; it receives attackSprite on the first attack beat.
		this.effectA.setMode(3);
		this.effectB.setMode(0);

		this.effectA.setClip(this.sprite);
	}

	/**
	 * True when the point (aimX, aimY) lies inside a 228 by 120 box scaled with the
	 * sprite. At scale 0.5 the half-extents are 57 and 30.
	 */
	private boolean isInRange(BossGun gun)
	{
		return Math.abs(this.x - GameState.aimX) <= 228.0F * this.scale / 2.0F &&
		       Math.abs(this.y - GameState.aimY) <= 120.0F * this.scale / 2.0F;
	}

	@Override
	public void update()
	{
		if (GameState.isBoss)
		{
			if (this.phase == 0)
			{
				// Shrink the target marker down to the sprite's scale
				this.markerScale = (float)(this.markerScale - 0.0010D * MainGame.getFrameTime());

				if ((this.markerScale <= this.scale) || (this.markerScale <= 0.5F)) {
					this.phase = 1;
				}
			}
			else if (this.phase == 1)
			{
				if (this.effectScale <= 0.5F) {
					this.effectScale = 0.5F;
				}
				if (this.x >= 400.0F)
				{
					if (this.counter >= 100.0F)
					{
						// counter already past 100 means a strike from the left cycle is in
						// flight, so it keeps falling rightward here instead of a right-hand
						// strike starting.
						this.effectY += 0.6F * MainGame.getFrameTime();
						this.effectX += 0.45F * MainGame.getFrameTime();

						// Fourth power of the remaining distance to 480: effectY -100 gives
						// (580/480)^4 ≈ 2.13 and effectY 240 gives 0.5^4 = 0.0625, so the strike
						// shrinks as it falls.
						this.effectScale = ((480.0F - this.effectY) / 480.0F) * ((480.0F - this.effectY) / 480.0F) * ((480.0F - this.effectY) / 480.0F) * ((480.0F - this.effectY) / 480.0F);

						if (this.effectY >= this.y)
						{
							this.hp -= 30;
							this.effectY = -100.0F;
							this.effectX = (this.x - (this.y + 100.0F) / 4.0F * 3.0F);

							// Dropping the other timer to 99 makes its next increment land on
							// exactly 100, which re-aims its start point.
							if (this.phaseTimer >= 100) {
								this.phaseTimer = 99;
							}
						}
					}
					else
					{
						this.phaseTimer += 1;

						this.effectAngle = 30.0F;
						if (this.phaseTimer == 100) {
							// Start point is x plus three quarters of the fall height. With y =
							// 200 the fall is 300, so effectX starts 225 to the right, and moving
							// 0.45 sideways per 0.6 down covers those 225 just as effectY reaches
							// y.
							this.effectX = (this.x + (this.y + 100.0F) / 4.0F * 3.0F);
						}
						if (this.phaseTimer > 100)
						{
							this.effectY += 0.6F * MainGame.getFrameTime();
							this.effectX -= 0.45F * MainGame.getFrameTime();

							this.effectScale = ((480.0F - this.effectY) / 480.0F) * ((480.0F - this.effectY) / 480.0F) * ((480.0F - this.effectY) / 480.0F) * ((480.0F - this.effectY) / 480.0F);

							if (this.effectY >= this.y)
							{
								this.hp -= 30;
								this.effectY = -100.0F;
								this.effectX = (this.x + (this.y + 100.0F) / 4.0F * 3.0F);

								if (this.counter >= 100.0F) {
									this.counter = 99.0F;
								}
							}
						}
					}
				}
				else
				{
					// phaseTimer at or past 100 means the right-hand cycle has launched; here the
					// strike advances rightward and resets to the left start.
					if (this.phaseTimer >= 100)
					{
						this.effectY += 0.6F * MainGame.getFrameTime();
						this.effectX += 0.45F * MainGame.getFrameTime();

						this.effectScale = ((480.0F - this.effectY) / 480.0F) * ((480.0F - this.effectY) / 480.0F) * ((480.0F - this.effectY) / 480.0F) * ((480.0F - this.effectY) / 480.0F);

						if (this.effectY >= this.y)
						{
							this.hp -= 30;
							this.effectY = -100.0F;
							this.effectX = (this.x - (this.y + 100.0F) / 4.0F * 3.0F);

							if (this.counter >= 100.0F) {
								this.counter = 99.0F;
							}
						}
					}
					this.counter += 1.0F;

					this.effectAngle = -30.0F;
					// Mirror of the right-hand cycle: the start lies three quarters of the fall
					// height to the left, and the -30 angle tilts the image the other way.
					if (this.counter == 100.0F) {
						this.effectX = (this.x - (this.y + 100.0F) / 4.0F * 3.0F);
					}
					if (this.counter > 100.0F)
					{
						this.effectY += 0.6F * MainGame.getFrameTime();
						this.effectX += 0.45F * MainGame.getFrameTime();

						this.effectScale = ((480.0F - this.effectY) / 480.0F) * ((480.0F - this.effectY) / 480.0F) * ((480.0F - this.effectY) / 480.0F) * ((480.0F - this.effectY) / 480.0F);

						if (this.effectY >= this.y)
						{
							this.hp -= 30;
							this.effectY = -100.0F;
							this.effectX = (this.x - (this.y + 100.0F) / 4.0F * 3.0F);

							if (this.phaseTimer >= 100) {
								this.phaseTimer = 99;
							}
						}
					}
				}

				// Once the cycle runs, the marker follows the unit's scale but never drops below
				// 0.5.
				if (this.scale >= 0.5F) this.markerScale = this.scale; else {
					this.markerScale = 0.5F;
				}
			}
		}
		else this.markerScale = 2.0F;

		// Grows linearly from 0.1 at startY to 0.9 at y = 280, so it is 0.5 halfway down.
		this.scale = (0.1F + 0.8F * (this.y - this.startY) / (280.0F - this.startY));

		if (this.y < 280.0F)
		{
			if (this.state == 0)
			{
				this.effectA.advance();
				// y advances only in state 0, so the unit stands still during attack pauses.
				this.y = (float)(this.y + 0.00500D * MainGame.getFrameTime());

				this.stateTimer += 1;
				// 250 updates of walking, then an attack pause.
				if (this.stateTimer >= 250)
				{
					this.stateTimer = 0;
					this.state = 1;
				}
			}
			else if (this.state == 1)
			{
				this.effectB.advance();

				this.animTimer += 1;
				// Within the 100-update pause, attack beats fall on animTimer 40 and 80.
				if (this.animTimer <= 100)
				{
					if (this.animTimer % 40 == 0)
					{
						this.effectB.setClip(this.attackSprite);
						if (GameState.swingLength > 0.0F)
						{
							GameState.pendingSwipe = true;
							GameState.applySwipe(0.02F);
						}
					}
				}
				// animTimer resets so the next pause beats at 40 and 80 again.
				if (this.animTimer > 100)
				{
					this.animTimer = 0;
					this.state = 0;
				}
			}
		}
		else
		{
			// Clamped at 280, walking stops and the unit attacks every 50 updates, counting on
			// from whatever animTimer held.
			this.y = 280.0F;
			if (this.effectA != null) {
				this.effectA.stop();
			}
			this.effectB.advance();

			this.animTimer += 1;
			if (this.animTimer % 50 == 0)
			{
				this.effectB.setClip(this.attackSprite);
				if (GameState.swingLength > 0.0F)
				{
					GameState.pendingSwipe = true;
					GameState.applySwipe(0.02F);
				}
			}
		}
		// Runs on every update where hp is at or below zero, including drops caused by a landed
		// strike above.
		if (this.hp <= 0)
		{
			GameState.unitEffects.spawn(1, this.x, this.y, this.scale);
			GameState.unitEffects.spawn(9, this.x, this.y - 30.0F * this.scale, this.scale);

			GameState.startTimer(20);
			GameState.reserveCountB -= 1;
			GameState.reserveCountA -= 1;
		}
		// Red hit tint lasts a few frames
		if (this.flashColor == -65536)
		{
			this.flashTimer += 1;
			if (this.flashTimer >= 3)
			{
				this.flashTimer = 0;
				this.flashColor = -1;
			}
		}
	}

	@Override
	public void render(Painter painter)
	{
		if (this.y < 280.0F)
		{
			this.effectA.drawClip(painter, this.x, this.y, 0.5F, 0.5F, this.scale, this.scale, 0.0F, this.flashColor);
			this.effectB.drawClip(painter, this.x, this.y, 0.5F, 0.5F, this.scale, this.scale, 0.0F, this.flashColor);
		}
		else if (this.y >= 280.0F) {
			this.effectB.drawClip(painter, this.x, this.y, 0.5F, 0.5F, this.scale, this.scale, 0.0F, this.flashColor);
		}
		if (GameState.isBoss)
		{
			// The strike is drawn on every frame while isBoss is set, including phase 0, where it
			// still sits at its starting effectY of -100.
			painter.drawImageSized(GameRegistry.lookup("dazhao2Bt"), this.effectX, this.effectY, 0.5F, 1.0F, this.effectScale, this.effectScale, this.effectAngle, -1);

			if (this.phase == 0)
			{
				painter.drawImageSized(this.image, this.x, this.y, 0.5F, 0.5F, this.markerScale, this.markerScale, 0.0F, -1);
			}
			else if (this.phase == 1) {
				// Blink: with one timer counting and the other at 0, the marker hides on counts
				// 0–9 of every 30; at count 35, for example, 35 % 30 = 5 hides it.
				if ((this.phaseTimer % 30 >= 10) || (this.counter % 30.0F >= 10.0F))
				{
					painter.drawImageSized(this.image, this.x, this.y, 0.5F, 0.5F, this.markerScale, this.markerScale, 0.0F, -1);
				}
			}
		}
	}

	@Override
	public boolean collidesWith(Hitbox gun) {
		// Only bullets whose priority equals GameState.bulletCount are tested. Damage is
		// shotDamage truncated to an int.
		if (gun.priority == GameState.bulletCount) {
			if (isInRange((BossGun)gun)) {
				GameState.effectManager.spawn(0, GameState.aimX, GameState.aimY, this.scale);

				// For example, hp 40 hit by 12.7 becomes 27.
				this.hp = (int)(this.hp - GameState.shotDamage);
				this.flashColor = -65536;
				if (this.hp <= 0) {
					// A killing hit empties every occupied slot of effectManager.effects,
					// including the hit effect spawned just above.
					for (int i = 0; i < GameState.effectManager.capacity; i++) {
						if (GameState.effectManager.effects[i] != null) {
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
