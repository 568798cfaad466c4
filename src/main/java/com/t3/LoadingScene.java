/*
 * Scene named "loading" that draws loading.png at a fixed spot and uses each update to run the
 * next game loading stage through Main.loadStage. The constructor loads the image and starts a
 * two-step colour tween on the scene. After the twelfth stage, onUpdate calls setHidden(false),
 * and onHiding unloads the image entry keyed "loading".
 */
package com.t3;

import com.core.game.beach.Main;
import com.t3.animation.ColorTween;
import com.t3.animation.ComboAction;
import com.t3.t3opengl.Color;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.Sprite;
import com.t3.ui.Painter;
import com.t3.ui.Scene;

public class LoadingScene extends Scene
{
	/**
	 * Stays null-checked in onDraw, so the scene still draws nothing rather than failing if
	 * loading left it null.
	 */
	Sprite loadingImage;
	int frameCount = 0;
	
	public LoadingScene()
	{
		super("loading");
		
		loadingImage = GameRegistry.imageManager.loadImage("loading.png");
		
		// Chains two ColorTweens, first from (0,1,1,1) to all ones, then all ones to all ones, and
		// runs the chain on this scene.
		ComboAction combo = GameRegistry.actionPool.createAction(true);
		combo.addAction(ColorTween.create(new Color(0.0f,1.0f,1.0f,1.0f),new Color(1.0f,1.0f,1.0f,1.0f),200,0));
		combo.addAction(ColorTween.create(new Color(1.0f,1.0f,1.0f,1.0f),new Color(1.0f,1.0f,1.0f,1.0f),200,200));
		runAction(combo.getId(), 1);
		
	}

	@Override
	public void onShown() {
		
	}

	@Override
	public void onActionEnd(int actionId) {
		
	}

	@Override
	public void onDraw(Painter painter) {
		if (loadingImage != null) painter.drawImage(loadingImage, 140.0f, 87.0f);		
	}

	@Override
	public boolean onTouchDown(int idx, float x, float y) {
		return false;
	}

	@Override
	public void onHiding() {
		GameRegistry.imageManager.unload("loading");	
	}

	@Override
	public boolean onTouchMove(int idx, float x, float y) {
		return false;
	}

	@Override
	public void onShow() {
		
	}

	@Override
	public boolean onTouchUp(int idx, float x, float y) {
		return false;
	}

	@Override
	public void onPaused() {
		
	}

	@Override
	public void onResumed() {
		
	}

	// Runs one loading stage per frame and hides the scene after twelve stages.
	@Override
	public void onUpdate() {		
		// Post-increment passes the count before the step, so stages 0 to 11 are run; once
		// frameCount reaches 12 the check below passes. If updates keep coming, later calls pass
		// 12, 13 and so on.
		Main.loadStage(frameCount++);
		
		if (frameCount > 11) setHidden(false);
	}
	

}
