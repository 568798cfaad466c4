// Stand-in for the old obfuscated Google Play Games SDK (GMS 4.x, not available): only the members
// the project calls, obfuscated names kept.
package com.google.android.gms.common.data;

/** Holds no data here. */
public final class DataHolder
{
}
