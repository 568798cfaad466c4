// Stand-in for the old obfuscated Google Mobile Ads SDK (GMS 4.x, not available): only the
// members the project calls, obfuscated names kept; it loads and shows nothing.
package com.google.android.gms.internal;

import com.google.ads.AdRequest;

public final class bg
{
	/** Legacy gender to the new request's int (UNKNOWN 0, MALE 1, FEMALE 2). */
	public static int a(AdRequest.Gender gender) { return gender.ordinal(); }

	/** New error code to the legacy listener's code; passed through unchanged here. */
	public static int b(int errorCode) { return errorCode; }
}
