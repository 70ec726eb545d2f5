/*
 * Shows a cancelable wait dialog whose cancel runs the caller's listener. It also closes that
 * dialog later, but only if it is still showing.
 */
package com.dj.tools.utils.message;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * The "please wait" dialog shown while the game server is asked.
 */
public class DJ_ProgressUtil {

	public static ProgressDialog showByString(Activity activity, String text, DialogInterface.OnCancelListener cancelListener) {
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage(text);
		dialog.setCancelable(true);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
		return dialog;
	}

	/**
	 * A null dialog, or one already closed, is ignored, so callers may call this from both the
	 * success path and the cancel path without checking first.
	 */
	public static void dismiss(ProgressDialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
