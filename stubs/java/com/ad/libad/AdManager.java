// Stand-in for the com.ad.libad ad-network wrapper (not a public artifact): only the members the
// game calls; it shows nothing and counts the calls so tests can observe them.
package com.ad.libad;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.ironsource.mobilcore.MobileCore;

public class AdManager
{
	/** The settings the game hands over. */
	public interface Config
	{
		AdSize getAdSize();

		String getTestDeviceId();

		String getBannerId();

		MobileCore.LOG_TYPE getMobileCoreLogType();

		String getAppId();

		String getDeveloperId();

		String getMobileCoreDevHash();

		MobileCore.AD_UNITS getMobileCoreAdUnits();

		TypeAttachBanner getBannerAttachType();

		int getBannerGravity();

		String getInterstitialId();
	}

	public final Context context;
	public final Config config;
	public long bannerDelay, startDelay, offerwallDelay, interstitialDelay;
	public int offerwallCount, interstitialCount, hideBannerCount;
	public int lastInterstitialType = -1;

	public AdManager(Context context, Config config)
	{
		this.context = context;
		this.config = config;
	}

	public void setBannerDelay(long ms) { bannerDelay = ms; }

	public void setStartDelay(long ms) { startDelay = ms; }

	public void setOfferwallDelay(long ms) { offerwallDelay = ms; }

	public void setInterstitialDelay(long ms) { interstitialDelay = ms; }

	public void showOfferwall() { offerwallCount++; }

	public void showInterstitial(int type)
	{
		interstitialCount++;
		lastInterstitialType = type;
	}

	public void hideBanner() { hideBannerCount++; }
}
