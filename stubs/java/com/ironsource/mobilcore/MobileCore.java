// Stand-in for the ironSource MobileCore SDK (not a public artifact): only the two enums the game
// names.
package com.ironsource.mobilcore;

public class MobileCore
{
	public enum LOG_TYPE { PRODUCTION }

	public enum AD_UNITS { OFFERWALL }
}
