/*
 * Draws the single "lossScene" image centered at 400,240 at scale 1 every frame; it keeps no
 * state, so onUpdate does nothing.
 */
package com.belnelin.effect;

import com.t3.t3opengl.GameRegistry;
import com.t3.ui.Painter;
import com.t3.ui.PassiveWidget;

public class LossBackground extends PassiveWidget {

	public LossBackground(float parentX, float parentY, float x, float y,
			float width, float height) {
		super(parentX, parentY, x, y, width, height);
		
	}

	@Override
	public void onDraw(Painter painter) {
		 painter.drawImageSized(GameRegistry.lookup("lossScene"), 400.0f, 240.0f, 0.5f, 0.5f, 1.0f, 1.0f, 0, -1);
	}

	@Override
	public void onUpdate() {

	}

}
