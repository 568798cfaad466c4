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
	public void setShown(boolean shown)
	{
		super.setShown(shown);
		
		// The state is set to 1 after the base call, whether shown is true or false.
		this.setState(1);
	}
	
	//9 and 10 are the two handled state codes
	@Override
	public void onStateChange(int state)
	{
		// Codes 9 and 10 go to the menu and back handlers; all others are ignored.
		switch(state)
		{
		case 9:
			{
				onMenuKeyDown();
				break;
			}
		case 10:
			{
				onBackKeyDown();
				break;
			}
		default:
			break;
		}
	}
	
	public abstract void onMenuKeyDown();
	public abstract void onBackKeyDown();

	@Override
	public void onStateNotify(int state)
	{
		// Runs for every code, before the 9 and 10 dispatch.
		onKeyReleased(state);
		switch(state)
		{
		case 9:
			{
				onMenuKeyUp();
				break;
			}
		case 10:
			{
				onBackKeyUp();
				break;
			}
		default:
			break;
		}
	}

	//called for every notified state before the handled codes are dispatched
	public void onKeyReleased(int keyCode)
	{
		
	}
	
	public abstract void onMenuKeyUp();
	public abstract void onBackKeyUp();
	

	//called when the scene is added with allowShowNow set
	public abstract void onShow();

	
	public String getName()
	{
		return this.name;
	}
	
	@Override
	public void onMessage(int fromChild, int rawData){}
}
