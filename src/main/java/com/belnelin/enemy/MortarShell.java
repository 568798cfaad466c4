/*
 * A shell that starts at (650, -200) and moves in a straight line toward (targetX, groundY) at a
 * fixed 20 per update, not scaled by frame time. When y reaches groundY it spawns an impact effect
 * and takes 20 hp from each listed unit inside a window around the impact point. It then sets its
 * own hp to 0, which UnitManager.update treats as removal.
 */
package com.belnelin.enemy;

import com.core.game.beach.GameState;
import com.game.model.Hitbox;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MathUtils;
import com.t3.t3opengl.Sprite;
import com.t3.ui.Painter;

import java.util.Random;

public class MortarShell extends Unit {

	float angle;
	float velX;
	float velY;
	Random rng = new Random();
	float groundY;
	float targetX;
	int frame;
	int timer;
	Sprite texture;
	float shellScale;

	public MortarShell(float targetX, float groundY) {
		this.hp = 1;
		this.x = 650;
		this.y = -200;
		this.groundY = groundY;
		this.targetX = targetX;
		this.texture = GameRegistry.lookup("npcBullet");
		this.frame = 0;
		this.timer = 0;
		angle = MathUtils.angle(x, y, this.targetX, this.groundY);
		velX = 20*(float)Math.cos(MathUtils.toRadians(angle));
		velY = -20*(float)Math.sin(MathUtils.toRadians(angle));
	}

	@Override
	public void update() {
		// Computed before the move, so it reflects the previous y. The damage window's half-width
		// is shellScale*20, for example 30 when shellScale is 1.5 at y 300.
		shellScale = 0.5F + (y/300F);
		x += velX;
		y += velY;

		if(y>=groundY) {
			GameState.unitEffects.spawn(7,targetX - 100F, groundY - 90F,0);
			// damage units near the impact point
			for(int i = 0; i < GameState.scoreBoard.capacity; i++){
				if(GameState.scoreBoard.units[i]!=null){
					if(Math.abs((targetX-60F) - GameState.scoreBoard.units[i].x) <= shellScale*50F*0.4F && Math.abs(groundY -  GameState.scoreBoard.units[i].y) <= shellScale*50F*0.4F){
						GameState.scoreBoard.units[i].hp-=20;
					}
				}
			}
			this.hp = 0;
		}
	}

	@Override
	public void render(Painter g) {
		g.drawImageSized(texture,x,y,.5f,.7f,1.5F*shellScale,-shellScale,-angle+90F, -1);

	}

	@Override
	public boolean collidesWith(Hitbox issuer) {
		return false;
	}

}
