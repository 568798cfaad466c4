// Stand-in for the old obfuscated Google Mobile Ads SDK (GMS 4.x, not available): only the
// members the project calls, obfuscated names kept; it loads and shows nothing.
package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

public final class AdMobExtras
{
	private final Bundle extras;

	public AdMobExtras(Bundle extras)
	{
		this.extras = extras;
	}

	/** The bundle given to the constructor, itself (not a copy). */
	public Bundle a() { return extras; }
}
