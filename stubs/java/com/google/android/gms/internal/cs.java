// Stand-in for the old obfuscated Google Mobile Ads SDK (GMS 4.x, not available): only the
// members the project calls, obfuscated names kept; it loads and shows nothing.
package com.google.android.gms.internal;

import android.content.Context;

public final class cs
{
	/** The test-device id of this device; a fixed value here. */
	public static String a(Context context) { return "stand-in-device"; }
}
