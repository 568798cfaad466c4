/*
 * Plays the bombBurst clip from GameState.unitEffects at five times the given scale. The
 * animator's setName callback clears active. The next update then stops the animator, and the
 * manager drops the effect.
 */
package com.game.core.model.effect;

import com.core.game.beach.GameState;
import com.t3.t3opengl.Animator;
import com.t3.t3opengl.Clip;
import com.t3.ui.Painter;

public class LargeBurstEffect extends BaseEffect {

	float scale;
	Animator sprite;
	Clip texture;

	public LargeBurstEffect(float x, float y, float scale) {

		posX = x;
		posY = y;
		this.scale = scale;
		active = 1;

		sprite = new Animator() {
			@Override
			public void setName(String name) {
				active = 0;
			}
		};

		texture = GameState.unitEffects.bombBurst;
		sprite.setMode(0);
		sprite.setClip(texture);

	}

	@Override
	public void update() {
		sprite.advance();

		// Checked after advance, so if advance led to setName being called, the animator is
		// stopped in that same update.
		if (active <= 0)
			sprite.stop();
	}

	@Override
	public void draw(Painter g2) {

		g2.setBlendMode(2);
		sprite.drawClip(g2, posX, posY, 0.5f, 0.5f, scale * 5f, scale * 5f, 0f,
				-1);
		g2.setBlendMode(1);

	}

}
