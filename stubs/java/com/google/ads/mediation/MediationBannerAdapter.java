// Stand-in for the legacy Google AdMob SDK types (com.google.ads, not available): only the members
// the project calls, obfuscated names kept.
package com.google.ads.mediation;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdSize;

public interface MediationBannerAdapter<A, S>
{
	/** Library name: destroy. */
	void a();

	/** Library name: requestBannerAd. */
	void a(MediationBannerListener listener, Activity activity, S serverParameters, AdSize adSize, MediationAdRequest request, A extras);

	/** Library name: getAdditionalParametersType. */
	Class<A> b();

	/** Library name: getServerParametersType. */
	Class<S> c();

	/** Library name: getBannerView. */
	View d();
}
