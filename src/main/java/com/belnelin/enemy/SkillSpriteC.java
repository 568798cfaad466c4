/*
 * Runs an enemy that drifts sideways at a speed given to the constructor while it descends 130
 * units from its start, then attacks in place. While GameState.isBoss is set, it also shows a
 * shrinking marker and a falling strike. update handles the marker and strike timers first, then
 * scaling and movement, then death and the hit flash, and render draws from those fields. hp falls
 * through collidesWith when the aim point is inside the scaled hit box, and by 30 whenever a
 * strike reaches the unit's y. collidesWith returns false in every path.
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

public class SkillSpriteC extends Unit
{
	float effectX;
	float effectY;
	Sprite image;
	int phase;
	int phaseTimer;
	float markerScale = 2.0F;
	float effectScale;
	float counter;
	int state;
	float startX;
	float startY;
	int animTimer;
	/**
	 * Horizontal rate, applied as 0.001 * speed per unit of frame time; a negative value moves the
	 * unit left.
	 */
	float speed;
	/**
	 * Tint for drawClip: -1 normally, -65536 for three updates after a hit.
	 */
	int flashColor;
	float effectAngle;
	int flashTimer;

	public SkillSpriteC(float x, float y, double speed)
	{
		this.image = GameRegistry.lookup("dazhao2");

		this.phase = 0;
		this.phaseTimer = 0;

		this.type = ActionCodes.kindSeven;

		this.counter = 0.0F;

		this.effectScale = 1.0F;

		this.effectAngle = 0.0F;
		this.speed = (float)speed;

		this.x = x;
		this.startX = x;
		this.y = y;
		this.startY = y;
		this.flashColor = -1;
		this.flashTimer = 0;

		// Scale starts at 0 and grows with the distance fallen, so the unit and its hit box begin
		// at zero size.
		this.scale = 0.0F;
		this.hp = 40;

		this.effectA = new Animator();
		this.effectB = new Animator();
		this.sprite = GameState.scoreBoard.npc06A;
		this.attackSprite = GameState.scoreBoard.npc06B;

		this.effectA.setMode(3);
		this.effectB.setMode(3);

		this.effectA.setClip(this.sprite);
	}

	private boolean isInRange(BossGun gun)
	{
		// The box is 94 by 80, centred on (x, y) and scaled; at scale 1.2 the half-extents are
		// 56.4 and 48.
		return Math.abs(this.x - GameState.aimX) <= 94.0F * this.scale / 2.0F &&
		       Math.abs(this.y - GameState.aimY) <= 80.0F * this.scale / 2.0F;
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
				// x moves in this class, so the unit can cross 400 mid-cycle; the counter and
				// phaseTimer checks in each branch let a strike launched by the other branch keep
				// falling.
				if (this.x >= 400.0F)
				{
					if (this.counter >= 100.0F)
					{
						this.effectY += 0.6F * MainGame.getFrameTime();
						this.effectX += 0.45F * MainGame.getFrameTime();

						// The strike shrinks as it falls: (480 - effectY)/480 to the fourth power
						// is about 2.13 at -100 and 0.0625 at 240.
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
							// Right-hand start at x + 3/4 of (y + 100); y = 160 gives x + 195, and
							// the 0.45-per-0.6 drift covers those 195 over the 260 fall.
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

								// The other timer is set to 99 so that its next increment re-aims
								// at exactly 100.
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
					this.counter += 1.0F;

					this.effectAngle = -30.0F;
					// Left-hand mirror: the start lies three quarters of the fall height to the
					// left, at angle -30.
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

				// The marker follows the unit's scale with a floor of 0.5.
				if (this.scale >= 0.5F) this.markerScale = this.scale; else {
					this.markerScale = 0.5F;
				}
			}
		}
		else this.markerScale = 2.0F;
		// Grows linearly with the distance fallen: 0 at startY, 0.6 after 65 and 1.2 after 130; it
		// is recomputed on every update, before the move.
		this.scale = (1.2F * (this.y - this.startY) / 130.0F);

		if (this.state == 0)
		{
			this.effectA.advance();

			// Both axes move only in state 0: sideways by 0.001 * speed and down by 0.005 per unit
			// of frame time.
			this.x = (float)(this.x + 0.00100D * this.speed * MainGame.getFrameTime());
			this.y = (float)(this.y + 0.0050D * MainGame.getFrameTime());

			// y is not clamped here, so it can end slightly past startY + 130 and leave the scale
			// slightly above 1.2.
			if (this.y >= 130.0F + this.startY)
			{
				this.state = 1;
				this.effectB.setClip(this.attackSprite);
			}
		}
		else if (this.state == 1)
		{
			this.effectB.advance();

			this.animTimer += 1;
			// Attack beat every 40 updates, with a 0.03 swipe when swingLength is positive.
			if (this.animTimer % 40 == 0)
			{
				if (GameState.swingLength > 0.0F)
				{
					GameState.pendingSwipe = true;
					GameState.applySwipe(0.03F);
				}
			}
		}
		// Runs on every update with hp at or below zero, not only the first.
		if (this.hp <= 0)
		{
			GameState.unitEffects.spawn(6, this.x, this.y, this.scale);
			GameState.unitEffects.spawn(9, this.x, this.y - 30.0F * this.scale, this.scale);

			GameState.startTimer(15);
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
		if (this.state == 0) {
			this.effectA.drawClip(painter, this.x, this.y, 0.5F, 0.5F, this.scale, this.scale, 0.0F, this.flashColor);
		}
		else {
			this.effectB.drawClip(painter, this.x, this.y, 0.5F, 0.5F, this.scale, this.scale, 0.0F, this.flashColor);
		}
		if (GameState.isBoss)
		{
			painter.drawImageSized(GameRegistry.lookup("dazhao2Bt"), this.effectX, this.effectY, 0.5F, 1.0F, this.effectScale, this.effectScale, this.effectAngle, -1);

			if (this.phase == 0)
			{
				painter.drawImageSized(this.image, this.x, this.y, 0.5F, 0.5F, this.markerScale, this.markerScale, 0.0F, -1);
			}
			else if (this.phase == 1) {
				// Blink: with one timer at 0, the marker hides on counts 0–9 of every 30.
				if ((this.phaseTimer % 30 >= 10) || (this.counter % 30.0F >= 10.0F))
				{
					painter.drawImageSized(this.image, this.x, this.y, 0.5F, 0.5F, this.markerScale, this.markerScale, 0.0F, -1);
				}
			}
		}
	}

	@Override
	public boolean collidesWith(Hitbox gun) {
		if (gun.priority == GameState.bulletCount) {
			if (isInRange((BossGun)gun)) {
				GameState.effectManager.spawn(0, GameState.aimX, GameState.aimY, this.scale);

				// Truncating cast: hp 40 minus 12.7 gives 27.
				this.hp = (int)(this.hp - GameState.shotDamage);
				this.flashColor = -65536;
				if (this.hp <= 0) {
					// A killing hit clears every occupied slot of effectManager.effects, including
					// the hit effect spawned above.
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
