/*
 * Shows the help image with a return button back to the "title_0" scene. Unlike the about screen,
 * its pause and resume hooks leave the music alone, and every other hook is empty or returns
 * false.
 */
package com.game.scene;

import com.t3.t3opengl.Engine;
import com.t3.ui.Button;
import com.t3.ui.Painter;
import com.t3.ui.Scene;

public class HelpScene extends Scene
{
	
	public HelpScene(String s)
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
		
		// The vertical scale of 0.9 draws the image at nine tenths of its height, while the width
		// stays at scale 1.
		g.drawImageSized(Engine.lookup("sceneHelp"), 0, 0, 0f, 0f, 1f, 0.9f, 0.0f, 0xFFFFFFFF);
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
		
	    addChild(new Button(50, 460, Engine.lookup("returnBtn")) 
		{
			
			@Override
			public void onTick(int index) 
			{
				HelpScene.this.replaceScene("title_0");
				Engine.settings.playSound("soundBtn");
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
