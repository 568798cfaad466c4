package com.t3.ui;

import com.t3.t3opengl.Sprite;

/**
 * Single-pointer push button that fires onTick one update after a release inside its bounds.
 */
public class Button extends Window
{
	public Sprite image;																			//normal image
	public Sprite pressedImage;																		//down image
	public boolean touching, pressed;																//touch started on us; pointer still within bounds while touching
	int downSound, upSound, clickSound;																//the action id (or -1) to run for the corresponding state
	String label;																					//text for display
	String labelAlt;																				//alt text
	float touchX, touchY;																			//where the last touch went down
	boolean clickOutsideAllowed;																	//if true, a pointer outside our bounds still counts as pressed
	
	boolean clicked;																				//set this when we have been clicked to fire onTick on update
	
	public Button(float x, float y, Sprite image)
	{
		super();
		
		// Position is set to half the image size and the x, y arguments become the pivot.
		setPosition(image.getWidth() / 2.0f, image.getHeight() / 2.0f);
		setPivot(x,y);
		setMaxPointers(1);
		
		setSize(image.getWidth(), image.getHeight());
		this.image = image;
		this.pressedImage = null;
		
		// Copied from the TweenIds statics now, so TweenIds must be constructed before any Button
		// or every id stays -1.
		this.downSound = TweenIds.pressTween;
		this.upSound = TweenIds.releaseTween;
		this.clickSound = TweenIds.bounceTween;
		
		touching = false;
		
		clicked = false;
		// Copied once, so later changes to LabelDefaults do not reach existing buttons.
		label = LabelDefaults.defaultLabel;
		labelAlt = LabelDefaults.altLabel;
		clickOutsideAllowed = false;
	}
	
	@Override
	public void onDraw(Painter painter)
	{
		// The pressed image shows only while a touch that began here is still down.
		if((pressedImage != null) &&(touching == true))
		{
			// A color of -1 packs to 0xFFFFFFFF, opaque white, so only the window's own tint
			// applies.
			painter.drawImageSized(pressedImage, getWidth() / 2.0f, getHeight() / 2.0f, 0.5f, 0.5f, 1, 1, 0, -1);
		}
		else
		{
			painter.drawImageSized(image, getWidth() / 2.0f, getHeight() / 2.0f, 0.5f, 0.5f, 1, 1, 0, -1);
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
		
		// Only a touch that went down on this button is handled, so other releases return false.
		if(touching == true)
		{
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
					runAction(clickSound, 1.0f);
				}
			}
			// Both flags are cleared on release, so the next press starts clean.
			touching = false;
			pressed = false;
			ret = true;
		}
		
		return ret;
	}
	
	//fired by the GameEngine when it gets a touch down
	@Override
	public boolean onTouchDown(int view, float x, float y)
	{
		// Stored but not read again in this class.
		touchX = x;
		touchY = y;
		touching = true;
						
		if(downSound != -1)
		{
			runAction(downSound, 1.0f);
		}
		
		return true;
	}
	
	public void onTick(int buttonHandle)
	{
		//button was pushed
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
			if(((x > 0) && (x < getWidth()) && (y > 0) && (y < getHeight())) ||
				(clickOutsideAllowed == true))
			{
				ret = true;
				pressed = true;
			}
			else
			{
				pressed = false;
			}
		}

		return ret;
	}
	
	@Override
	public void onUpdate()
	{
		//if our ready state is set, fire our click event and clear the state
		if(clicked == true)
		{
			onTick(handle);
			// Cleared after onTick, so a flag set during onTick is also cleared.
			clicked = false;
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
