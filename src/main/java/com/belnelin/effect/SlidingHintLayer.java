/*
 * Spawns the aiming effect, runs GameState.animator, and slides two banners across the screen:
 * "tishi" while isLoading and "thishi" while isPaused. Each banner moves right until x passes 400,
 * waits 50 updates, then moves on to 1400. It then resets to -600 and clears its own flag, which
 * ends its drawing.
 */
package com.belnelin.effect;

import com.game.hud.FriendAnimation;
import com.core.game.beach.GameState;
import com.t3.t3opengl.Engine;
import com.t3.t3opengl.MainGame;
import com.t3.ui.Painter;
import com.t3.ui.PassiveWidget;

public class SlidingHintLayer extends PassiveWidget{
	
	float tishiX,tishiY;
	int tishiTimer,spareFlag;
	int thishiTimer,spareCounter;
	/**
	 * thishiX is not set in the constructor, so the first pause banner starts from 0 rather than
	 * -600.
	 */
	float thishiX;
	float progress;
	
	public SlidingHintLayer(float x, float y, float width, float height,
			float pivotX, float pivotY) {
		super(x, y, width, height, pivotX, pivotY);
		GameState.animator = new FriendAnimation();
		tishiX = -600;
		tishiY = 240;
		tishiTimer = 0;
		this.spareFlag = 0;
		this.thishiTimer = 0;
		this.spareCounter = 0;
		progress = 0;
	}

	@Override
	public void onUpdate() {
		if(GameState.stage!=5 && GameState.stage!=6 && GameState.aimY>200 && GameState.gunStyle!=3 && GameState.gunStyle!=4){
			// Example: aimY 330 gives 1.2 * 130 / 130 = 1.2, and 265 gives 0.6. The guard
			// above keeps the value positive.
			progress = 1.2f * (GameState.aimY - 200) / 130;
			// This spawn sits outside the pause gate below, so it runs once per update even while
			// the managers are frozen.
			if(GameState.scoreBoard.collided==false && GameState.isMoving == true){
				GameState.effectManager.spawn(0, GameState.aimX, GameState.aimY,progress);
			}
		}
		// Same gating as GameSceneLayer (even pauseCount, positive swingLength), but without the
		// isSwiping check.
		if(GameState.pauseCount%2 == 0 && GameState.swingLength>0){
			GameState.animator.update();
			if(GameState.isLoading){
				if(tishiX<=400){
					// At 0.3 per unit of frame time, a frame time of 16 moves the banner 4.8 per
					// update, so it takes about 209 updates to get from -600 to past 400.
					tishiX += 0.3*MainGame.getFrameTime();
				}else if(tishiX>400){
					tishiTimer++;
					if(tishiTimer>=50){
						tishiX += 0.3*MainGame.getFrameTime();
						if(tishiX>=1400){
							tishiTimer = 0;
							tishiX = -600;
							GameState.isLoading = false;
						}
					}
				}
			}
			if(GameState.isPaused){
				if(thishiX<=400){
					thishiX += 0.3*MainGame.getFrameTime();
				}else if(thishiX>400){
					thishiTimer++;
					if(thishiTimer>=50){
						thishiX += 0.3*MainGame.getFrameTime();
						if(thishiX>=1400){
							thishiTimer = 0;
							thishiX = -600;
							GameState.isPaused = false;
						}
					}
				}
			}
		}
	}

	@Override
	public void onDraw(Painter p) {
		GameState.animator.draw(p);
		if(GameState.isLoading){
			p.drawImageSized(Engine.lookup("tishi"), tishiX, tishiY, 0.5f, 0.5f, 1, 1, 0, -1);
		}
		if(GameState.isPaused){
			p.drawImageSized(Engine.lookup("thishi"), thishiX, 240, 0.5f, 0.5f, 1, 1, 0, -1);
		}
	}

}
