// Stand-in for the old obfuscated Google Play Games SDK (GMS 4.x, not available): only the members
// the project calls, obfuscated names kept.
package com.google.android.gms.common.api;

public final class Status
{
	private final int code;

	public Status(int code)
	{
		this.code = code;
	}

	/** Library name: getStatusCode. */
	public int f() { return code; }
}
