/*
 * Base for pooled effects: a position, an active flag that ends the effect at zero or below, and
 * per-update and per-draw hooks.
 */
package com.game.core.model.effect;

import com.t3.ui.Painter;

public abstract class BaseEffect {

	public float posX, posY;
	public int active;

	public abstract void update();

	public abstract void draw(Painter g2);

}
