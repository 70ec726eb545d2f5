package com.dj.tools.utils;

import android.util.Log;

/**
 * The SDK's log: every line goes to android.util.Log under one tag unless a tag is given.
 */
public class DJ_Log {
	private static final String TAG = "DJ_SDK";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void w(String msg) {
		Log.w(TAG, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
