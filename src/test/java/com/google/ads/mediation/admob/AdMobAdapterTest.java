/*
 * Checks that the AdMob mediation adapter turns server parameters and a mediation request into a
 * loaded AdView or InterstitialAd request, and passes the ad listener's callbacks on to the
 * mediation listener. A new activity, adapter and event list are built for each test. Each test
 * reads the request builder and extras bundle from the loaded request, then calls the ad's
 * listener directly and compares the recorded event names in order.
 */
package com.google.ads.mediation.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationBannerAdapter;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialAdapter;
import com.google.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.google.android.gms.internal.cs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdMobAdapterTest
{
	private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
	private final AdMobAdapter adapter = new AdMobAdapter();
	private final List<String> heard = new ArrayList<String>();

	/**
	 * Only field c changes between calls. The banner test sets d separately.
	 */
	private static AdMobServerParameters parameters(String ad)
	{
		AdMobServerParameters p = new AdMobServerParameters();
		p.a = "unit-1";
		p.b = "hac";
		p.c = ad;
		return p;
	}

	@Test
	public void bannerLoadsATaggedRequestForwardsItsEventsAndIsDestroyed()
	{
		AdMobExtras extras = new AdMobExtras(new Bundle());
		AdMobServerParameters childDirected = parameters("ad-1");
		// With d set to 1 the builder's childDirected must be true. The interstitial leaves d
		// unset and expects null.
		childDirected.d = 1;
		adapter.a(new MediationBannerListener() {
			public void a(MediationBannerAdapter<?, ?> a) { heard.add("received"); }
			public void a(MediationBannerAdapter<?, ?> a, int code) { heard.add("failed " + code); }
			public void b(MediationBannerAdapter<?, ?> a) { heard.add("present"); }
			public void c(MediationBannerAdapter<?, ?> a) { heard.add("leave"); }
			public void d(MediationBannerAdapter<?, ?> a) { heard.add("dismiss"); }
			public void e(MediationBannerAdapter<?, ?> a) { heard.add("click"); }
		}, activity, childDirected, new AdSize(300, 250),
				new MediationAdRequest(new Date(0), com.google.ads.AdRequest.Gender.MALE, Collections.singleton("beach"), true), extras);

		// The view's size and unit id must come from the AdSize and from field a.
		AdView view = (AdView) adapter.d();
		assertEquals(300, view.adSize.width);
		assertEquals(250, view.adSize.height);
		assertEquals("unit-1", view.adUnitId);
		AdRequest.Builder request = view.loadedRequest.builder;
		// MALE must arrive as gender 1. Passing true as the last request argument puts
		// cs.a(activity) in the test devices; the interstitial passes false and expects an empty
		// list.
		assertEquals(Arrays.asList(new Date(0), 1, Arrays.asList("beach"), Arrays.asList(cs.a(activity)), true),
				Arrays.asList(request.birthday, request.gender, request.keywords, request.testDevices, request.childDirected));
		// The caller's extras object must be reused, not copied, and the adapter writes its keys
		// into its bundle.
		assertSame(extras, request.extras);
		Bundle bundle = extras.a();
		assertEquals(1, bundle.getInt("gw"));
		assertEquals("hac", bundle.getString("mad_hac"));
		// Field b is stored under mad_hac and field c under _ad.
		assertEquals("ad-1", bundle.getString("_ad"));
		assertTrue(bundle.getBoolean("_noRefresh"));

		view.adListener.a();
		view.adListener.a(3);
		view.adListener.b();
		view.adListener.c();
		view.adListener.d();
		// Five listener calls must yield six events, so one of them forwards two.
		assertEquals(Arrays.asList("received", "failed 3", "dismiss", "click", "present", "leave"), heard);

		// After this call the view must be destroyed and d() must return null.
		adapter.a();
		assertTrue(view.destroyed);
		assertNull(adapter.d());
	}

	@Test
	public void interstitialLoadsWithoutAnEmptyAdTagShowsAndForwardsItsEvents()
	{
		adapter.a(new MediationInterstitialListener() {
			public void a(MediationInterstitialAdapter<?, ?> a) { heard.add("received"); }
			public void a(MediationInterstitialAdapter<?, ?> a, int code) { heard.add("failed " + code); }
			public void b(MediationInterstitialAdapter<?, ?> a) { heard.add("present"); }
			public void c(MediationInterstitialAdapter<?, ?> a) { heard.add("leave"); }
			public void d(MediationInterstitialAdapter<?, ?> a) { heard.add("dismiss"); }
		}, activity, parameters(""), new MediationAdRequest(null, null, null, false), null);

		InterstitialAd ad = ReflectionHelpers.getField(adapter, "interstitialAd");
		assertEquals("unit-1", ad.adUnitId);
		AdRequest.Builder request = ad.loadedRequest.builder;
		// Null birthday, gender and keywords must give a null birthday, gender -1, empty lists and
		// a null childDirected.
		assertEquals(Arrays.asList(null, -1, Arrays.asList(), Arrays.asList(), null),
				Arrays.asList(request.birthday, request.gender, request.keywords, request.testDevices, request.childDirected));
		// The extras argument was null, yet the request must still carry a bundle with gw and
		// _noRefresh.
		Bundle bundle = request.extras.a();
		assertEquals(1, bundle.getInt("gw"));
		// A c of "" must leave the _ad key out.
		assertFalse(bundle.containsKey("_ad"));
		assertTrue(bundle.getBoolean("_noRefresh"));

		// Calling e() must mark the interstitial as shown.
		adapter.e();
		assertTrue(ad.shown);
		ad.adListener.a();
		ad.adListener.a(2);
		ad.adListener.b();
		ad.adListener.c();
		ad.adListener.d();
		// Here five listener calls give exactly five events.
		assertEquals(Arrays.asList("received", "failed 2", "dismiss", "present", "leave"), heard);
	}
}
