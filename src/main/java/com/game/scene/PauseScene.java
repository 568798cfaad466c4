/*
 * Pause overlay with continue, back-to-menu and sound toggle controls. Continue unhides the parent
 * and restarts the "soundGame" music. Back-to-menu clears the score board, resets the level
 * timeline and timer, rewinds GameState.stage to the first stage of its pair and switches to
 * "guanqia_0". Mute state is kept in GameState.soundToggleCount so onShown can restore the
 * toggle's frame. soundBtn is created in onShow and must exist before onShown runs.
 */
package com.game.scene;

import com.core.game.beach.GameState;
import com.game.model.logic.level.LevelTimeline;
import com.t3.t3opengl.Engine;
import com.t3.t3opengl.Sprite;
import com.t3.ui.AnimatedSprite;
import com.t3.ui.Button;
import com.t3.ui.Painter;
import com.t3.ui.Scene;

public class PauseScene extends Scene
{
	AnimatedSprite soundBtn;
	/**
	 * Set to 0 in the constructor and not read anywhere in this class.
	 */
	float alpha;
	
	public PauseScene(String s)
	{
		super(s);
		alpha=0;
	}

	@Override
	public void onShown() 
	{
		
		// Even soundToggleCount shows frame 0 ("soundON"), odd shows frame 1 ("soundOff"), matching the
		// mute state set by the toggle.
		soundBtn.setFrame(GameState.soundToggleCount % 2);
		
		
		
	}

	@Override
	public void onActionEnd(int deltaTimeInMillis) 
	{
		
		
	}

	@Override
	public void onDraw(Painter g) 
	{
		
		g.drawImageSized(Engine.lookup("pauseSolt"), 400, 240, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		
		
		
		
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
		
	    addChild(new Button(400, 225, Engine.lookup("continueGame")) 
		{
			
			@Override
			public void onTick(int index) 
			{
				Engine.settings.playSound("soundBtn");
				getParent().setHidden(false);
				Engine.settings.playMusic("soundGame");
				// Continue zeroes pauseCount, while back-to-menu increments it.
				GameState.pauseCount=0;
			}
		});
	    addChild(new Button(400, 295, Engine.lookup("backToMenu")) 
		{
			
			@Override
			public void onTick(int index) 
			{
				Engine.settings.playSound("soundBtn");
				Engine.pageManager.getScene("game").setHidden(false);
				getParent().setHidden(false);
				
				PauseScene.this.replaceScene("guanqia_0");
				GameState.pauseCount++;
				// Removes every score board entry up to capacity before the level is replayed.
				for(int i=0;i< GameState.scoreBoard.capacity;i++)
				{
					// Null slots are skipped. The loop visits indexes 0 to capacity−1, so units
					// must hold at least capacity entries.
					if(GameState.scoreBoard.units[i]!=null)
					{
						GameState.scoreBoard.units[i]=null;
					}
				}
				// Restores the swingLength of 3, the same value the level select sets on every
				// pick.
				GameState.swingLength = 3;
				LevelTimeline.stage = 0;
				GameState.levelTimeMillis = 0;
				
				// Go back to the first stage of the current level pair
				if ((GameState.stage == 1) || (GameState.stage == 2)) {
					// Stage 8 becomes 7 and stage 7 stays 7; a value outside 1–10 is left as it
					// is.
					GameState.stage = 1;
				} else if ((GameState.stage == 3) || (GameState.stage == 4)) {
					GameState.stage = 3;
				} else if ((GameState.stage == 5) || (GameState.stage == 6)) {
					GameState.stage = 5;
				} else if ((GameState.stage == 7) || (GameState.stage == 8)) {
					GameState.stage = 7;
				}else if ((GameState.stage == 9) || (GameState.stage == 10)) {
					GameState.stage = 9;
				}
			}
		});
		Sprite[] soundFrames = { Engine.lookup("soundON"), Engine.lookup("soundOff") };
	    soundBtn = new AnimatedSprite(440, 175, soundFrames) 
		{
			@Override
			public void onFrameChanged(int index) 
			{
				Engine.settings.playSound("soundBtn");
				// Each tap flips the parity of soundToggleCount. Even unmutes, odd mutes. The value is
				// kept in GameState so the state outlives this scene.
				GameState.soundToggleCount++;
				if(GameState.soundToggleCount%2==0)
				{
					Engine.settings.setMuted(false);			
					soundBtn.setFrame(0);
					
				}else if(GameState.soundToggleCount%2==1)
				{
					Engine.settings.setMuted(true);
					soundBtn.setFrame(1);
					
				}
				
			}
		};
		addChild(soundBtn);
		
		
	}

	@Override
	public boolean onTouchUp(int index, float x, float y) 
	{
		
		return false;
	}

	@Override
	public void onPaused() 
	{
		Engine.settings.playMusic("soundGame");
		
	}

	@Override
	public void onResumed() 
	{
		Engine.settings.playMusic("soundGame");
		
	}

	@Override
	public void onUpdate() 
	{
		
		
	}

	
}
