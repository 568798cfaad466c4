/*
 * Shows frame "3" of the NPC_08_01 texture, blinking, for 80 updates, then clears active.
 */
package com.game.core.model.effect;

import com.t3.t3opengl.GameRegistry;
import com.t3.ui.Painter;

public class Npc08Effect extends BaseEffect {

	float size;
	int timer = 0;

	public Npc08Effect(float x, float y, float size) {

		this.posX = x;
		this.posY = y;
		this.size = size;
		active = 1;

	}

	@Override
	public void update() {
		timer++;

		// The effect lives for exactly 80 update calls, counted from timer 0.
		if (timer >= 80) {
			timer = 0;
			active = 0;
		}

	}

	@Override
	public void draw(Painter g2) {

		// The image is visible for 21 of every 30 updates. Timer 60 (60 % 30 = 0) draws and timer
		// 85 (85 % 30 = 25) hides.
		if (timer % 30 <= 20)
			g2.drawImageSized(GameRegistry.imageManager.getTexture("NPC_08_01").getFrame("3"),
					posX, posY, 0.5f, 0.5f, size, size, 0, -1);

	}

}
