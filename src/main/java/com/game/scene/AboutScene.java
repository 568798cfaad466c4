/*
 * Shows a static about screen whose only control is a return button back to the "title_0" scene.
 * Apart from drawing the "about" image, the draw, touch and update hooks do nothing.
 */
package com.game.scene;

import com.t3.t3opengl.Engine;
import com.t3.ui.Button;
import com.t3.ui.Painter;
import com.t3.ui.Scene;

public class AboutScene extends Scene
{
	float alpha;
	
	public AboutScene(String s)
	{
		super(s);
		alpha = 0;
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
		
		g.drawImageSized(Engine.lookup("about"), 400, 245, 0.5f, 0.5f, 1.05f, 1.10f, 0.0f, 0xFFFFFFFF);
		
		
	}

	@Override
	public boolean onTouchDown(int index, float x, float y) 
	{
		
		// Every touch hook returns false, because the scene has no touch handling of its own
		// outside its child button.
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
		
	    // A new return button is added each time onShow runs. Its onTick switches to the title
	    // scene first and then plays the click sound.
	    addChild(new Button(50, 460, Engine.lookup("returnBtn")) 
		{
			
			@Override
			public void onTick(int index) 
			{
				AboutScene.this.replaceScene("title_0");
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
		// Pausing the app pauses the menu music and resuming restarts it.
		Engine.settings.pauseMusic("menu");
		
	}

	@Override
	public void onResumed() {
		// Restarts the menu track that onPaused paused.
		Engine.settings.playMusic("menu");
		
	}

	@Override
	public void onUpdate() 
	{
		
		
	}

	
}
