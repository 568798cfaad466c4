/*
 * Shows the win screen with five full-screen layers and win music, hides itself after 150 updates,
 * and lets the end of its hide tween decide the next scene and whether the stage advances. onShow
 * builds the layers and both tweens, onUpdate counts frames and resets the level timers, and
 * onActionEnd reacts only to the hide tween.
 */
package com.game.scene;

import com.core.game.beach.GameState;
import com.belnelin.effect.BackgroundLayer;
import com.belnelin.effect.GameSceneLayer;
import com.belnelin.effect.ResultScreen;
import com.belnelin.effect.SceneOverlay;
import com.belnelin.effect.SlidingHintLayer;
import com.game.model.logic.level.LevelTimeline;
import com.t3.animation.ColorTween;
import com.t3.animation.ComboAction;
import com.t3.t3opengl.Color;
import com.t3.t3opengl.Engine;
import com.t3.ui.Painter;
import com.t3.ui.Scene;

public class WinScene extends Scene {
	GameSceneLayer centerSprite;
	BackgroundLayer backdropSprite;
	SceneOverlay fadeSprite;
	ResultScreen frameSprite;
	SlidingHintLayer cornerSprite;
	ComboAction fadeInTween;
	ComboAction fadeOutTween;
	int frameCounter;

	public WinScene(String paramString) {
		super(paramString);
	}

	@Override
	public void onShown() {
		Engine.settings.playMusic("gameWin");
		GameState.swingLength = 3.0f;
	}

	@Override
	public void onActionEnd(int paramInt) {
		// Without hadBuyGame, stage 2 opens "buytongguan" and stages 3 and up open "shop_0"; both
		// unhide "game" and advance the stage, capped at 10, so 2 becomes 3 and 10 stays 10. Below
		// stage 2 nothing happens.
		if (!GameState.hadBuyGame) {
			if (GameState.stage == 2) {
				if (paramInt == fadeInTween.getId()) {
					Engine.pageManager.getScene("buytongguan").setShown(true);
					Engine.pageManager.getScene("game").setHidden(false);
					if (GameState.stage < 10) {
						GameState.stage += 1;
					}
				}
			} else if ((GameState.stage >= 2)
					&& (paramInt == fadeInTween.getId())) {
					Engine.pageManager.getScene("shop_0").setShown(true);
					Engine.pageManager.getScene("game").setHidden(false);
					if (GameState.stage < 10) {
						GameState.stage += 1;
					}
			}
		} else if (paramInt == fadeInTween.getId()) {
			// With hadBuyGame, a set ad flag is cleared and "title_0" is shown without advancing
			// the stage; otherwise "shop_0" opens and the stage advances up to 10.
			if (GameState.isAdLoaded) {
				GameState.isAdLoaded = false;
				Engine.pageManager.getScene("title_0").setShown(true);
			} else {
				Engine.pageManager.getScene("shop_0").setShown(true);
				if (GameState.stage < 10) {
					GameState.stage += 1;
				}
			}
		}
	}

	@Override
	public void onDraw(Painter paramPainter) {
	}

	@Override
	public boolean onTouchMove(int paramInt, float paramFloat1, float paramFloat2) {
		return false;
	}

	@Override
	public void onHiding() {
		if (Engine.settings.getPlayer("gameWin").isPlaying()) {
			Engine.settings.pauseMusic("gameWin");
		}
	}

	@Override
	public boolean onTouchDown(int paramInt, float paramFloat1, float paramFloat2) {
		return false;
	}

	@Override
	public void onShow() {
		backdropSprite = new BackgroundLayer(0.0F, 0.0F, 800.0F, 480.0F, 0.0F, 0.0F);
		addChild(backdropSprite);
		centerSprite = new GameSceneLayer(400.0F, 240.0F, 800.0F, 480.0F, 0.5F, 0.5F);
		addChild(centerSprite);
		cornerSprite = new SlidingHintLayer(0.0F, 0.0F, 800.0F, 480.0F, 0.0F, 0.0F);
		addChild(cornerSprite);
		fadeSprite = new SceneOverlay(0.0F, 0.0F, 800.0F, 480.0F, 0.0F, 0.0F);
		addChild(fadeSprite);
		frameSprite = new ResultScreen(0.0F, 0.0F, 800.0F, 480.0F, 0.0F, 0.0F);
		addChild(frameSprite);

		// fadeOutTween is the show action and fadeInTween the hide action, so onActionEnd waits on
		// fadeInTween.
		this.fadeOutTween = Engine.actionPool.createAction(true);
		this.fadeOutTween.addAction(
				ColorTween.create(new Color(-16777216), new Color(-1), 1000, 0));
		setShowActionId(this.fadeOutTween.getId());
		this.fadeInTween = Engine.actionPool.createAction(true);
		this.fadeInTween.addAction(
				ColorTween.create(new Color(-1), new Color(-16777216), 1000, 0));
		setHideActionId(this.fadeInTween.getId());
		this.frameCounter = 0;
	}

	@Override
	public boolean onTouchUp(int paramInt, float paramFloat1, float paramFloat2) {
		return false;
	}

	@Override
	public void onUpdate() {
		this.frameCounter += 1;
		// At the 150th update the level timers are reset and the scene hides itself; the counter
		// goes back to 0, so a later showing counts from the start.
		if (this.frameCounter == 150) {
			LevelTimeline.stage = 0;
			GameState.levelTimeMillis = 0;
			this.frameCounter = 0;
			setHidden(true);
		}
	}

	@Override
	public void onPaused() {
		Engine.settings.playMusic("gameWin");
	}

	@Override
	public void onResumed() {
		Engine.settings.playMusic("gameWin");
	}
}
