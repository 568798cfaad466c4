/*
 * Builds the shared tween ids that Button, AnimatedSprite and Scene read from its static fields.
 * Each tween is a ComboAction from GameRegistry.actionPool holding at most one ScaleTween,
 * ColorTween or PositionTween, and only its id is kept. Because the fields are static,
 * constructing one instance fills them for every widget built afterwards; widgets built earlier
 * keep the -1 they copied.
 */
package com.t3.ui;

import com.t3.animation.ColorTween;
import com.t3.animation.ComboAction;
import com.t3.animation.PositionTween;
import com.t3.animation.ScaleTween;
import com.t3.t3opengl.Color;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.Vec2;

public class TweenIds
{
	/**
	 * Until the constructor runs, each id is -1, and Button and AnimatedSprite skip runAction for
	 * an id of -1.
	 */
	public static int
		pressTween = -1,						//a default animation to be used for btn down
		releaseTween = -1,						//and for btn up (release)
		bounceTween = -1,						//and for btn click event
		fadeToCyanTween = -1,
		fadeFromCyanTween = -1,
		
		slideInFromRightTween = -1,
		slideInFromLeftTween = -1,
		settleTween = -1,
		
		fadeToHalfCyanTween = -1,
		fadeFromHalfCyanTween = -1,
		
		slideOutToLeftTween = -1,
		slideOutToRightTween = -1;
	
	/**
	 * Needs GameRegistry.actionPool and GameRegistry.pageManager set before it runs.
	 */
	public TweenIds()
	{
		// The locals share the field names, so each static id is written through this.; press
		// scales from 1.00 to 0.95 and bounce scales back from 0.95 to 1.00.
		ComboAction pressTween = GameRegistry.actionPool.createAction(true);
		pressTween.addAction(ScaleTween.create(new Vec2(1.00f,1.00f), new Vec2(0.95f,0.95f), 30, 0));
		this.pressTween = pressTween.getId();
		
		ComboAction bounceTween = GameRegistry.actionPool.createAction(true);
		bounceTween.addAction(ScaleTween.create(new Vec2(0.95f,0.95f), new Vec2(1.00f,1.00f), 50, 0));
		this.bounceTween = bounceTween.getId();
		
		//no actions added
		ComboAction releaseTween = GameRegistry.actionPool.createAction(true);
		// The empty combo still gets an id, so onTouchMove runs it instead of skipping it as -1.
		this.releaseTween = releaseTween.getId();
		
		ComboAction fadeToCyanTween = GameRegistry.actionPool.createAction(true);
		// Scene uses fadeToCyan as its show action and fadeFromCyan, the same two colors reversed,
		// as its hide action.
		fadeToCyanTween.addAction(ColorTween.create(new Color(0.0f,1.0f,1.0f,1.0f), new Color(1.0f,1.0f,1.0f,1.0f),  200, 0));
		this.fadeToCyanTween = fadeToCyanTween.getId();
		
		ComboAction fadeFromCyanTween = GameRegistry.actionPool.createAction(true);
		fadeFromCyanTween.addAction(ColorTween.create(new Color(1.0f,1.0f,1.0f,1.0f), new Color(0.0f,1.0f,1.0f,1.0f),200, 0));
		this.fadeFromCyanTween = fadeFromCyanTween.getId();
		
		//two unchanging color tweens used as the page manager's show and hide actions
		ComboAction nopTween1 = GameRegistry.actionPool.createAction(true);
		// These two ids are not stored in fields; pageManager holds them.
		nopTween1.addAction(ColorTween.create(new Color(1.0f,1.0f,1.0f,1.0f), new Color(1.0f,1.0f,1.0f,1.0f), 500,0));
		ComboAction nopTween2 = GameRegistry.actionPool.createAction(true);
		nopTween2.addAction(ColorTween.create(new Color(1.0f,1.0f,1.0f,1.0f), new Color(1.0f,1.0f,1.0f,1.0f), 500,0));
		GameRegistry.pageManager.setShowActionId(nopTween1.getId());
		GameRegistry.pageManager.setHideActionId(nopTween2.getId());
		
		ComboAction slideInFromRightTween = GameRegistry.actionPool.createAction(true);
		// Each slide pair swaps its start and end points: in-from-right runs x from 800 to 720 and
		// in-from-left runs it from 720 to 800.
		slideInFromRightTween.addAction(PositionTween.create(800,0, 720,0, 100, 0));
		this.slideInFromRightTween = slideInFromRightTween.getId();
		
		ComboAction slideInFromLeftTween = GameRegistry.actionPool.createAction(true);
		slideInFromLeftTween.addAction(PositionTween.create(720,0, 800,0, 100, 0));
		this.slideInFromLeftTween = slideInFromLeftTween.getId();
		
		ComboAction settleTween = GameRegistry.actionPool.createAction(true);
		// Start and end are both (0,0), so settle leaves the position unchanged.
		settleTween.addAction(PositionTween.create( 0,0, 0,0, 200, 0));
		this.settleTween = settleTween.getId();
		
		ComboAction fadeToHalfCyanTween = GameRegistry.actionPool.createAction(true);
		// Only the first color component moves, between 0.0 and 0.5; the other three stay at 1.
		fadeToHalfCyanTween.addAction(ColorTween.create(new Color(0.0f,1.0f,1.0f,1.0f), new Color(0.5f, 1,1,1),  100, 0));
		this.fadeToHalfCyanTween = fadeToHalfCyanTween.getId();
		
		ComboAction fadeFromHalfCyanTween = GameRegistry.actionPool.createAction(true);
		fadeFromHalfCyanTween.addAction(ColorTween.create(new Color(0.5f, 1,1,1), new Color(0.0f,1.0f,1.0f,1.0f), 100, 0));
		this.fadeFromHalfCyanTween = fadeFromHalfCyanTween.getId();
		
		ComboAction slideOutToLeftTween = GameRegistry.actionPool.createAction(true);
		// At y 100, out-to-left runs x from -280 to 0 and out-to-right runs it from 0 to -280.
		slideOutToLeftTween.addAction(PositionTween.create(-280,100, 0,100, 200, 0));
		this.slideOutToLeftTween = slideOutToLeftTween.getId();
		
		ComboAction slideOutToRightTween = GameRegistry.actionPool.createAction(true);
		slideOutToRightTween.addAction(PositionTween.create(0,100, -280,100, 200, 0));
		this.slideOutToRightTween = slideOutToRightTween.getId();
	}
}
