/*
 * Sets GameState.isScreenShaking on creation, then plays the bombDust clip from
 * GameState.unitEffects. The effect stays active until GameState.spawnIndex equals 499.
 */
package com.game.core.model.effect;

import com.core.game.beach.GameState;
import com.t3.t3opengl.Animator;
import com.t3.t3opengl.Clip;
import com.t3.ui.Painter;

public class ProgressBurstEffect extends BaseEffect {

	Animator sprite;
	Clip texture;

	int timer;
	float scale;

	public ProgressBurstEffect(float x, float y, double scale) {

		GameState.isScreenShaking = true;

		this.timer = 0;

		posX = x;
		posY = y;
		active = 1;

		// The scale follows vertical position, not the constructor argument. At posY 300 it is 1,
		// so the clip is drawn at 3; at posY 150 it is 0.5, drawn at 1.5.
		this.scale = posY / 300;

		// setName does nothing here, so the animator never ends this effect. Only the spawnIndex
		// check in update does.
		sprite = new Animator() {
			@Override
			public void setName(String name) {

			}
		};

		texture = GameState.unitEffects.bombDust;

		sprite.setMode(0);
		sprite.setClip(texture);

	}

	@Override
	public void update() {
		sprite.advance();
		// The test is for equality, so the effect ends only on an update where spawnIndex is
		// exactly 499.
		if (GameState.spawnIndex == 499)
			active = 0;
	}

	@Override
	public void draw(Painter g2) {

		g2.setBlendMode(2);
		sprite.drawClip(g2, posX, posY, 0.5f, 1f, scale * 3f, scale * 3f, 0f,
				-1);
		g2.setBlendMode(1);

	}

}
