/*
 * Shows frame "4" of the NPC_07_01 texture, blinking, for 80 updates, then deactivates.
 */
package com.game.core.model.effect;

import com.t3.t3opengl.GameRegistry;
import com.t3.ui.Painter;

public class Npc07Effect extends BaseEffect {

	float size;
	int timer = 0;

	public Npc07Effect(float x, float y, float size) {
		posX = x;
		posY = y;
		this.size = size;
		active = 1;
	}

	@Override
	public void update() {

		timer++;

		// After 80 increments the effect ends, and the manager nulls its slot in the same
		// updateAll pass.
		if (timer >= 80) {
			timer = 0;
			active = 0;
		}

	}

	@Override
	public void draw(Painter g2) {

		// The image is hidden while timer % 30 is 21 to 29. Timer 10 draws and timer 29 hides.
		if (timer % 30 <= 20)
			g2.drawImageSized(GameRegistry.imageManager.getTexture("NPC_07_01").getFrame("4"),
					posX, posY, 0.5f, 0.5f, size, size, 0, -1);

	}

}
