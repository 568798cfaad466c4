package com.t3.ui;

import com.t3.t3opengl.Sprite;

/**
 * Button-like sprite that steps to its next frame on each click.
 */
public class AnimatedSprite extends Window
{
	Sprite[] 	pressedFrames;									//down images
	Sprite[]     frames;  										//normal images
	boolean touching, hovered;									//touch started on us; pointer within bounds while touching
	int downSound, upSound, clickSound;							//the action id (or -1) to run for the corresponding state
	int frameIndex;												//the current frame (default = 0)
	float touchX, touchY;
	OnSpriteFinishedListener finishListener;					//fired after a click advances the frame
	
	boolean clicked;											//this is set in up(), so that update() can increment all at once
	String label;
	String labelAlt;
	/**
	 * Needs at least one frame, because frames[0] is read at once.
	 */
	public AnimatedSprite(float x, float y, Sprite... frames)
	{
		super();
		// Size and position come from the first frame only.
		setSize(frames[0].getWidth(), frames[0].getHeight());
		setMaxPointers(1);
		setPosition(frames[0].getWidth() / 2.0f, frames[0].getHeight() / 2.0f);
		setPivot(x,y);
		
		this.frames = frames;
		this.pressedFrames = null;
		
		frameIndex = 0;
		
		this.downSound = TweenIds.pressTween;
		this.upSound = TweenIds.releaseTween;
		this.clickSound = TweenIds.bounceTween;
		
		touching = false;
		
		clicked = false;
		finishListener = null;
		label = LabelDefaults.defaultLabel;
		labelAlt = LabelDefaults.altLabel;
	}
	
	
	@Override
	public void onDraw(Painter painter)
	{
		if(frames != null)
		{
			if((touching == true) && (pressedFrames != null))
			{
				// pressedFrames is indexed by frameIndex, so it needs at least as many entries as
				// frames.
				painter.drawImageSized(pressedFrames[frameIndex], getWidth() / 2.0f, getHeight() / 2.0f, 0.5f, 0.5f, 1, 1, 0, -1);
			}
			else
			{
				painter.drawImageSized(frames[frameIndex], getWidth() / 2.0f, getHeight() / 2.0f, 0.5f, 0.5f, 1, 1, 0, -1);
			}
		}
	}
	
	@Override
	public void onActionEnd(int action)
	{
	
	}
	
	//fired by the GameEngine when it gets a touch up
	@Override
	public boolean onTouchUp(int view, float x, float y)
	{
		boolean ret = false;
		
		if(touching == true)
		{
			// Edges count as outside, because the bounds test is strict.
			if(touching == true)
			{
				//if pointer is inside bounds, set click flag so next update will fire
				if((x > 0) && (x < getWidth()) && (y > 0) && (y < getHeight()))
				{
					clicked = true;
				}
				//if clickSound, run it
				if(clickSound != -1)
				{
					// Runs on every release that began here, even one released outside the bounds.
					runAction(clickSound, 1.0f);
				}
			}
			touching = false;
			hovered = false;
			ret = true;
		}
		
		return ret;
	}
	
	//fired by the GameEngine when it gets a touch down
	@Override
	public boolean onTouchDown(int view, float x, float y)
	{
		touchX = x;
		touchY = y;
		touching = true;
						
		if(downSound != -1)
		{
			runAction(downSound, 1.0f);
		}
		
		return true;
	}
	
	public void onFrameChanged(int spriteHandle)
	{
		//frame was advanced by a click
	}
		
	@Override
	public boolean onTouchMove(int view, float x, float y)
	{
		boolean ret = false;
		
		// Runs whenever no action is running, even with no touch down.
		if(isActionRunning() == false)
		{
			if(upSound != -1)
			{
				runAction(upSound, 1.0f);
			}
		}
		
		if(touching == true)
		{
			//touch is down, update pressed state based on new coords vs bounds
			if((x > 0) && (x < getWidth()) && (y > 0) && (y < getHeight()))
			{
				ret = true;
				hovered = true;
			}
			else
			{
				hovered = false;
			}
		}

		return ret;
	}
	
	//on click, advance to the next frame, wrapping around
	@Override
	public void onUpdate()
	{
		if(clicked == true)
		{
			// With 3 frames the index goes 0, 1, 2, then back to 0.
			frameIndex++;
			if(frameIndex >= frames.length)
			{
				frameIndex = 0;
			}
			// onFrameChanged runs before the listener, and both see the new index.
			onFrameChanged(handle);
			if(finishListener != null)
			{
				finishListener.onSpriteFinished(this);
			}
			clicked = false;
		}
	}
	
	public void setFrame(int frame)
	{
		frameIndex = frame;
		// Only values at or past the end are reset to 0.
		if(frameIndex >= frames.length)
		{
			frameIndex = 0;
		}
	}
	
	@Override
	public void onStateChange(int state)
	{
	}
	@Override
	public void onStateNotify(int state){}
	@Override
	public void onMessage(int fromChild, int rawData){}
}
