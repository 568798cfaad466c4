// Stand-in for the legacy Google AdMob SDK types (com.google.ads, not available): only the members
// the project calls, obfuscated names kept.
package com.google.ads.mediation;

/** Library names: a received, a(.., code) failed, b present screen, c leave app, d dismiss. */
public interface MediationInterstitialListener
{
	void a(MediationInterstitialAdapter<?, ?> adapter);

	void a(MediationInterstitialAdapter<?, ?> adapter, int errorCode);

	void b(MediationInterstitialAdapter<?, ?> adapter);

	void c(MediationInterstitialAdapter<?, ?> adapter);

	void d(MediationInterstitialAdapter<?, ?> adapter);
}
