/*
 * Plays the soldier3Die clip from GameState.scoreBoard in animator mode 2 for 80 updates, with the
 * drawing blinking, then stops the animator and deactivates.
 */
package com.game.core.model.effect;

import com.core.game.beach.GameState;
import com.t3.t3opengl.Animator;
import com.t3.t3opengl.Clip;
import com.t3.ui.Painter;

public class Soldier3DeathEffect extends BaseEffect {

	float scale;
	Animator sprite;
	Clip texture;

	int timer = 0;

	public Soldier3DeathEffect(float x, float y, double scale) {
		this.posX = x;
		this.posY = y;
		active = 1;

		// The double scale is narrowed to float and used unchanged as the width and height passed
		// to drawClip.
		this.scale = (float) scale;

		sprite = new Animator();
		texture = GameState.scoreBoard.soldier3Die;
		sprite.setMode(2);

	}

	@Override
	public void update() {

		timer++;
		// the clip is attached on the first update, not in the constructor
		if (timer == 1)
			sprite.setClip(texture);
		sprite.advance();

		// On the 80th update the animator is stopped, the timer is reset and active is cleared, so
		// the manager frees the slot.
		if (timer >= 80) {
			timer = 0;
			sprite.stop();
			active = 0;
		}

	}

	@Override
	public void draw(Painter g2) {

		// The clip is drawn while timer % 30 is at most 20. Timer 30 (0) draws and timer 50 (20)
		// draws, but timer 51 (21) hides.
		if (timer % 30 <= 20)
			sprite.drawClip(g2, posX, posY, 0.5f, 0.5f, scale, scale, 0,
					-1);
	}

}
