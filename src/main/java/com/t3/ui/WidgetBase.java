/*
 * Abstract base holding soundId, which the constructor sets to -1.
 */
package com.t3.ui;

public abstract class WidgetBase
{
	public int soundId;
	public WidgetBase()
	{
		soundId = -1;
	}
}
