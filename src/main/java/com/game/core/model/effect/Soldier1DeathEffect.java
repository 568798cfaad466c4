/*
 * Plays the soldier1Die clip from GameState.scoreBoard in animator mode 2 for 80 updates,
 * blinking, then stops the animator and deactivates.
 */
package com.game.core.model.effect;

import com.core.game.beach.GameState;
import com.t3.t3opengl.Animator;
import com.t3.t3opengl.Clip;
import com.t3.ui.Painter;

public class Soldier1DeathEffect extends BaseEffect {

	float scale;
	Animator sprite;
	Clip texture;

	int timer = 0;

	public Soldier1DeathEffect(float x, float y, double scale) {

		this.posX = x;
		this.posY = y;
		active = 1;

		// The double scale is narrowed to float and used unchanged as the draw size on both axes.
		this.scale = (float) scale;

		sprite = new Animator();
		texture =  GameState.scoreBoard.soldier1Die;
		sprite.setMode(2);

	}

	@Override
	public void update() {

		timer++;
		// The clip is attached on the first update rather than in the constructor.
		if (timer == 1)
			sprite.setClip(texture);
		sprite.advance();

		// At timer 80 the animator is stopped before active is cleared.
		if (timer >= 80) {
			timer = 0;
			sprite.stop();
			active = 0;
		}

	}

	@Override
	public void draw(Painter g2) {

		// The clip is hidden while timer % 30 is above 20, for example at timer 25.
		if (timer % 30 <= 20)
			sprite.drawClip(g2, posX, posY, 0.5f, 0.5f, scale, scale, 0,
					-1);

	}

}
