/*
 * Runs a descending enemy that walks to y = 280 and then attacks in place, with a shrinking marker
 * and a falling strike that appear only while GameState.isBoss is set. update advances the marker
 * and strike timers first, then the walk in state 0 or the attack beats in state 1, then death and
 * the hit flash. render draws from the fields that update leaves. hp drops through collidesWith
 * when the aim point is inside the scaled hit box, and by 30 each time a falling strike reaches
 * the unit's y. collidesWith returns false in every path.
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

public class SkillSpriteB2 extends Unit
{
	float effectX;
	float effectY;
	Sprite image;
	int phase;
	int phaseTimer;
	float markerScale = 2.0F;
	float effectScale;
	float counter;
	int animTimer;
	float startY;
	float effectAngle;
	/**
	 * Tint passed to drawClip: -1 normally, -65536 for three updates after a hit.
	 */
	int hitFlash;
	int flashColor;

	/**
	 * 0 means walking with effectA and 1 means attacking in place with effectB; once it is 1 it
	 * stays 1.
	 */
	int state;

	int flashTimer;

	public SkillSpriteB2(float x, float y)
	{
		this.image = GameRegistry.lookup("dazhao2");

		this.phase = 0;
		this.phaseTimer = 0;

		this.type = ActionCodes.kindSeven;

		this.counter = 0.0F;

		this.effectScale = 1.0F;

		this.effectAngle = 0.0F;

		this.flashColor = 0;
		this.hitFlash = -1;
		this.flashTimer = 0;

		this.coins = 0;

		this.animTimer = 0;

		this.x = x;
		this.y = y;

		this.startY = y;

		this.hp = 40;

		this.coins = 0;
		this.scale = 0.1F;

		this.sprite = GameState.scoreBoard.tankA;
		this.attackSprite = GameState.scoreBoard.tankB;

		this.effectA = new Animator();
		this.effectB = new Animator();

		this.effectA.setMode(3);
		this.effectB.setMode(3);

		this.effectA.setClip(this.sprite);
		this.state = 0;
	}

	/**
	 * The box is 102 by 108, centred on (x, y) and scaled; at scale 0.9 the half-extents are 45.9
	 * and 48.6.
	 */
	private boolean isInRange(BossGun gun)
	{
		return Math.abs(this.x - GameState.aimX) <= 102.0F * this.scale / 2.0F &&
		       Math.abs(this.y - GameState.aimY) <= 108.0F * this.scale / 2.0F;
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

				// Phase 1 begins when the marker reaches 0.5 or the current scale; starting from
				// 2.0, the 0.5 floor takes 1500 units of frame time.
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
						// flight; it keeps falling here instead of a right-hand strike starting.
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
					else
					{
						this.phaseTimer += 1;

						this.effectAngle = 30.0F;
						if (this.phaseTimer == 100) {
							// Right-hand start at x + 3/4 of (y + 100). For y = 280 that is x +
							// 285, which the 0.45-per-0.6 drift covers exactly over the 380 fall.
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

								// Setting the other timer to 99 lets its next increment land on
								// exactly 100 and re-aim.
								if (this.counter >= 100.0F) {
									this.counter = 99.0F;
								}
							}
						}
					}
				}
				else
				{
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
					// Left-hand cycle for x below 400: it aims at counter 100, then falls
					// rightward at the -30 angle.
					this.counter = (1.0F + this.counter);

					this.effectAngle = -30.0F;
					if (this.counter == 100.0F) {
						this.effectX = (this.x - (this.y + 100.0F) / 4.0F * 3.0F);
					}
					if (this.counter > 100.0F)
					{
						this.effectY += 0.6F * MainGame.getFrameTime();
						this.effectX += 0.45F * MainGame.getFrameTime();

						// (480 - effectY)/480 to the fourth power; at effectY = 280 that is
						// (200/480)^4 ≈ 0.030.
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

				// The marker follows the unit's scale with a floor of 0.5.
				if (this.scale >= 0.5F) this.markerScale = this.scale; else {
					this.markerScale = 0.5F;
				}
			}
		}
		else this.markerScale = 2.0F;
		if (this.state == 0)
		{
			this.effectA.advance();

			// Scale uses y from before this update's move, so it lags one step; it rises from 0.1
			// toward 0.9 and keeps its last value in state 1.
			this.scale = (0.1F + 0.8F * (this.y - this.startY) / (280.0F - this.startY));
			this.y = (float)(this.y + 0.00700D * MainGame.getFrameTime());

			if (this.y >= 280.0F)
			{
				this.y = 280.0F;
				this.state = 1;
				// The attack clip is set once here, before state 1 starts advancing it.
				this.effectB.setClip(this.attackSprite);
			}
		}
		else if (this.state == 1)
		{
			this.effectB.advance();

			this.animTimer += 1;
			// Attack beat every 50 updates; the swipe applies only when swingLength is positive.
			if (this.animTimer % 50 == 0)
			{
				if (GameState.swingLength > 0.0F)
				{
					GameState.pendingSwipe = true;
					GameState.applySwipe(0.02F);
				}
			}
		}
		// Evaluated on every update while hp is at or below zero, whether the drop came from
		// collidesWith or from a landed strike.
		if (this.hp <= 0)
		{
			GameState.unitEffects.spawn(1, this.x, this.y, this.scale);
			GameState.unitEffects.spawn(9, this.x, this.y - 30.0F * this.scale, this.scale);

			GameState.startTimer(15);
			GameState.reserveCountB -= 1;
			GameState.reserveCountA -= 1;
		}
		// Red hit tint lasts a few frames
		if (this.hitFlash == -65536)
		{
			this.flashTimer += 1;

			if (this.flashTimer >= 3)
			{
				this.flashTimer = 0;
				this.hitFlash = -1;
			}
		}
	}

	@Override
	public void render(Painter g)
	{
		if (this.state == 0) {
			this.effectA.drawClip(g, this.x, this.y, 0.5F, 0.5F, this.scale, this.scale, 0.0F, this.hitFlash);
		}
		if (this.state == 1) {
			this.effectB.drawClip(g, this.x, this.y, 0.5F, 0.5F, this.scale, this.scale, 0.0F, this.hitFlash);
		}
		if (GameState.isBoss)
		{
			g.drawImageSized(GameRegistry.lookup("dazhao2Bt"), this.effectX, this.effectY, 0.5F, 1.0F, this.effectScale, this.effectScale, this.effectAngle, -1);

			if (this.phase == 0)
			{
				g.drawImageSized(this.image, this.x, this.y, 0.5F, 0.5F, this.markerScale, this.markerScale, 0.0F, -1);
			}
			else if (this.phase == 1) {
				// With one timer counting and the other at 0, the marker shows on counts 10–29 of
				// every 30 and hides on counts 0–9.
				if ((this.phaseTimer % 30 >= 10) || (this.counter % 30.0F >= 10.0F))
				{
					g.drawImageSized(this.image, this.x, this.y, 0.5F, 0.5F, this.markerScale, this.markerScale, 0.0F, -1);
				}
			}
		}
	}

	@Override
	public boolean collidesWith(Hitbox prj)
	{
		if (prj.priority == GameState.bulletCount) {
			if (isInRange((BossGun)prj))
			{
				// Damage and the hit effect apply only while hp is above zero, so a hit on a dead
				// unit spawns no hit effect.
				if (this.hp > 0)
				{
					GameState.effectManager.spawn(0, GameState.aimX, GameState.aimY, this.scale);

					// Truncating cast: hp 40 minus 7.5 gives 32.
					this.hp = (int)(this.hp - GameState.shotDamage);
					this.hitFlash = -65536;
				}
				if (this.hp <= 0)
				{
					// A killing hit clears every occupied slot of effectManager.effects.
					for (int i = 0; i < GameState.effectManager.capacity; i++)
					{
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
