package com.t3.ui;

import com.t3.t3opengl.GameRegistry;
import com.t3.t3opengl.MainGame;

import java.util.HashMap;

//root window object for all scenes
public class PageManager extends Window
{
	/**
	 * Maps a scene name to its window handle.
	 */
	HashMap<String, Integer> pageIdsByName;
	int currentPageId;	
	int pendingPageId;
	
	boolean enabled;
	
	@Override public void onDraw(Painter painter){};
	@Override public void onActionEnd(int actionId){};						//we dont bother
	@Override public void onMessage(int fromChild, int rawData){};
	
	public PageManager()
	{
		super();

		// Starts with room for 50 entries.
		pageIdsByName = new HashMap<String, Integer>(50);

		currentPageId = -1;
		pendingPageId = -1;
		
		enabled = true;
		
		this.setSize(MainGame.designWidth, MainGame.designHeight);
	}
	
	//search for a page
	public Scene getScene(String name)
	{
		// Returns null for an unknown name, so callers must check for null.
		if(pageIdsByName.containsKey(name) == true)
		{
			return (Scene)GameRegistry.windowManager.getWindow(pageIdsByName.get(name).intValue());
		}
		else
		{
			return null;
		}
	}

	//registers a scene that has no handle yet and adds it as a child
	public void addScene(Scene nextOne, boolean allowShowNow)
	{
		// Only scenes with no handle yet are registered; null or already registered scenes are
		// ignored.
		if(nextOne != null && nextOne.handle == -1)
		{
			int handle = GameRegistry.windowManager.register(nextOne);

			
			// A new page starts not ready, suspended and inactive until something shows it.
			nextOne.ready = false;
			nextOne.suspended = true;
			nextOne.active = false;

			// A second scene with the same name replaces the earlier mapping, but both stay
			// children.
			pageIdsByName.put(nextOne.getName(), handle);
			
			super.addChildById(handle);
			
			if(allowShowNow == true)
			{
				nextOne.onShow();
			}
		}
	}
	
	//app paused: the scenes get state 9
	public void setPaused(boolean paused)
	{
		enabled = !paused;
		if(paused)
			broadcastState(9);
	}

	//app resumed: the scenes get state 10
	public void setRunning(boolean running)
	{
		enabled = running;
		if(running)
			broadcastState(10);
	}
	
	@Override 
	public boolean onTouchUp(int view, float x, float y)
	{
		// All touch handlers return true, so the root reports every touch as handled.
		return true;
	}
	@Override
	public boolean onTouchDown(int view, float x, float y)
	{
		return true;
	}
	@Override
	public boolean onTouchMove(int view, float x, float y)
	{
		return true;
	}
	
	@Override
	public void onStateChange(int state)
	{

	}
	@Override
	public void onStateNotify(int state)
	{

	}
	
	@Override public void onUpdate(){}						//doesn't process any frame updates
	
	@Override public void onDrawEnd(Painter painter){}
}
