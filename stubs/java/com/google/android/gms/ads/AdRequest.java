// Stand-in for the old obfuscated Google Mobile Ads SDK (GMS 4.x, not available): only the
// members the project calls, obfuscated names kept; it loads and shows nothing;
// the builder keeps what it was given.
package com.google.android.gms.ads;

import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class AdRequest
{
	public final Builder builder;

	private AdRequest(Builder builder)
	{
		this.builder = builder;
	}

	public static final class Builder
	{
		public Date birthday;
		public int gender = -1;
		public final List<String> keywords = new ArrayList<String>();
		public final List<String> testDevices = new ArrayList<String>();
		public Boolean childDirected;
		public AdMobExtras extras;

		public Builder a(Date birthday) { this.birthday = birthday; return this; }

		public Builder a(int gender) { this.gender = gender; return this; }

		public Builder a(String keyword) { keywords.add(keyword); return this; }

		public Builder b(String testDevice) { testDevices.add(testDevice); return this; }

		public Builder a(boolean childDirected) { this.childDirected = childDirected; return this; }

		public Builder a(AdMobExtras extras) { this.extras = extras; return this; }

		public AdRequest a() { return new AdRequest(this); }
	}
}
