/*
 * Plays the bloodSplat clip from GameState.unitEffects at a fixed point, scaled five times. It
 * stays active until the animator calls setName.
 */
package com.game.core.model.effect;

import com.core.game.beach.GameState;
import com.t3.t3opengl.Animator;
import com.t3.t3opengl.Clip;
import com.t3.ui.Painter;

public class BloodSplatEffect extends BaseEffect {

	float scale;

	Clip texture;
	Animator sprite;

	public BloodSplatEffect(float x, float y, float scale) {

		this.scale = scale;

		posX = x;
		posY = y;
		active = 1;

		texture = GameState.unitEffects.bloodSplat;

		// The animator's setName callback clears active, so EffectManager.updateAll drops the
		// effect once the animator invokes it.
		sprite = new Animator() {
			@Override
			public void setName(String name) {
				active = 0;
			}
		};

		sprite.setMode(0);
		sprite.setClip(texture);

	}

	@Override
	public void update() {
		sprite.advance();

	}

	@Override
	public void draw(Painter g2) {

		g2.setBlendMode(2);
		sprite.drawClip(g2, posX, posY, 0.5f, 0.5f, scale * 5f, scale * 5f, 0f,
				-1);
		// Blend mode is set back to 1 after the clip is drawn, so later draws use mode 1 again.
		g2.setBlendMode(1);

	}

}
