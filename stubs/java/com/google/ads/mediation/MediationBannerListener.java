// Stand-in for the legacy Google AdMob SDK types (com.google.ads, not available): only the members
// the project calls, obfuscated names kept.
package com.google.ads.mediation;

/** Library names: a received, a(.., code) failed, b present screen, c leave app, d dismiss, e click. */
public interface MediationBannerListener
{
	void a(MediationBannerAdapter<?, ?> adapter);

	void a(MediationBannerAdapter<?, ?> adapter, int errorCode);

	void b(MediationBannerAdapter<?, ?> adapter);

	void c(MediationBannerAdapter<?, ?> adapter);

	void d(MediationBannerAdapter<?, ?> adapter);

	void e(MediationBannerAdapter<?, ?> adapter);
}
