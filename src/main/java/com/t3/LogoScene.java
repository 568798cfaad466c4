/*
 * Logo splash that plays every image in the "logo" asset folder in turn, each through fade-in,
 * hold and fade-out phases. One timer handle, created in the constructor, is restarted for each
 * phase with frameDelay, holdDuration or pauseDuration. onUpdate turns timer progress into
 * fadeColor's alpha while the timer runs, and moves to the next phase or frame when it finishes.
 * After the last frame, or when no frames exist, it unloads the images, calls setHidden(false) on
 * "logo" and setShown(true) on "loading".
 */
package com.t3;

import com.t3.t3opengl.Color;
import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.t3.t3opengl.TimerManager;
import com.t3.ui.Painter;
import com.t3.ui.Scene;

import java.io.IOException;

public class LogoScene extends Scene
{
	Sprite[] frames;
	
	/**
	 * Null when listing the asset folder fails; onShown then skips straight to the loading scene.
	 */
	String[] frameNames = null;
	
	/**
	 * Timer length for phase 0; holdDuration serves phase 1 and pauseDuration phase 2.
	 */
	int frameDelay = 250;
	int holdDuration = 1500;
	int pauseDuration = 250;
	
	//0 = fade in, 1 = hold, 2 = fade out
	int phase = 0;
					
	int animHandle;
	/**
	 * Index into frames and frameNames of the image now playing.
	 */
	int frameIndex = 0;
			
	float alpha = 0;
	/**
	 * Its alpha is rewritten every running update and its argb tints the drawn frame.
	 */
	Color fadeColor = new Color(0xFFFFFF);
			
	public LogoScene()
	{
		super("logo");
		// This single handle is reused for every phase of every frame.
		animHandle = GameRegistry.timer.createTimer();
		
		loadFrames();
	}

	@Override
	public void onShown() 
	{
		if (frameNames == null || frameNames.length == 0)
		{
			GameRegistry.pageManager.getScene("logo").setHidden(false);
			GameRegistry.pageManager.getScene("loading").setShown(true);			
		}
		else
		{
			// Starts phase 0 of frame 0 with the fade-in length.
			GameRegistry.timer.start(animHandle,frameDelay);
			
			phase = 0;
		}
		
	}

	@Override
	public void onActionEnd(int actionId) {
		
	}

	@Override
	public void onDraw(Painter painter) 
	{
		// Draws the current frame at the scene's centre, tinted with fadeColor so the fade alpha
		// applies.
		painter.drawImageSized(frames[frameIndex],getWidth() / 2.0f,getHeight() / 2.0f,0.5f,0.5f,1.0f,1.0f,0.0f,fadeColor.argb);
	}

	@Override
	public boolean onTouchDown(int idx, float x, float y) 
	{
		return false;
	}

	@Override
	public void onHiding() {
		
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
	public void onPaused() 
	{
		// Suspends the shared timer while the scene is paused; onResumed resumes it.
		GameRegistry.timer.suspend(animHandle);
	}
	
	@Override
	public void onResumed() 
	{
		GameRegistry.timer.resume(animHandle);
	}

	@Override
	public void onUpdate() 
	{
		int state = GameRegistry.timer.getState(animHandle);
		
		if (state == TimerManager.TIMER_STATE_RUNNING)
		{
			// Example: progress 0.25 gives alpha 0.25 in fade-in and 0.75 in fade-out.
			float pr = GameRegistry.timer.getProgress(animHandle);
			
			if (phase == 0)
			{
				fadeColor.setAlpha(pr);
			}
			else if (phase == 1)
			{
				fadeColor.setAlpha(1.0f);
			}
			else
			{
				fadeColor.setAlpha(1.0f - pr);
			}			
		}
		else if (state == TimerManager.TIMER_STATE_FINISHED)
		{
			// Phase order when the timer finishes: 0 to 1 starts hold, 1 to 2 starts fade-out, 2
			// to 3 moves to the next frame and resets to 0.
			phase++;
			
			if (phase == 3)
			{
				frameIndex++;
				
				// Past the last frame, every listed image is unloaded and control passes to the
				// loading scene.
				if (frameIndex >= frameNames.length)
				{
					for (int i = 0;i < frameNames.length; i++)
					{
						GameRegistry.imageManager.unload(frameNames[i]);
					}
					
					// Keeps frameIndex inside the array so onDraw() can still index frames after the
					// last frame ends.
					frameIndex = frameNames.length - 1;
					
					GameRegistry.pageManager.getScene("logo").setHidden(false);
					GameRegistry.pageManager.getScene("loading").setShown(true);
				}
				else
				{
					// Begins fade-in of the next frame.
					GameRegistry.timer.start(animHandle,frameDelay);
				}
				
				phase = 0;
			}
			else if (phase == 1)
			{
				GameRegistry.timer.start(animHandle,holdDuration);
			}
			else {
				GameRegistry.timer.start(animHandle,pauseDuration);
			}
		}
	}
	
	public void loadFrames()
	{
		try
		{
			// AssetManager.list returns names relative to the folder, which is why "logo/" is
			// prefixed when loading below.
			frameNames = MainGame.instance.getAssets().list("logo");
		}
		catch (IOException ex)
		{
			frameNames = null;
			ex.printStackTrace();
		}
	
		// With no listing, frames stays null and no images are loaded.
		if (frameNames == null) return; 
		
		frames = new Sprite[frameNames.length];
		
		for (int i = 0;i < frameNames.length; i++)
		{
			frames[i] = GameRegistry.imageManager.loadImage("logo/" + frameNames[i]);
		}
	}
}
