package com.t3.t3opengl;

import com.t3.animation.ComboActionPool;
import com.t3.ui.PageManager;
import com.t3.ui.WindowManager;

/**
 * Shared engine objects. They are created in declaration order; the root page manager comes
 * last, because every window takes a timer and a handle when it is built.
 */
public class GameRegistry {

	public static TimerManager		timer			= new TimerManager();
	public static WindowManager		windowManager	= new WindowManager();
	public static ComboActionPool	actionPool		= new ComboActionPool();
	public static ImageManager		imageManager	= new ImageManager();
	public static ClipPool			clipPool		= new ClipPool();
	public static SoundManager		settings		= SoundManager.getInstance();
	public static PageManager		pageManager		= new PageManager();

	/** Set by MainGame.onCreate. */
	public static MainGame			activity		= null;
	public static TextRenderer		textRenderer	= null;

	public static Sprite lookup(String name) {
		return imageManager.getImage(name);
	}

	/** Hands an event to the running activity. */
	public static void dispatchEvent(String event) {
		activity.onEventHook(event);
	}
}
