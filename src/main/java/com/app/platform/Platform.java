package com.app.platform;

/**
 * Keeps the platform callbacks handed over at start, so game code can reach them.
 */
public class Platform
{
	public static PlatformCallbacks callbacks;

	public static void init(PlatformCallbacks c)
	{
		callbacks = c;
	}
}
