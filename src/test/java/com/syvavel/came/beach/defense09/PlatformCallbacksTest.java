/*
 * Checks MainActivity's platform callbacks against the call counters kept by the ad manager and
 * banner classes. The methods run in name order and share one activity held in a static field: the
 * first boots it, and each later method starts from the state the earlier ones left. manager() and
 * banner() read the activity's private ad fields by reflection, so each assertion sees the running
 * totals from boot onward.
 */
package com.syvavel.came.beach.defense09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ad.libad.AdClient;
import com.ad.libad.AdManager;
import com.app.platform.Platform;
import com.syvavel.came.beach.defense09.host.GameHost;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

// The activity is booted once per JVM; Robolectric gives each test method a new instrumentation,
// so started activities are checked in the method that boots it.
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlatformCallbacksTest
{
	/**
	 * Only the first method in name order assigns this, so later methods depend on the
	 * NAME_ASCENDING order.
	 */
	private static MainActivity activity;

	/**
	 * Reads the private adHandler field by reflection, since the test has no other way to reach
	 * the counters.
	 */
	private static AdManager manager() { return ReflectionHelpers.getField(activity, "adHandler"); }

	private static AdClient banner() { return ReflectionHelpers.getField(activity, "adBanner"); }

	@Test
	public void a_linkOpensTheStorePageAndBackIsIgnored()
	{
		// boot builds the activity only while none exists in this JVM and runs it to the title
		// scene; later calls return the same instance.
		activity = GameHost.boot();
		activity.onLinkRequested();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
		activity.onBackPressed();
		// The back press is swallowed, so the activity does not start finishing.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void b_loadRegistersTheCallbacksAndShowsAdsOnce()
	{
		// These totals come only from boot: loading registered the callbacks, requested one
		// interstitial of type 0 and showed the banner once.
		assertSame(activity, Platform.callbacks);
		assertEquals(1, manager().interstitialCount);
		assertEquals(0, manager().lastInterstitialType);
		assertEquals(1, banner().showCount);
	}

	@Test
	public void c_showAdsRequestsTheInterstitialEachTimeAndTheBannerOnlyWhileHidden()
	{
		activity.showAds();
		assertEquals(2, manager().interstitialCount);
		// After the first show the banner's showing flag is true, so this showAds requests an
		// interstitial but does not show the banner again.
		assertEquals(1, banner().showCount);
		// Clearing the flag makes the next showAds treat the banner as hidden and show it.
		banner().showing = false;
		activity.showAds();
		assertEquals(3, manager().interstitialCount);
		assertEquals(2, banner().showCount);
	}

	@Test
	public void d_levelEndShowsAdsOnTheThirdFifthAndSeventhCall()
	{
		StringBuilder shown = new StringBuilder();
		// Records each call number whose onLevelEnd raised the interstitial count, so calls 3, 5
		// and 7 give the string "357".
		for (int call = 1; call <= 7; call++)
		{
			int before = manager().interstitialCount;
			activity.onLevelEnd();
			if (manager().interstitialCount > before) shown.append(call);
		}
		assertEquals("357", shown.toString());
	}

	@Test
	public void e_hideAdsHidesTheBanner()
	{
		activity.hideAds();
		// One hideAds gives one hideBanner call on the manager.
		assertEquals(1, manager().hideBannerCount);
	}
}
