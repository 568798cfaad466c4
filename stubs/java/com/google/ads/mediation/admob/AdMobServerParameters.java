// Stand-in for the legacy Google AdMob SDK types (com.google.ads, not available): only the members
// the project calls, obfuscated names kept.
package com.google.ads.mediation.admob;

public final class AdMobServerParameters
{
	/** The ad unit id. */
	public String a;
	/** The "mad_hac" value. */
	public String b;
	/** The "_ad" value. */
	public String c;
	/** Child-directed flag: 1 yes, other values no, -1 left unset. */
	public int d = -1;
}
