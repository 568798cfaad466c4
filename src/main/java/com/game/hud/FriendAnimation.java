/*
 * Animates and draws the friend sprites for stages 1, 2, 9 and 10; in any other stage both methods
 * do nothing. update moves a drifting image and a bobbing one by MainGame.getFrameTime() and
 * advances counters, and draw reads the same fields to choose images and positions.
 */
package com.game.hud;

import com.core.game.beach.GameState;
import com.t3.t3opengl.Engine;
import com.t3.t3opengl.MainGame;
import com.t3.ui.Painter;

public class FriendAnimation
{
	private int frameCounter;
	/**
	 * Stays 0 while Friend_04 is crossing; after cloudX passes -500 it counts one per update, and
	 * at 500 both it and the position restart.
	 */
	private int cycleCount;
	float cloudX = 900.0F;
	float friend4Y = 460.0F;
	float friend3X = 100.0F;
	float friend3Y = 450.0F;
	int moveState = 0;
	/**
	 * Counts updates held at an end of the bob; each state change resets it, so it is 0 while
	 * friend3Y moves.
	 */
	int moveTimer = 0;

	public FriendAnimation()
	{
		this.cloudX = 900.0F;
		this.friend4Y = 460.0F;
		this.friend3X = 100.0F;
		this.friend3Y = 450.0F;
		this.moveState = 0;
		this.moveTimer = 0;
	}

	public void update() {
		if ((GameState.stage == 1) || (GameState.stage == 2)) {
			this.frameCounter += 1;
			// With a frame time of 16 this moves 6.4 per update, about 219 updates to go from 900
			// to -500.
			this.cloudX = ((float)(this.cloudX - 0.4D * MainGame.getFrameTime()));
			if (this.cloudX <= -500.0F) {
				this.cycleCount += 1;
				if (this.cycleCount >= 500) {
					this.cycleCount = 0;
					this.cloudX = 900.0F;
					this.friend4Y = 460.0F;
				}
			}if (this.moveState == 0) {
				this.friend3Y = ((float)(this.friend3Y + 0.1D * MainGame.getFrameTime()));
				if (this.friend3Y >= 485.0F) {
					this.friend3Y = 485.0F;
					this.moveTimer += 1;
					if (this.moveTimer >= 100) {
						this.moveTimer = 0;
						this.moveState = 1;
					}
				}
			} else if (this.moveState == 1) {
				this.friend3Y = ((float)(this.friend3Y - 0.1D * MainGame.getFrameTime()));
				if (this.friend3Y <= 450.0F) {
					this.friend3Y = 450.0F;
					this.moveTimer += 1;
					if (this.moveTimer >= 200) {
						this.moveTimer = 0;
						this.moveState = 0;
					}
				}
			}
		}
		else if ((GameState.stage == 9) || (GameState.stage == 10)) {
			// Same steps as stages 1 and 2, on the same fields.
			this.frameCounter += 1;
			this.cloudX = ((float)(this.cloudX - 0.4D * MainGame.getFrameTime()));
			if (this.cloudX <= -500.0F) {
				this.cycleCount += 1;
				if (this.cycleCount >= 500) {
					this.cycleCount = 0;
					this.cloudX = 900.0F;
					this.friend4Y = 460.0F;
				}
			}if (this.moveState == 0) {
				this.friend3Y = ((float)(this.friend3Y + 0.1D * MainGame.getFrameTime()));
				if (this.friend3Y >= 485.0F) {
					this.friend3Y = 485.0F;
					this.moveTimer += 1;
					if (this.moveTimer >= 100) {
						this.moveTimer = 0;
						this.moveState = 1;
					}
				}
			} else if (this.moveState == 1) {
				this.friend3Y = ((float)(this.friend3Y - 0.1D * MainGame.getFrameTime()));
				if (this.friend3Y <= 450.0F) {
					this.friend3Y = 450.0F;
					this.moveTimer += 1;
					if (this.moveTimer >= 200) {
						this.moveTimer = 0;
						this.moveState = 0;
					}
				}
			}
		}
	}

	public void draw(Painter paramPainter) {
		if ((GameState.stage == 1) || (GameState.stage == 2)) {
			paramPainter.drawImageSized(Engine.lookup("Friend_02"), 550.0F, 450.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
			// As moveTimer is 0 during movement, this fires only in the hold at 450, at counts 55
			// to 59, 115 to 119 and 175 to 179.
			if ((this.moveState == 1) && (this.moveTimer % 60 >= 55)) {
				paramPainter.drawImageSized(Engine.lookup("fire_friend"), 154.0F, 390.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
			}
			paramPainter.drawImageSized(Engine.lookup("Friend_03"), this.friend3X, this.friend3Y, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
			// Hidden during the 500-update wait.
			if (this.cycleCount == 0) {
				paramPainter.drawImageSized(Engine.lookup("Friend_04"), this.cloudX + 80.0F, this.friend4Y, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
			}
			// Remainders 0 to 70 of every 100 show Friend_01_01; from 71 to 99 it still shows when
			// frameCounter % 13 is below 8, so 78 keeps it and 73 swaps to Friend_01_02.
			if ((this.frameCounter % 100 <= 70) || (this.frameCounter % 13 < 8)) {
				paramPainter.drawImageSized(Engine.lookup("Friend_01_01"), 750.0F, 400.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
			}
			else
			{
				paramPainter.drawImageSized(Engine.lookup("Friend_01_02"), 750.0F, 400.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
			}
		} else if ((GameState.stage == 9) || (GameState.stage == 10)) {
			paramPainter.drawImageSized(Engine.lookup("Friend_02"), 550.0F, 450.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
			if ((this.moveState == 1) && (this.moveTimer % 60 >= 55)) {
				paramPainter.drawImageSized(Engine.lookup("fire_friend"), 154.0F, 390.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
			}
			paramPainter.drawImageSized(Engine.lookup("Friend_03"), this.friend3X, this.friend3Y, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
			if (this.cycleCount == 0) {
				paramPainter.drawImageSized(Engine.lookup("Friend_04"), this.cloudX + 80.0F, this.friend4Y, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
			}
			if ((this.frameCounter % 100 <= 70) || (this.frameCounter % 13 < 8)) {
				paramPainter.drawImageSized(Engine.lookup("Friend_01_01"), 750.0F, 400.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
			}
			else
			{
				paramPainter.drawImageSized(Engine.lookup("Friend_01_02"), 750.0F, 400.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
			}
		}
	}
}
