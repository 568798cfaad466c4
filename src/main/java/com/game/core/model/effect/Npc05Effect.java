/*
 * Shows frame "4" of the NPC_05_01 texture, blinking, for 80 updates, then deactivates.
 */
package com.game.core.model.effect;

import com.t3.t3opengl.GameRegistry;
import com.t3.ui.Painter;

public class Npc05Effect extends BaseEffect {

	float size;
	int timer = 0;

	public Npc05Effect(float x, float y, float size) {
		this.posX = x;
		this.posY = y;
		this.size = size;
		active = 1;
	}

	@Override
	public void update() {

		timer++;
		// The timer reaches 80 on the 80th update. It is reset at the same moment that active is
		// cleared.
		if (timer >= 80) {
			timer = 0;
			active = 0;
		}

	}

	@Override
	public void draw(Painter g2) {
		// The image is shown for 21 of every 30 timer values: timer 15 draws and timer 25 hides.
		if (timer % 30 <= 20)
			g2.drawImageSized(GameRegistry.imageManager.getTexture("NPC_05_01").getFrame("4"),
					posX, posY, 0.5f, 0.5f, size, size, 0, -1);
	}

}
