package com.t3.ui;

import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MainGame;

public abstract class Scene extends Window
{
	/**
	 * Sized to the view and pivoted at its center, then placed at 0.5, 0.5 of the parent, which
	 * centers the scene.
	 */
	public Scene(String name)
	{
		this.name = name;
		this.setSize(MainGame.designWidth, MainGame.designHeight);
		this.setPivot(MainGame.designWidth / 2.0f, MainGame.designHeight / 2.0f);
		this.setRelativePosition(0.5f, 0.5f);
		// Reads the TweenIds statics, which are -1 until a TweenIds has been constructed.
		this.setHideActionId(TweenIds.fadeFromCyanTween);
		this.setShowActionId(TweenIds.fadeToCyanTween);
	}
	
	String name;		
	
	public void pushScene(String name)
	{
		this.setHidden(false);
		Scene nextOne = GameRegistry.pageManager.getScene(name);
		nextOne.setShown(false);
	}
	
	public void replaceScene(String name)
	{
		this.setHidden(false);
		Scene nextOne = GameRegistry.pageManager.getScene(name);
		nextOne.setShown(false);
	}
	
	@Override
	public void setShown(boolean animated)
	{
		super.setShown(animated);
		
		// The state is set to 1 after the base call, whether animated is true or false.
		this.setState(1);
	}
	
	//9 and 10 are the two handled state codes
	@Override
	public void onStateChange(int state)
	{
		// Codes 9 and 10 go to the pause and resume handlers; all others are ignored.
		switch(state)
		{
		case 9:
			{
				onPaused();
				break;
			}
		case 10:
			{
				onResumed();
				break;
			}
		default:
			break;
		}
	}
	
	public abstract void onPaused();
	public abstract void onResumed();

	@Override
	public void onStateNotify(int state)
	{
		// Runs for every code, before the 9 and 10 dispatch.
		onAnyStateNotify(state);
		switch(state)
		{
		case 9:
			{
				onHiding();
				break;
			}
		case 10:
			{
				onShown();
				break;
			}
		default:
			break;
		}
	}

	//called for every notified state before the handled codes are dispatched
	public void onAnyStateNotify(int state)
	{
		
	}
	
	// 9 when this scene starts to hide, 10 once it is shown
	public abstract void onHiding();
	public abstract void onShown();
	

	//called when the scene is added with allowShowNow set
	public abstract void onShow();

	
	public String getName()
	{
		return this.name;
	}
	
	@Override
	public void onMessage(int fromChild, int rawData){}
}
