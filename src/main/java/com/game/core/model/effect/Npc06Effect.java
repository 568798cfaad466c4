/*
 * Shows frame "5" of the NPC_06_01 texture, blinking, for 80 updates, then clears active.
 */
package com.game.core.model.effect;

import com.t3.t3opengl.GameRegistry;
import com.t3.ui.Painter;

public class Npc06Effect extends BaseEffect {

	int timer = 0;
	float size;

	public Npc06Effect(float x, float y, float size) {

		this.posX = x;
		this.posY = y;
		this.size = size;
		active = 1;

	}

	@Override
	public void update() {
		timer++;

		// On the 80th update, active is cleared and the timer goes back to 0.
		if (timer >= 80) {
			timer = 0;
			active = 0;
		}

	}

	@Override
	public void draw(Painter g2) {

		// Timer values 0 to 20 of each 30 draw the image. For example, 50 % 30 is 20 and draws,
		// while 52 % 30 is 22 and hides.
		if (timer % 30 <= 20)
			g2.drawImageSized(GameRegistry.imageManager.getTexture("NPC_06_01").getFrame("5"),
					posX, posY, 0.5f, 0.5f, size, size, 0, -1);

	}

}
