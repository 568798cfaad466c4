/*
 * Revive dialog with a revive button and a cancel button. Revive only dispatches an engine event,
 * chosen from Main.yingJiFeiDian, Main.secondHint and GameState.hadBuyGame. Cancel abandons the
 * run: it unhides the game and pause scenes, restarts the game music, clears the score board,
 * resets the level timeline and timer, rewinds GameState.stage to the start of its pair and
 * switches to "guanqia_0".
 */
package com.game.scene;

import com.core.game.beach.GameState;
import com.core.game.beach.Main;
import com.game.model.logic.level.LevelTimeline;
import com.t3.t3opengl.Engine;
import com.t3.ui.Button;
import com.t3.ui.Painter;
import com.t3.ui.Scene;

public class ReviveScene extends Scene
{
	public ReviveScene(String s)
	{
		super(s);
	}

	@Override
	public void onShown() 
	{
		
			
	}

	@Override
	public void onActionEnd(int deltaTimeInMillis) 
	{
		
		
	}

	@Override
	public void onDraw(Painter g) 
	{
		
		g.drawImageSized(Engine.lookup("reviveBg"), 400, 240, 0.5f, 0.5f, 1f, 1f,0.0f, 0xFFFFFFFF);
		
	
	}
	
	@Override
	public boolean onTouchDown(int index, float x, float y) 
	{
		
		return false;
	}

	@Override
	public void onHiding() 
	{
		
		
	}

	@Override
	public boolean onTouchMove(int index, float x, float y) 
	{
		
		return false;
	}

	@Override
	public void onShow() 
	{
		
		addChild(new Button(400, 337,Engine.lookup("reviveBtn"))
		{
			
			@Override
			public void onTick(int index) 
			{
				Engine.settings.playSound("soundBtn");
				// The flags are compared as strings. With yingJiFeiDian "false", the revive event
				// fires when secondHint is "0". With "true", it additionally needs hadBuyGame, and
				// otherwise a different event is dispatched. secondHint "1", or any other flag
				// value, dispatches nothing.
				if (Main.yingJiFeiDian.equals("false")) {
					if (Main.secondHint.equals("0")) {
						Engine.dispatchEvent("原地复活");
					} else if (Main.secondHint.equals("1")) {

					}
				} else if (Main.yingJiFeiDian.equals("true")) {
					if (GameState.hadBuyGame) {
						if (Main.secondHint.equals("0")) {
							Engine.dispatchEvent("原地复活");
						} else if (Main.secondHint.equals("1")) {

						}
					} else {
						Engine.dispatchEvent("游戏尚未激活");
					}
				}

			}
		});
		addChild(new Button(560, 116,Engine.lookup("cancleBtn"))
		{
			
			@Override
			public void onTick(int index) 
			{
				
				Engine.pageManager.getScene("game").setHidden(false);
				// pauseCount is zeroed right before the parity test, so the even branch is the one
				// that runs: the game music restarts and the pause scene is unhidden.
				GameState.pauseCount=0;
				if(GameState.pauseCount%2==0)
				{					
					Engine.settings.playMusic("soundGame");
					Engine.pageManager.getScene("pause").setHidden(false);
				}else if(GameState.pauseCount%2==1)
				{				
					Engine.pageManager.getScene("pause").setShown(false);					
				}
				Engine.settings.playSound("soundBtn");
				// Walks indexes 0 to capacity−1 and nulls every occupied score board slot.
				for(int i=0;i< GameState.scoreBoard.capacity;i++)
				{
					if(GameState.scoreBoard.units[i]!=null)
					{
						GameState.scoreBoard.units[i]=null;
					}
				}
		
			
				
				LevelTimeline.stage = 0;
				GameState.levelTimeMillis = 0;
				ReviveScene.this.replaceScene("guanqia_0");
				GameState.swingLength = 3;
				
				
				
				// Go back to the first stage of the current level pair
				if ((GameState.stage == 1) || (GameState.stage == 2)) {
					// Stage 6 becomes 5 and stage 5 stays 5; values outside 1–10 are kept.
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
	public boolean onTouchUp(int index, float x, float y) 
	{
		
		return false;
	}

	@Override
	public void onPaused() 
	{
		
		
	}

	@Override
	public void onResumed() 
	{
		
		
	}

	@Override
	public void onUpdate() 
	{
		
		
	}

	
}
