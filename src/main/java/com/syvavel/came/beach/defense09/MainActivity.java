/*
 * Game activity that answers the game's PlatformCallbacks by driving two ad objects. onCreate
 * registers the activity with Platform, then builds an AdManager from adConfig and an AdClient
 * banner. Later callbacks such as setupGame, onLevelEnd and onOfferwallRequested all route through
 * showAds, while hideAds acts on the AdManager banner only. Both ad fields can stay null if setup
 * throws, so each use checks them first.
 */
package com.syvavel.came.beach.defense09;

import android.os.Bundle;
import android.view.Gravity;

import com.ad.libad.AdClient;
import com.ad.libad.AdManager;
import com.ad.libad.TypeAttachBanner;
import com.app.platform.PlatformCallbacks;
import com.core.game.beach.Main;
import com.google.android.gms.ads.AdSize;
import com.ironsource.mobilcore.MobileCore;

public class MainActivity extends Main implements PlatformCallbacks

{
	private AdManager adHandler;
	private boolean adsPaused = false;
	private AdClient adBanner;
	
	/**
	 * Counts onLevelEnd calls; read before being incremented, so the first call sees 0.
	 */
	private int interstitialCount = 0;
	
	/**
	 * Settings handed to the AdManager constructor in onCreate.
	 */
	private AdManager.Config adConfig = new AdManager.Config()
	{

		@Override
		public AdSize getAdSize()
		 {
			return AdSize.a;
			
		 }

		@Override
		public String getTestDeviceId() 
		{
			return null;			
		}

		@Override
		public String getBannerId() {
			return null;
		}

		@Override
		public MobileCore.LOG_TYPE getMobileCoreLogType() {			
			return MobileCore.LOG_TYPE.PRODUCTION;
		}

		@Override
		public String getAppId() {
			return null;
		}

		@Override
		public String getDeveloperId() {
			return null;
		}
		
		@Override
		public String getMobileCoreDevHash() {
			return "YOUR_MOBILECORE_DEV_HASH";
		}

		@Override
		public MobileCore.AD_UNITS getMobileCoreAdUnits() {
			return MobileCore.AD_UNITS.OFFERWALL;
		}

		@Override
		public TypeAttachBanner getBannerAttachType() {
			return TypeAttachBanner.TYPE_CONTENT_VIEW;
		}

		@Override
		public int getBannerGravity() {
			// The two Gravity flags are OR-ed so the banner is pinned to the top-left corner.
			return Gravity.TOP | Gravity.LEFT;
		}

		@Override
		public String getInterstitialId() {
			return null;
		}
	};
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		com.app.platform.Platform.init(this);
		
		// Any exception while building the ad objects is printed and swallowed, so adHandler or
		// adBanner may stay null for the rest of the activity's life.
		try
		{
			adHandler = new AdManager(this,adConfig);
		
			adHandler.setBannerDelay(3000);
			adHandler.setStartDelay(1000);
		
			
			adHandler.setOfferwallDelay(1100);
			adHandler.setInterstitialDelay(1200);
			adBanner = new AdClient(this,"YOUR_APP_ID","YOUR_ZONE_ID");
			adBanner.setInterval(10000L);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	// The back key is ignored.
	@Override
	public void onBackPressed()
	{
		// Returning without calling super.onBackPressed() keeps the inherited back handling from
		// running.
		return;
	}
	
	
	@Override
	public void onOfferwallRequested()
	{
		if (adHandler != null) adHandler.showOfferwall();
		// After the offerwall, showAds also asks for an interstitial and the banner.
		showAds();
	}

	@Override
	public void onLinkRequested()
	{
		com.core.io.Links.open(this);
	}
	
	@Override
	public void onLevelEnd()
	{
		// Ads are shown on every second call, skipping the first one.
		if (interstitialCount > 0 && (interstitialCount % 2) == 0)
		{
			
			showAds();
		}
		
		interstitialCount++;
		
	}

	@Override
	public void setupGame()
	{
		// Ads are requested once when the game is set up.
		showAds();
	}

	@Override
	public void showAds()
	{
		// The banner is shown only when not already showing, so repeated calls do not show it
		// again.
		if (adHandler != null) adHandler.showInterstitial(0);
		if (adBanner != null && !adBanner.showing)
		{
			adBanner.show();			
		}
	}

	@Override
	public void onGamePaused()
	{		
	}

	@Override
	public void hideAds()
	{
		// Only the AdManager banner is hidden here; the AdClient banner is left as it is.
		if (adHandler != null) adHandler.hideBanner();
	}

	@Override
	public void onGameResumed()
	{		
	}
}
