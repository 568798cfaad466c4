// Stand-in for the com.sdk.stats analytics (not a public artifact): the five hooks the battle
// screen calls, doing nothing.
package com.sdk.stats;

public class GameStats
{
	public static void onEnter() {}

	public static void onComplete() {}

	public static void onGameOver() {}

	public static void onExit() {}

	public static void onPause() {}
}
