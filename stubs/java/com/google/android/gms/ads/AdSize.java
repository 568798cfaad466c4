// Stand-in for the old obfuscated Google Mobile Ads SDK (GMS 4.x, not available): only the
// members the project calls, obfuscated names kept; it loads and shows nothing.
package com.google.android.gms.ads;

public final class AdSize
{
	/** The standard banner, 320x50. */
	public static final AdSize a = new AdSize(320, 50);

	public final int width, height;

	public AdSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}
}
