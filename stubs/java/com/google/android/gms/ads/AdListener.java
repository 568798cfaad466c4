// Stand-in for the old obfuscated Google Mobile Ads SDK (GMS 4.x, not available): only the
// members the project calls, obfuscated names kept; it loads and shows nothing.
package com.google.android.gms.ads;

/** Library names: a() loaded, a(int) failed to load, b() closed, c() opened, d() left app. */
public abstract class AdListener
{
	public void a() {}

	public void a(int errorCode) {}

	public void b() {}

	public void c() {}

	public void d() {}
}
