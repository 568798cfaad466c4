/*
 * Draws one result image centred on (400, 240) every frame: "passAll" when GameState.isAdLoaded is
 * true and "winScene" otherwise. It keeps no state, so onUpdate does nothing.
 */
package com.belnelin.effect;

import com.core.game.beach.GameState;
import com.t3.t3opengl.Engine;
import com.t3.ui.Painter;
import com.t3.ui.PassiveWidget;

public class ResultScreen extends PassiveWidget {

	public ResultScreen(float x, float y, float width, float height,
			float pivotX, float pivotY) {
		super(x, y, width, height, pivotX, pivotY);
	}

	@Override
	public void onUpdate() {

	}

	@Override
	public void onDraw(Painter p) {
		if (GameState.isAdLoaded == false) {
			p.drawImageSized(Engine.lookup("winScene"),  400,  240, 0.5f, 0.5f, 1, 1, 0, -1);
		} else {
			p.drawImageSized(Engine.lookup("passAll"),  400,  240, 0.5f, 0.5f, 1, 1, 0, -1);
		}

	}

}
