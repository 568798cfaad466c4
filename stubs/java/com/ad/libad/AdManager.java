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

	public int offerwallCount, interstitialCount, hideBannerCount;
	public int lastInterstitialType = -1;

	public AdManager(Context context, Config config)
	{
	}

	public void setBannerDelay(long ms) {}

	public void setStartDelay(long ms) {}

	public void setOfferwallDelay(long ms) {}

	public void setInterstitialDelay(long ms) {}

	public void showOfferwall() { offerwallCount++; }

	public void showInterstitial(int type)
	{
		interstitialCount++;
		lastInterstitialType = type;
	}

	public void hideBanner() { hideBannerCount++; }
}
