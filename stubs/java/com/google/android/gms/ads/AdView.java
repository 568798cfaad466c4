// Stand-in for the old obfuscated Google Mobile Ads SDK (GMS 4.x, not available): only the
// members the project calls, obfuscated names kept; it loads and shows nothing;
// it remembers its size, unit id, listener and the request it was asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
	public AdSize adSize;
	public String adUnitId;
	public AdListener adListener;
	public AdRequest loadedRequest;
	public boolean destroyed;

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdSize(AdSize adSize) { this.adSize = adSize; }

	public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

	public void setAdListener(AdListener adListener) { this.adListener = adListener; }

	/** Library name: loadAd. */
	public void a(AdRequest request) { loadedRequest = request; }

	/** Library name: destroy. */
	public void a() { destroyed = true; }
}
