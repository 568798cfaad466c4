// Stand-in for the old obfuscated Google Mobile Ads SDK (GMS 4.x, not available): only the
// members the project calls, obfuscated names kept; it loads and shows nothing;
// it remembers its unit id, listener, request and whether it was shown.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd
{
	public String adUnitId;
	public AdListener adListener;
	public AdRequest loadedRequest;
	public boolean shown;

	public InterstitialAd(Context context)
	{
	}

	public void a(String adUnitId) { this.adUnitId = adUnitId; }

	public void a(AdListener adListener) { this.adListener = adListener; }

	/** Library name: loadAd. */
	public void a(AdRequest request) { loadedRequest = request; }

	/** Library name: show. */
	public void b() { shown = true; }
}
