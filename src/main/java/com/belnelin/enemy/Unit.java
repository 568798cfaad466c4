/*
 * Shared base for pooled enemies: position, hp, scale and up to three animators that UnitManager
 * stops on removal; subclasses supply update and render.
 */
package com.belnelin.enemy;

import com.game.model.Hitbox;
import com.t3.t3opengl.Animator;
import com.t3.t3opengl.Clip;
import com.t3.ui.Painter;

public abstract class Unit extends Hitbox {

	Clip sprite;
	public float x;
	public float y;
	Animator effectA;
	Animator effectB;
	Animator effectC;
	public int type;
	public int hp;
	Clip attackSprite;
	public float scale;
	public int coins;

	public abstract void update();
	public abstract void render(Painter g);
}
