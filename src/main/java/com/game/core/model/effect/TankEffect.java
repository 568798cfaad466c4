/*
 * Shows frame "5" of the npc_tank_01 texture for 120 updates, steadily for the first 60 and then
 * blinking, then deactivates.
 */
package com.game.core.model.effect;

import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.Sprite;
import com.t3.ui.Painter;

public class TankEffect extends BaseEffect {

	/**
	 * The sprite is fetched from the registry each time a TankEffect is created.
	 */
	Sprite image = GameRegistry.imageManager.getTexture("npc_tank_01").getFrame("5");
	float scale;
	int timer;

	public TankEffect(float x, float y, float scale) {
		this.posX = x;
		this.posY = y;
		this.scale = scale;
		active = 1;
		timer = 0;

	}

	@Override
	public void update() {

		timer++;

		// The effect lasts 120 updates, longer than the 80 used by the other timed effects.
		if (timer >= 120) {
			active = 0;
			timer = 0;

		}

	}

	@Override
	public void draw(Painter g2) {

		// Timer 0 to 60 always draws. After that, the image draws only while timer % 20 is at most
		// 10: timer 75 (15) hides and timer 85 (5) shows.
		if (this.timer <= 60)
			g2.drawImageSized(image, posX, posY, 0.5f, 0.5f, scale, scale, 0,
					-1);
		else if (this.timer > 60 && timer % 20 <= 10)
			g2.drawImageSized(image, posX, posY, 0.5f, 0.5f, scale, scale, 0,
					-1);

	}

}
