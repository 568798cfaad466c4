// Stand-in for the legacy Google AdMob SDK types (com.google.ads, not available): only the members
// the project calls, obfuscated names kept.
package com.google.ads;

public final class AdSize
{
	private final int width, height;

	public AdSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	/** Library name: getWidth. */
	public int a() { return width; }

	/** Library name: getHeight. */
	public int b() { return height; }
}
