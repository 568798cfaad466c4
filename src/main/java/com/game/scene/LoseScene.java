/*
 * Shows the lose screen with its own music and two buttons that reset the level state and step the
 * stage back to the odd member of its pair: 1, 3, 5, 7 or 9. onShow builds the show and hide color
 * tweens plus the buttons, and when the hide tween ends, onActionEnd sets the "game" scene shown.
 */
package com.game.scene;

import com.core.game.beach.GameState;
import com.game.model.logic.level.LevelTimeline;
import com.t3.animation.ColorTween;
import com.t3.animation.ComboAction;
import com.t3.t3opengl.Color;
import com.t3.t3opengl.Engine;
import com.t3.ui.Button;
import com.t3.ui.Painter;
import com.t3.ui.Scene;

public class LoseScene extends Scene {
	int timer;
	ComboAction winTween;
	ComboAction gameOverTween;

	public LoseScene(String paramString) {
		super(paramString);
	}

	@Override
	public void onShown() {
		Engine.settings.playMusic("gameLost");
	}

	@Override
	public void onActionEnd(int paramInt) {
		// Only the end of the hide tween is handled; the end of the show tween is ignored.
		if (paramInt == this.gameOverTween.getId()) {
			Engine.pageManager.getScene("game").setShown(true);
		}
	}

	@Override
	public void onDraw(Painter paramPainter) {
		paramPainter.drawImageSized(Engine.lookup("lossScene"), 400.0F, 240.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
	}

	@Override
	public boolean onTouchMove(int paramInt, float paramFloat1, float paramFloat2) {
		return false;
	}

	@Override
	public void onHiding() {
		if (Engine.settings.getPlayer("gameLost").isPlaying()) {
			Engine.settings.pauseMusic("gameLost");
		}
	}

	@Override
	public boolean onTouchDown(int paramInt, float paramFloat1, float paramFloat2) {
		return false;
	}

	@Override
	public void onShow() {
		// Both tweens run between the same two colors in opposite directions with a duration of
		// 1000; one is registered as the show action, the other as the hide action.
		winTween = Engine.actionPool.createAction(true);
		winTween.addAction(ColorTween.create(new Color(-16777216), new Color(-1), 1000, 0));
		setShowActionId(winTween.getId());
		this.gameOverTween = Engine.actionPool.createAction(true);
		this.gameOverTween.addAction(ColorTween.create(new Color(-1), new Color(-16777216), 1000, 0));
		setHideActionId(gameOverTween.getId());
		this.timer = 0;
		addChild(new Button(400.0F, 320.0F, Engine.lookup("backToMenu")) {
			@Override
			public void onTick(int paramAnonymousInt) {
				Engine.settings.playSound("soundBtn");
				// Empties every score board slot up to its capacity, so none of the old units
				// remain.
				for (int i = 0; i < GameState.scoreBoard.capacity; i++) {
					if (GameState.scoreBoard.units[i] != null) {
						GameState.scoreBoard.units[i] = null;
					}
				}
				LevelTimeline.stage = 0;
				GameState.levelTimeMillis = 0;
				// Replaces this scene with "guanqia_0", unlike the replay button, which instead
				// hides its parent.
				LoseScene.this.replaceScene("guanqia_0");
				GameState.swingLength = 3.0F;

				// go back to the odd stage of the current pair
				if ((GameState.stage == 1) || (GameState.stage == 2)) {
					// Stage 2 becomes 1 here and stage 4 becomes 3 below; a stage outside 1 to 10
					// matches no branch and stays unchanged.
					GameState.stage = 1;
				} else if ((GameState.stage == 3) || (GameState.stage == 4)) {
					GameState.stage = 3;
				} else if ((GameState.stage == 5) || (GameState.stage == 6)) {
					GameState.stage = 5;
				} else if ((GameState.stage == 7) || (GameState.stage == 8)) {
					GameState.stage = 7;
				} else if ((GameState.stage == 9) || (GameState.stage == 10)) {
					GameState.stage = 9;
				}
			}
		});
		addChild(new Button(400.0F, 250.0F, Engine.lookup("playerAgain")) {
			@Override
			public void onTick(int paramAnonymousInt) {
				Engine.settings.playSound("soundBtn");
				for (int i = 0; i < GameState.scoreBoard.capacity; i++) {
					if (GameState.scoreBoard.units[i] != null) {
						GameState.scoreBoard.units[i] = null;
					}
				}
				GameState.swingLength = 3.0F;
				LevelTimeline.stage = 0;
				GameState.levelTimeMillis = 0;
				// Same resets as the menu button, but this hides the button's parent rather than
				// replacing the scene.
				getParent().setHidden(true);

				if ((GameState.stage == 1) || (GameState.stage == 2)) {
					GameState.stage = 1;
				} else if ((GameState.stage == 3) || (GameState.stage == 4)) {
					GameState.stage = 3;
				} else if ((GameState.stage == 5) || (GameState.stage == 6)) {
					GameState.stage = 5;
				} else if ((GameState.stage == 7) || (GameState.stage == 8)) {
					GameState.stage = 7;
				} else if ((GameState.stage == 9) || (GameState.stage == 10)) {
					GameState.stage = 9;
				}
			}
		});
	}

	@Override
	public boolean onTouchUp(int paramInt, float paramFloat1, float paramFloat2) {
		return false;
	}

	@Override
	public void onUpdate() {
	}

	@Override
	public void onPaused() {
		Engine.settings.playMusic("gameLost");
	}

	@Override
	public void onResumed() {
		Engine.settings.playMusic("gameLost");
	}
}
