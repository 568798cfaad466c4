/*
 * Callback AnimatedSprite invokes from onUpdate after a click advances its frame.
 */
package com.t3.ui;

public interface OnSpriteFinishedListener
{
	public void onSpriteFinished(AnimatedSprite sprite);
}
