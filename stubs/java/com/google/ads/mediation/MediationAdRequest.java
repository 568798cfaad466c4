// Stand-in for the legacy Google AdMob SDK types (com.google.ads, not available): only the members
// the project calls, obfuscated names kept.
package com.google.ads.mediation;

import com.google.ads.AdRequest;

import java.util.Date;
import java.util.Set;

public class MediationAdRequest
{
	private final Date birthday;
	private final AdRequest.Gender gender;
	private final Set keywords;
	private final boolean testing;

	public MediationAdRequest(Date birthday, AdRequest.Gender gender, Set keywords, boolean testing)
	{
		this.birthday = birthday;
		this.gender = gender;
		this.keywords = keywords;
		this.testing = testing;
	}

	/** Library name: getBirthday. */
	public Date a() { return birthday; }

	/** Library name: getGender. */
	public AdRequest.Gender b() { return gender; }

	/** Library name: getKeywords. */
	public Set c() { return keywords; }

	/** Library name: isTesting. */
	public boolean d() { return testing; }
}
