/*
 * Static helpers. Each call writes one line at a fixed priority.
 */
package com.t3.t3opengl;

import android.util.Log;

/**
 * Engine log, written to android.util.Log under one tag.
 */
public class DebugLog {

	static final String TAG = "T3";

	public static void error(String msg) {
		Log.e(TAG, msg);
	}

	public static void warn(String msg) {
		Log.w(TAG, msg);
	}

	public static void verbose(String msg) {
		Log.v(TAG, msg);
	}

	/**
	 * The level goes in brackets before the text: level 2 with "x" logs "[2] x" at error priority.
	 */
	public static void errorAtLevel(int level, String msg) {
		Log.e(TAG, "[" + level + "] " + msg);
	}
}
