/*
 * Places a window from the pivot, size and relative position given to the constructor and gives it
 * no behaviour: every callback is empty, and the three touch handlers return false, unlike
 * PageManager's, which return true.
 */
package com.t3.ui;

//a window that only takes a pivot, size and relative position and ignores all input
public class PassiveWidget extends Window
{
	public PassiveWidget(float pivotX, float pivotY, float width, float height, float relativeX, float relativeY)
	{
		super();
		setPivot(pivotX,pivotY);
		setSize(width, height);
		setRelativePosition(relativeX, relativeY);
	}
	@Override public void onDraw(Painter painter){}
	@Override public boolean onTouchMove(int view, float x, float y){return false;}
	@Override public boolean onTouchDown(int view, float x, float y){return false;}
	@Override public void onMessage(int fromChild, int rawData){}
	@Override public boolean onTouchUp(int view, float x, float y){return false;}
	@Override public void onStateChange(int state){}
	@Override public void onStateNotify(int state){}
	@Override public void onUpdate(){}
	@Override public void onActionEnd(int action){}
}
