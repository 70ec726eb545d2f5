/*
 * Shows a toast right away on the given context: long through show, short through showShort.
 */
package com.dj.tools.utils.message;

import android.content.Context;
import android.widget.Toast;

public class DJ_ToastUtils {

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	public static void showShort(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
