/*
 * Plays a four-frame ring clip and draws it, pulsing in scale, over battle positions read from
 * BattleScreen. onUpdate steps the clip and, while playing, won or ready, moves pulseScale back
 * and forth between about 0.9 and 1.3. onDraw places rings from the state flags and from the
 * position thresholds. During firstTime it also writes pauseCount, which freezes the other layers'
 * updates.
 */
package com.belnelin.effect;

import com.game.scene.BattleScreen;
import com.core.game.beach.GameState;
import com.t3.t3opengl.Animator;
import com.t3.t3opengl.Clip;
import com.t3.t3opengl.Engine;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.t3.ui.Painter;
import com.t3.ui.PassiveWidget;

public class RingAnimationLayer extends PassiveWidget {

	/**
	 * pulseScale is used as both the x and y scale of every ring; pulsePhase 0 means growing and 1
	 * means shrinking.
	 */
	float pulseScale;
	int pulsePhase;
	Animator ringGroup;
	Sprite[] ringFrames;
	Clip ringSprite;

	public RingAnimationLayer(float x, float y, float width, float height,
							  float pivotX, float pivotY) {
		super(x, y, width, height, pivotX, pivotY);
		pulseScale = 1;
		pulsePhase = 0;
		ringGroup = new Animator();
		ringFrames = new Sprite[] { Engine.lookup("guanQuan1"),
				Engine.lookup("guanQuan2"), Engine.lookup("guanQuan3"),
				Engine.lookup("guanQuan4") };
		ringSprite = new Clip("quan", 106, 106);
		for (int i = 0; i < 4; i++) {
			ringSprite.addFrame(ringFrames[i], 0, 0, 200);
		}
		ringGroup.setMode(3);
		ringGroup.setClip(ringSprite);
	}

	@Override
	public void onUpdate() {
		ringGroup.advance();
		// Outside these states the scale freezes at its current value while the clip keeps
		// advancing.
		if(GameState.isPlaying || GameState.isWon || GameState.isReady){
			if (pulsePhase == 0) {
				// The step scales with frame time, so a frame time of 16 adds 0.016. The scale can
				// overshoot the limit by up to one step, such as 1.296 to 1.312, before the phase
				// flips.
				pulseScale += 0.001f * MainGame.getFrameTime();
				if (pulseScale >= 1.3f) {
					pulsePhase = 1;
				}
			} else if (pulsePhase == 1) {
				pulseScale -= 0.001f * MainGame.getFrameTime();
				if (pulseScale <= 0.9f) {
					pulsePhase = 0;
				}
			}
		}
	}

	@Override
	public void onDraw(Painter p) {
		// Setting pauseCount to 1 (odd) in these branches makes the pauseCount % 2 checks in
		// GameSceneLayer and SlidingHintLayer skip their updates.
		if (GameState.firstTime) {
			// Only the first matching flag is used, isPlaying before isWon before isReady, and its
			// ring is drawn in addition to the threshold rings below.
			if (GameState.isPlaying) {
				GameState.pauseCount = 1;
				ringGroup.drawClip(p, BattleScreen.positionFight, 240, 0.5f, 0.5f,
						pulseScale, pulseScale, 0, -1);
			} else if (GameState.isWon) {
				GameState.pauseCount = 1;
				ringGroup.drawClip(p, BattleScreen.positionFire, 160, 0.5f, 0.5f,
						pulseScale, pulseScale, 0, -1);
			} else if (GameState.isReady) {
				GameState.pauseCount = 1;
				ringGroup.drawClip(p, 60, 310, 0.5f, 0.5f, pulseScale,
						pulseScale, 0, -1);
			}
			if (BattleScreen.positionFire >= 90) {
				ringGroup.drawClip(p, BattleScreen.positionFire, 160, 0.5f, 0.5f,
						pulseScale, pulseScale, 0, -1);
			}
			if (BattleScreen.positionFight >= 90) {
				ringGroup.drawClip(p, BattleScreen.positionFight, 240, 0.5f, 0.5f,
						pulseScale, pulseScale, 0, -1);
			}
		} else {
			if (BattleScreen.positionFire >= 90) {
				ringGroup.drawClip(p, BattleScreen.positionFire, 160, 0.5f, 0.5f,
						pulseScale, pulseScale, 0, -1);
			}
			if (BattleScreen.positionFight >= 90) {
				ringGroup.drawClip(p, BattleScreen.positionFight, 240, 0.5f, 0.5f,
						pulseScale, pulseScale, 0, -1);
			}
		}
		// The medikit ring is drawn in both the first-time and normal cases whenever positionMedi is
		// at most 730.
		if (BattleScreen.positionMedi <= 730) {
			ringGroup.drawClip(p, BattleScreen.positionMedi, 160, 0.5f, 0.5f,
					pulseScale, pulseScale, 0, -1);
		}
	}
}
