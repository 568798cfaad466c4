// Stand-in for the legacy Google AdMob SDK types (com.google.ads, not available): only the members
// the project calls, obfuscated names kept.
package com.google.ads;

public final class AdRequest
{
	public enum Gender { UNKNOWN, MALE, FEMALE }
}
