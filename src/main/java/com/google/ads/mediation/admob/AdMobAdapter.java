/*
 * Adapts Google Mobile Ads to a mediation interface for banners and interstitials. Each request
 * method builds a fresh view or interstitial, wraps the mediation listener in a listener class
 * that forwards each AdListener callback to one of its methods, and sends a request that
 * buildAdRequest makes from the mediation request, the server parameters and the extras. The
 * adapter holds at most one banner and one interstitial at a time; d() and e() use them, and a()
 * drops both.
 */
package com.google.ads.mediation.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationBannerAdapter;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialAdapter;
import com.google.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.google.android.gms.internal.bg;
import com.google.android.gms.internal.cs;

import java.util.Date;
import java.util.Iterator;
import java.util.Set;

public final class AdMobAdapter
  implements MediationBannerAdapter<AdMobExtras, AdMobServerParameters>, MediationInterstitialAdapter<AdMobExtras, AdMobServerParameters>
{
  private AdView adView;
  private InterstitialAd interstitialAd;

  /**
   * Copies optional fields only when present: the date, the gender and each keyword, while
   * request.d() gates the value built from cs.a on the context.
   */
  private static AdRequest buildAdRequest(Context context, MediationAdRequest request, AdMobExtras extras, AdMobServerParameters parameters)
  {
    AdRequest.Builder builder = new AdRequest.Builder();
    Date date = request.a();
    if (date != null)
      builder.a(date);
    com.google.ads.AdRequest.Gender gender = request.b();
    if (gender != null)
      builder.a(bg.a(gender));
    Set keywords = request.c();
    if (keywords != null)
    {
      Iterator iterator = keywords.iterator();
      while (iterator.hasNext())
        builder.a((String)iterator.next());
    }
    if (request.d())
      builder.b(cs.a(context));
    // A value of -1 leaves this builder setting alone; otherwise only 1 passes true, so 0 or 2
    // pass false.
    if (parameters.d != -1)
      builder.a(1 == parameters.d);
    // A null extras is replaced with one holding an empty Bundle, so the keys below are still
    // written.
    if (extras == null)
      extras = new AdMobExtras(new Bundle());
    Bundle bundle = extras.a();
    // _ad is added only when parameters.c is non-empty, while _noRefresh is always set to true.
    bundle.putInt("gw", 1);
    bundle.putString("mad_hac", parameters.b);
    if (!TextUtils.isEmpty(parameters.c))
      bundle.putString("_ad", parameters.c);
    bundle.putBoolean("_noRefresh", true);
    builder.a(extras);
    return builder.a();
  }

  /**
   * The banner view has a() called on it before its reference is dropped, while the interstitial
   * is only dropped; afterwards d() returns null.
   */
  @Override
  public void a()
  {
    if (this.adView != null)
    {
      this.adView.a();
      this.adView = null;
    }
    if (this.interstitialAd != null)
      this.interstitialAd = null;
  }

  @Override
  public void a(MediationBannerListener listener, Activity activity, AdMobServerParameters parameters, AdSize size, MediationAdRequest request, AdMobExtras extras)
  {
    // Any earlier banner view is replaced by a new one built on the activity, sized from the two
    // values of the mediation size and given parameters.a as its ad unit id.
    this.adView = new AdView(activity);
    this.adView.setAdSize(new com.google.android.gms.ads.AdSize(size.a(), size.b()));
    this.adView.setAdUnitId(parameters.a);
    this.adView.setAdListener(new BannerAdListener(this, listener));
    this.adView.a(buildAdRequest(activity, request, extras, parameters));
  }

  @Override
  public void a(MediationInterstitialListener listener, Activity activity, AdMobServerParameters parameters, MediationAdRequest request, AdMobExtras extras)
  {
    // Uses parameters.a as the ad unit id, as the banner path does.
    this.interstitialAd = new InterstitialAd(activity);
    this.interstitialAd.a(parameters.a);
    this.interstitialAd.a(new InterstitialAdListener(this, listener));
    this.interstitialAd.a(buildAdRequest(activity, request, extras, parameters));
  }

  @Override
  public Class<AdMobExtras> b()
  {
    return AdMobExtras.class;
  }

  @Override
  public Class<AdMobServerParameters> c()
  {
    return AdMobServerParameters.class;
  }

  @Override
  public View d()
  {
    // Null before a banner request and after a().
    return this.adView;
  }

  /**
   * Needs a prior interstitial request. Before one is made, or after a(), interstitialAd is null and this
   * throws NullPointerException.
   */
  @Override
  public void e()
  {
    this.interstitialAd.b();
  }

  private static final class BannerAdListener extends AdListener
  {
    private final AdMobAdapter adapter;
    private final MediationBannerListener listener;

    public BannerAdListener(AdMobAdapter adapter, MediationBannerListener listener)
    {
      this.adapter = adapter;
      this.listener = listener;
    }

    @Override
    public void a()
    {
      this.listener.a(this.adapter);
    }

    @Override
    public void a(int errorCode)
    {
      // Error codes go through bg.b before reaching the listener, and the interstitial listener
      // does the same.
      this.listener.a(this.adapter, bg.b(errorCode));
    }

    @Override
    public void b()
    {
      this.listener.d(this.adapter);
    }

    /**
     * Calls the listener's e and then b, in that order; the interstitial listener's c() calls only
     * b.
     */
    @Override
    public void c()
    {
      this.listener.e(this.adapter);
      this.listener.b(this.adapter);
    }

    @Override
    public void d()
    {
      this.listener.c(this.adapter);
    }
  }

  private static final class InterstitialAdListener extends AdListener
  {
    private final AdMobAdapter adapter;
    private final MediationInterstitialListener listener;

    public InterstitialAdListener(AdMobAdapter adapter, MediationInterstitialListener listener)
    {
      this.adapter = adapter;
      this.listener = listener;
    }

    @Override
    public void a()
    {
      this.listener.a(this.adapter);
    }

    @Override
    public void a(int errorCode)
    {
      this.listener.a(this.adapter, bg.b(errorCode));
    }

    @Override
    public void b()
    {
      this.listener.d(this.adapter);
    }

    @Override
    public void c()
    {
      this.listener.b(this.adapter);
    }

    @Override
    public void d()
    {
      this.listener.c(this.adapter);
    }
  }
}
