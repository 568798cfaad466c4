/*
 * Draws the level select background, frame and five level button images at positions it animates
 * on each update, then moves on to another scene. GameState.stage picks the background in the same
 * way as the level select. GameState.levelSlideOut chooses one of two paths in onUpdate: sliding
 * in ends with a switch to "guanqia", and sliding out ends by resetting levelSlideOut to 0 and
 * switching to "shop_0". The position fields and phase are set in onShow and onShown and are
 * changed afterwards only by onUpdate.
 */
package com.game.scene;

import com.core.game.beach.GameState;
import com.t3.t3opengl.Engine;
import com.t3.t3opengl.MainGame;
import com.t3.ui.Painter;
import com.t3.ui.Scene;

/**
 * Animates the five level buttons sliding in or out. GameState.levelSlideOut picks the direction: 0
 * slides them in, 1 slides them out.
 */
public class TransitionScene extends Scene {

	/**
	 * Draw positions of the five button images. Only x changes during the animation; y stays at
	 * 140 to 380 in steps of 60.
	 */
	float xBtn1;
	float xBtn2;
	float xBtn3;
	float xBtn4;
	float xBtn5;
	float yBtn1;
	float yBtn2;
	float yBtn3;
	float yBtn4;
	float yBtn5;
	/**
	 * Slide-out step from 0 to 4, where phase + 1 is the number of buttons already moving. It is
	 * ignored when sliding in.
	 */
	int phase;

	public TransitionScene(String s) {
		super(s);
	}

	@Override
	public void onShown() {
		phase = 0;
		// With levelSlideOut 0 the buttons start off-screen to the right. With 1 they start at their
		// resting places (680/720/740/720/680), the same spots the level select uses.
		if (GameState.levelSlideOut == 0) {
			// The start offsets grow down the list (300, 400, 500, 600 and 700 past each resting
			// place), and all buttons move at the same speed, so the top button lands first and
			// the bottom one last.
			xBtn1 = 980;
			xBtn2 = 1120;
			xBtn3 = 1240;
			xBtn4 = 1320;
			xBtn5 = 1380;
			yBtn1 = 140;
			yBtn2 = 200;
			yBtn3 = 260;
			yBtn4 = 320;
			yBtn5 = 380;
		} else if (GameState.levelSlideOut == 1) {
			xBtn1 = 680;
			xBtn2 = 720;
			xBtn3 = 740;
			xBtn4 = 720;
			xBtn5 = 680;
			yBtn1 = 140;
			yBtn2 = 200;
			yBtn3 = 260;
			yBtn4 = 320;
			yBtn5 = 380;
		}
		
	}

	@Override
	public void onActionEnd(int deltaTimeInMillis) {

	}

	public void onDraw(Painter g) {
		if ((GameState.stage == 1) || (GameState.stage == 2)) {
			g.drawImageSized(Engine.lookup("01"), 0, 240, 0f, 0.5f, 1f, 1f,
					0.0f, 0xFFFFFFFF);
		} else if ((GameState.stage == 3) || (GameState.stage == 4)) {
			g.drawImageSized(Engine.lookup("02"), 0, 240, 0f, 0.5f, 1f, 1f,
					0.0f, 0xFFFFFFFF);
		} else if ((GameState.stage == 5) || (GameState.stage == 6)) {
			g.drawImageSized(Engine.lookup("03"), 0, 240, 0f, 0.5f, 1f, 1f,
					0.0f, 0xFFFFFFFF);
		} else if ((GameState.stage == 7) || (GameState.stage == 8)) {
			g.drawImageSized(Engine.lookup("04"), 0, 240, 0f, 0.5f, 1f, 1f,
					0.0f, 0xFFFFFFFF);
		} else if ((GameState.stage == 9) || (GameState.stage == 10)) {
			g.drawImageSized(Engine.lookup("05"), 0, 240, 0f, 0.5f, 1f, 1f,
					0.0f, 0xFFFFFFFF);
		}
		g.drawImageSized(Engine.lookup("menu_kuang"), 0, 0, 0f, 0f, 1f, 1f,
				0.0f, 0xFFFFFFFF);
		// Only frame one of each button is drawn, so no button looks selected during the
		// animation.
		g.drawImageSized(Engine.lookup("01_01"), xBtn1, yBtn1, 0.5f, 0.5f, 1f,
				1f, 0.0f, 0xFFFFFFFF);
		g.drawImageSized(Engine.lookup("02_01"), xBtn2, yBtn2, 0.5f, 0.5f, 1f,
				1f, 0.0f, 0xFFFFFFFF);
		g.drawImageSized(Engine.lookup("03_01"), xBtn3, yBtn3, 0.5f, 0.5f, 1f,
				1f, 0.0f, 0xFFFFFFFF);
		g.drawImageSized(Engine.lookup("04_01"), xBtn4, yBtn4, 0.5f, 0.5f, 1f,
				1f, 0.0f, 0xFFFFFFFF);
		g.drawImageSized(Engine.lookup("05_01"), xBtn5, yBtn5, 0.5f, 0.5f, 1f,
				1f, 0.0f, 0xFFFFFFFF);
		g.drawImageSized(Engine.lookup("goon"), 700, 460, 0.5f, 0.5f, 1f, 1f,
				0.0f, 0xFFFFFFFF);
		g.drawImageSized(Engine.lookup("zi_xuanze"), 600, 40, 0.5f, 0.5f, 1f,
				1f,0.0f, 0xFFFFFFFF);

	}

	public boolean onTouchDown(int index, float x, float y) {
		return false;
	}

	public void onHiding() {

	}

	public boolean onTouchMove(int index, float x, float y) {
		return false;
	}

	public void onShow() {
		xBtn1 = 580;
		xBtn2 = 620;
		xBtn3 = 640;
		xBtn4 = 620;
		xBtn5 = 580;
		yBtn1 = 140;
		yBtn2 = 200;
		yBtn3 = 260;
		yBtn4 = 320;
		yBtn5 = 380;
		// x values here lie left of the resting places. onShown overwrites them with the real
		// start positions.
		phase = 0;
		
	}

	public boolean onTouchUp(int index, float x, float y) {
		return false;
	}

	public void onPaused() {
		Engine.settings.pauseMusic("menu");
	}

	public void onResumed() {
		Engine.settings.playMusic("menu");
	}

	public void onUpdate() {
		if (GameState.levelSlideOut == 0) {

			// Slide the buttons in from the right until they reach their resting places
			xBtn1 = (float) (xBtn1 - (MainGame.getFrameTime() * 1.5));
			if (xBtn1 <= 680) {
				xBtn1 = 680;
			}
			xBtn2 = (float) (xBtn2 - (MainGame.getFrameTime() * 1.5));
			if (xBtn2 <= 720) {
				xBtn2 = 720;
			}
			xBtn3 = (float) (xBtn3 - (MainGame.getFrameTime() * 1.5));
			if (xBtn3 <= 740) {
				xBtn3 = 740;
			}
			xBtn4 = (float) (xBtn4 - (MainGame.getFrameTime() * 1.5));
			if (xBtn4 <= 720) {
				xBtn4 = 720;
			}
			xBtn5 = (float) (xBtn5 - (MainGame.getFrameTime() * 1.5));
			if (xBtn5 <= 680) {
				xBtn5 = 680;
				// Only btn5 triggers the scene change. Its trip is the longest, so every other
				// button is already clamped in place when it lands.
				TransitionScene.this.replaceScene("guanqia");
			}
		} else if (GameState.levelSlideOut == 1) {
			// Slide the buttons out to the right one after another, bottom first
			if (phase == 0) {

				xBtn5 = (float) (xBtn5 + (MainGame.getFrameTime() * 1.5));
				// Each phase waits until the newest moving button reaches x 700 before the next
				// one up joins. btn5 starts at 680, so it travels 20 before btn4 starts. btn3
				// starts at 740 and btn2 at 720, already past 700, so phases 2 and 3 each last a
				// single update.
				if (xBtn5 >= 700) {
					phase = 1;
				}

			} else if (phase == 1) {

				xBtn4 = (float) (xBtn4 + (MainGame.getFrameTime() * 1.5));
				xBtn5 = (float) (xBtn5 + (MainGame.getFrameTime() * 1.5));
				if (xBtn4 >= 700) {
					phase = 2;
				}

			} else if (phase == 2) {

				xBtn3 = (float) (xBtn3 + (MainGame.getFrameTime() * 1.5));
				xBtn4 = (float) (xBtn4 + (MainGame.getFrameTime() * 1.5));
				xBtn5 = (float) (xBtn5 + (MainGame.getFrameTime() * 1.5));
				if (xBtn3 >= 700) {
					phase = 3;
				}

			} else if (phase == 3) {

				xBtn2 = (float) (xBtn2 + (MainGame.getFrameTime() * 1.5));
				xBtn3 = (float) (xBtn3 + (MainGame.getFrameTime() * 1.5));
				xBtn4 = (float) (xBtn4 + (MainGame.getFrameTime() * 1.5));
				xBtn5 = (float) (xBtn5 + (MainGame.getFrameTime() * 1.5));
				if (xBtn2 >= 700) {
					phase = 4;
				}

			} else if (phase == 4) {

				xBtn1 = (float) (xBtn1 + (MainGame.getFrameTime() * 1.5));
				xBtn2 = (float) (xBtn2 + (MainGame.getFrameTime() * 1.5));
				xBtn3 = (float) (xBtn3 + (MainGame.getFrameTime() * 1.5));
				xBtn4 = (float) (xBtn4 + (MainGame.getFrameTime() * 1.5));
				xBtn5 = (float) (xBtn5 + (MainGame.getFrameTime() * 1.5));
				// The last phase ends when btn1, starting at 680, reaches 1000. Resetting
				// levelSlideOut to 0 makes the next run of this scene slide in.
				if (xBtn1 >= 1000) {
					GameState.levelSlideOut=0;
					TransitionScene.this.replaceScene("shop_0");
				}
			}

		}

	}

}
