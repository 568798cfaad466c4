package com.app.platform;

/**
 * What the game asks of the hosting platform (ads, links, pause state). MainActivity implements it
 * and hands itself to Platform.init.
 */
public interface PlatformCallbacks
{
	void onOfferwallRequested();

	void onLinkRequested();

	void onLevelEnd();

	void setupGame();

	void showAds();

	void onGamePaused();

	void hideAds();

	void onGameResumed();
}
