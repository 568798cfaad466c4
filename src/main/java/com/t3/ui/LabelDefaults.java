package com.t3.ui;

//default label texts copied into each new button and animated sprite
public class LabelDefaults
{
	/**
	 * Read at construction time by each Button and AnimatedSprite.
	 */
	public static String defaultLabel = "";
	public static String altLabel = "";
}
