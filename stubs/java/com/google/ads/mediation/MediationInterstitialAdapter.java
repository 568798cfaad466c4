// Stand-in for the legacy Google AdMob SDK types (com.google.ads, not available): only the members
// the project calls, obfuscated names kept.
package com.google.ads.mediation;

import android.app.Activity;

public interface MediationInterstitialAdapter<A, S>
{
	/** Library name: destroy. */
	void a();

	/** Library name: requestInterstitialAd. */
	void a(MediationInterstitialListener listener, Activity activity, S serverParameters, MediationAdRequest request, A extras);

	/** Library name: getAdditionalParametersType. */
	Class<A> b();

	/** Library name: getServerParametersType. */
	Class<S> c();

	/** Library name: showInterstitial. */
	void e();
}
