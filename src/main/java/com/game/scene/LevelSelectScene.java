/*
 * Lets the player pick one of five level pairs, each shown by a two-frame button where frame 1
 * marks the selection. The choice lives in the shared GameState.stage, which onShown, onDraw and
 * the buttons all read: stages 1–2, 3–4, 5–6, 7–8 and 9–10 map to buttons one to five and to
 * backgrounds "01" to "05". Pairs after the first open only once GameState.unlockCount reaches 1
 * to 4. A locked tap enlarges the lock icon, which onUpdate then shrinks. onShown uses the button
 * fields, so they must already have been created by onShow.
 */
package com.game.scene;

import com.core.game.beach.GameState;
import com.t3.t3opengl.Engine;
import com.t3.t3opengl.DebugLog;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.t3.ui.AnimatedSprite;
import com.t3.ui.Button;
import com.t3.ui.Painter;
import com.t3.ui.Scene;

public class LevelSelectScene extends Scene {

	/**
	 * Public static flag set to 1 in onShow; nothing in this class reads or clears it.
	 */
	public  static int loaded;
	/**
	 * Level buttons one to five. They are created in onShow and stay null until it runs.
	 */
	AnimatedSprite btn1;
	AnimatedSprite btn2;
	AnimatedSprite btn3;
	AnimatedSprite btn4;
	AnimatedSprite btn5;
	// Lock icon scale; set to 2 when a locked level is tapped and shrinks back over time
	float lockScale;

	public LevelSelectScene(String s) {
		super(s);
	}

	@Override
	public void onShown() {
		DebugLog.error("guanqia  enter" + GameState.fireHelpCount);
		// Starts the menu music only when it is not already playing, so coming back from another
		// menu scene does not restart the track.
		if (!Engine.settings.getPlayer("menu").isPlaying()) {
			Engine.settings.playMusic("menu");
		}
		// Highlights the button for the current pair; for example, stage 4 selects btn2. A stage
		// outside 1–10 leaves every frame as it was.
		if (GameState.stage == 1 || GameState.stage == 2) {
			btn1.setFrame(1);
			btn2.setFrame(0);
			btn3.setFrame(0);
			btn4.setFrame(0);
			btn5.setFrame(0);
		}
		if (GameState.stage == 3 || GameState.stage == 4) {
			btn1.setFrame(0);
			btn2.setFrame(1);
			btn3.setFrame(0);
			btn4.setFrame(0);
			btn5.setFrame(0);
		}
		if (GameState.stage == 5 || GameState.stage == 6) {
			btn1.setFrame(0);
			btn2.setFrame(0);
			btn3.setFrame(1);
			btn4.setFrame(0);
			btn5.setFrame(0);
		}
		if (GameState.stage == 7 || GameState.stage == 8) {
			btn1.setFrame(0);
			btn2.setFrame(0);
			btn3.setFrame(0);
			btn4.setFrame(1);
			btn5.setFrame(0);
		}
		if (GameState.stage == 9 || GameState.stage == 10) {
			btn1.setFrame(0);
			btn2.setFrame(0);
			btn3.setFrame(0);
			btn4.setFrame(0);
			btn5.setFrame(1);
		}
		
	}

	public void onActionEnd(int deltaTimeInMillis) {

	}

	public void onDraw(Painter g) {
		DebugLog.error(""+GameState.unlockCount);
		
		// The first pair draws no lock, because its button never checks unlockCount.
		if ((GameState.stage == 1) || (GameState.stage == 2)) {
			g.drawImageSized(Engine.lookup("01"), 0, 240, 0f, 0.5f, 1f, 1f,
					0.0f, 0xFFFFFFFF);
			
		} else if ((GameState.stage == 3) || (GameState.stage == 4)) {
			
			g.drawImageSized(Engine.lookup("02"), 0, 240, 0f, 0.5f, 1f, 1f,
					0.0f, 0xFFFFFFFF);
			// The lock shows while unlockCount is below the pair number minus one: pair 2 needs 1
			// and pair 5 needs 4, the same thresholds the button handlers check.
			if (GameState.unlockCount < 1) {
				g.drawImageSized(Engine.lookup("suo"), 300, 240, 0.5f, 0.5f,
						lockScale, lockScale, 0.0f, 0xFFFFFFFF);
			}
		} else if ((GameState.stage == 5) || (GameState.stage == 6)) {
			
			g.drawImageSized(Engine.lookup("03"), 0, 240, 0f, 0.5f, 1f, 1f,
					0.0f, 0xFFFFFFFF);
			if (GameState.unlockCount < 2) {
				g.drawImageSized(Engine.lookup("suo"), 300, 240, 0.5f, 0.5f,
						lockScale, lockScale, 0.0f, 0xFFFFFFFF);
			}
		} else if ((GameState.stage == 7) || (GameState.stage == 8)) {

			g.drawImageSized(Engine.lookup("04"), 0, 240, 0f, 0.5f, 1f, 1f,
					0.0f, 0xFFFFFFFF);

			if (GameState.unlockCount < 3) {
				g.drawImageSized(Engine.lookup("suo"), 300, 240, 0.5f, 0.5f,
						lockScale, lockScale, 0.0f, 0xFFFFFFFF);
			}
		} else if ((GameState.stage == 9) || (GameState.stage == 10)) {

			g.drawImageSized(Engine.lookup("05"), 0, 240, 0f, 0.5f, 1f, 1f,
					0.0f, 0xFFFFFFFF);

			if (GameState.unlockCount < 4) {
				g.drawImageSized(Engine.lookup("suo"), 300, 240, 0.5f, 0.5f,
						lockScale, lockScale,0, 0xFFFFFFFF);
			}
		}
		// The frame overlay and title are drawn last so they sit on top of the background and the
		// lock.
		g.drawImageSized(Engine.lookup("menu_kuang"), 0, 0, 0f, 0f, 1f, 1f,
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
		loaded = 1;
		// The lock returns to normal size every time the scene is set up.
		lockScale = 1f;
		Sprite[] b1Frames = { Engine.lookup("01_01"), Engine.lookup("01_02") };
		// Each button's onFrameChanged does the selection work. It forces its own frame to 1 and
		// every other button to 0, so exactly one appears selected.
		btn1 = new AnimatedSprite(680, 140, b1Frames) {
			@Override
			public void onFrameChanged(int index) {
				btn1.setFrame(1);
				btn2.setFrame(0);
				btn3.setFrame(0);
				btn4.setFrame(0);
				btn5.setFrame(0);
				// The first pair has no unlock check, so a tap always goes on to "guanqia_0".
				// swingLength is reset to 3 on every pick.
				GameState.stage = 1;
				GameState.swingLength = 3;
				Engine.settings.playSound("soundBtn");
				// levelSlideOut 1 is the value TransitionScene treats as sliding the buttons out.
				GameState.levelSlideOut = 1;
				LevelSelectScene.this.replaceScene("guanqia_0");
				Engine.settings.playSound("soundBtn");
			}
		};
		addChild(btn1);
		Sprite[] a2Frames = { Engine.lookup("02_01"), Engine.lookup("02_02") };
		btn2 = new AnimatedSprite(720, 200, a2Frames) {
			@Override
			public void onFrameChanged(int index) {
				btn1.setFrame(0);
				btn2.setFrame(1);
				btn3.setFrame(0);
				btn4.setFrame(0);
				btn5.setFrame(0);
				// Stage is set before the unlock check, so even when the pair is locked, onDraw
				// switches to this pair's background and shows its lock.
				GameState.stage = 3;
				GameState.swingLength = 3;
				Engine.settings.playSound("soundBtn");
				if (GameState.unlockCount >= 1) {
					GameState.levelSlideOut = 1;
					LevelSelectScene.this.replaceScene("guanqia_0");
					Engine.settings.playSound("soundBtn");
				}else
				{
					// A locked tap bumps the lock icon to double size, and onUpdate() shrinks it
					// back.
					lockScale=2f;
				}
			}
		};
		addChild(btn2);
		Sprite[] a3Frames = { Engine.lookup("03_01"), Engine.lookup("03_02") };
		btn3 = new AnimatedSprite(740, 260, a3Frames) {
			@Override
			public void onFrameChanged(int index) {
				btn3.setFrame(1);
				 btn1.setFrame(0);
				btn2.setFrame(0);
				btn4.setFrame(0);
				btn5.setFrame(0);
				GameState.stage = 5;
				GameState.swingLength = 3;
				Engine.settings.playSound("soundBtn");
				if (GameState.unlockCount >= 2) {
					GameState.levelSlideOut = 1;
					LevelSelectScene.this.replaceScene("guanqia_0");
					Engine.settings.playSound("soundBtn");
				}else
				{
					lockScale=2f;
				}
			}
		};
		addChild(btn3);
		Sprite[] a4Frames = { Engine.lookup("04_01"), Engine.lookup("04_02") };
		btn4 = new AnimatedSprite(720, 320, a4Frames) {
			@Override
			public void onFrameChanged(int index) {
				btn4.setFrame(1);
				btn1.setFrame(0);
				btn2.setFrame(0);
				btn3.setFrame(0);
				btn5.setFrame(0);
				GameState.stage = 7;
				GameState.swingLength = 3;
				Engine.settings.playSound("soundBtn");
				if (GameState.unlockCount >= 3) {
					GameState.levelSlideOut = 1;
					LevelSelectScene.this.replaceScene("guanqia_0");
					Engine.settings.playSound("soundBtn");
				}else
				{
					lockScale=2f;
				}
			}
		};
		addChild(btn4);
		Sprite[] a5Frames = { Engine.lookup("05_01"), Engine.lookup("05_02") };
		btn5 = new AnimatedSprite(680, 380, a5Frames) {
			@Override
			public void onFrameChanged(int index) {
				btn5.setFrame(1);
				btn1.setFrame(0);
				btn2.setFrame(0);
				btn3.setFrame(0);
				btn4.setFrame(0);
				// Keeps stage 10 if the player was already on the second stage of the last pair;
				// any other earlier value becomes 9.
				if(GameState.stage==10)
				{
					GameState.stage = 10;
				}else
				{
					GameState.stage = 9;
				}
				
				
				GameState.swingLength = 3;
				Engine.settings.playSound("soundBtn");
				if (GameState.unlockCount >= 4) {
					GameState.levelSlideOut = 1;
					LevelSelectScene.this.replaceScene("guanqia_0");
					Engine.settings.playSound("soundBtn");
				}else
				{
					lockScale=2f;
				}
			}
		};
		addChild(btn5);

		// Returns to the title scene without changing GameState.stage, so the same pair is
		// highlighted next time.
		addChild(new Button(50, 460, Engine.lookup("returnBtn")) {
			@Override
			public void onTick(int index) {
				LevelSelectScene.this.replaceScene("title_0");
				Engine.settings.playSound("soundBtn");
			}
		});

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
		// While the lock is at least 1, it shrinks by 0.01 per unit of frame time. For example,
		// from 2 with a frame time of 16 it loses 0.16 per update: 1.84, 1.68 … 1.04, then 0.88,
		// after which it stops changing.
		if(lockScale>=1)
		{
			lockScale = (float) (lockScale - 0.01 * MainGame.getFrameTime());
		}
		

	}

}
