/*
 * Puts one two-frame animated button at (400, 400) when the scene is shown, and onUpdate flips its
 * frame on a fixed tick cycle; the other callbacks do nothing and every touch handler returns
 * false.
 */
package com.game.scene;

import com.t3.t3opengl.GameRegistry;
import com.t3.ui.AnimatedSprite;
import com.t3.ui.Painter;
import com.t3.ui.Scene;

public class BlinkScreen extends Scene {
	AnimatedSprite blinkButton;
	/**
	 * Counts onUpdate calls. Nothing in this class resets it.
	 */
	int blinkTick;

	public BlinkScreen(String name) {
		super(name);
	}

	@Override
	public void onShown() {
		
	}

	@Override
	public void onActionEnd(int actionId) {
		
	}

	@Override
	public void onDraw(Painter painter) {
		

	}

	@Override
	public boolean onTouchMove(int onTouchMove, float x, float y) {

		return false;
	}

	@Override
	public void onHiding() {

	}

	@Override
	public boolean onTouchDown(int onTouchDown, float x, float y) {
		

		return false;
	}

	@Override
	public void onShow() {
		blinkButton = new AnimatedSprite(400, 400, GameRegistry.lookup("lingQuBtn1"), GameRegistry.lookup("lingQuBtn2"));
		addChild(blinkButton);
	}

	@Override
	public boolean onTouchUp(int onTouchUp, float x, float y) {
		
		return false;
	}

	@Override
	public void onPaused() {
		

	}

	@Override
	public void onResumed() {
		
	}

	@Override
	public void onUpdate() {

		// blinkButton is only created in onShow, so this assumes onShow ran before the first
		// update.
		blinkTick++;

		// switch the button frame every 10 ticks
		if (blinkTick %20==1)
		{
		// Ticks 1, 21, 41… select frame 1 and ticks 11, 31… select frame 0, so each frame holds
		// for 10 updates.
		blinkButton.setFrame(1);	
		}
		else if (blinkTick %20==11)
		{
			
		blinkButton.setFrame(0);
		}
		
	}

	
}
