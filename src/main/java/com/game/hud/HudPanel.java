/*
 * Draws the in-game HUD from GameState values and runs two short effects: a timed reset of the
 * head tint and a shrinking coin-number scale. update changes GameState.flashColor,
 * GameState.coinNumberScale and this panel's own tint, which draw then reads.
 */
package com.game.hud;

import com.core.game.beach.GameState;
import com.t3.t3opengl.Engine;
import com.t3.t3opengl.MainGame;
import com.t3.ui.Painter;

public class HudPanel
{
	/**
	 * Tint for the coin number only, separate from GameState.flashColor, which tints the head
	 * image; -1 when no effect runs.
	 */
	int flashColor;
	int flashTimer = 0;

	public HudPanel()
	{
		this.flashColor = -1;
	}

	public void update() {
		// A GameState.flashColor of -65536 is kept for three updates and then set back to -1.
		if (GameState.flashColor == -65536) {
			flashTimer += 1;
			if (flashTimer >= 3) {
				flashTimer = 0;
				GameState.flashColor = -1;
			}
		}
		if (GameState.coinNumberScale != 1.0F)
		{
			flashColor = -26368;
			// Eases the scale back toward 1 with -26368 as the number tint meanwhile; from 1.5
			// with a frame time of 16 it goes 1.34, 1.18, 1.02, then clamps to 1.
			GameState.coinNumberScale = ((float)(GameState.coinNumberScale - 0.01D * MainGame.getFrameTime()));
			if (GameState.coinNumberScale <= 1.0F)
			{
				GameState.coinNumberScale = 1.0F;
				flashColor = -1;
			}
		}
	}

	public void draw(Painter paramPainter)
	{
		paramPainter.drawImageSized(Engine.lookup("armor"), 48.0F, 39.0F, 0.0F, 0.0F, 0.7F * GameState.armorLength, 0.7F, 0.0F, -1);
		// swingLength is divided by 3 so its reset value of 3.0 gives the same 0.7 factor as the
		// other images; 1.5 gives 0.35.
		paramPainter.drawImageSized(Engine.lookup("HP"), 50.0F, 22.0F, 0.0F, 0.0F, 0.7F * (GameState.swingLength / 3.0F), 0.7F, 0.0F, -1);
		paramPainter.drawImageSized(Engine.lookup("head"), 4.0F, 4.0F, 0.0F, 0.0F, 0.7F, 0.72F, 0.0F, GameState.flashColor);

		paramPainter.drawImageSized(Engine.lookup("HP_Solt"), 0.0F, 0.0F, 0.0F, 0.0F, 0.7F, 0.7F, 0.0F, -1);
		
		//Gold amount
		paramPainter.drawImageSized(Engine.lookup("coin_solt"), 130.0F, 100.0F, 1.0F, 1.0F, 0.7F, 0.7F, 0.0F, -1);
		paramPainter.drawImageSized(Engine.lookup("X"), 35.0F, 83.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
		paramPainter.drawImageSized(Engine.lookup("tag"), 18.0F, 85.0F, 0.5F, 0.5F, 0.6F, 0.6F, 0.0F, -1);
		
		paramPainter.drawNumber(Engine.lookup("numberN"), 95.0F, 83.0F, 0.7F, 0.5F, GameState.coinNumberScale, GameState.coinNumberScale, 0.0F, GameState.coinNum, 0.0F, flashColor);

		paramPainter.drawNumber(Engine.lookup("numberN"), 90.0F, 200.0F, 0.1F, 0.5F, 1.0F, 1.0F, 0.0F, GameState.fireHelpCount, 0.0F, -1);
		paramPainter.drawNumber(Engine.lookup("numberN"), 90.0F, 280.0F, 0.1F, 0.5F, 1.0F, 1.0F, 0.0F, GameState.fireFightCount, 0.0F, -1);
		paramPainter.drawNumber(Engine.lookup("numberN"), 90.0F, 350.0F, 0.1F, 0.5F, 1.0F, 1.0F, 0.0F, GameState.shouLeiCount, 0.0F, -1);
		// bottom right corner: potions and armor
		paramPainter.drawNumber(Engine.lookup("numberN"), 720.0F, 192.0F, 0.1F, 0.5F, 1.0F, 1.0F, 0.0F, GameState.medikitCount, 0.0F, -1);
		paramPainter.drawImageSized(Engine.lookup("arrmorBtn"), 750.0F, 250.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
		paramPainter.drawNumber(Engine.lookup("numberN"), 720.0F, 285.0F, 0.1F, 0.5F, 1.0F, 1.0F, 0.0F, GameState.armorCount, 0.0F, -1);
	}
}
