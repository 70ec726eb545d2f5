/*
 * Builds a spinner-only dialog. The style and the focus flag are set through chained calls, and
 * create then makes a new dialog on each call without showing it.
 */
package com.dj.tools.utils.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;
import android.widget.ProgressBar;

/**
 * Builds the loading dialog: a spinner in the given style, not cancelable.
 */
public class DialogLoadingBuilder {
	private final Activity mActivity;
	/**
	 * Stays 0 until setStyle is called; Dialog treats 0 as its default theme.
	 */
	private int mStyle;
	private boolean mNotFocusable;

	public DialogLoadingBuilder(Activity activity) {
		mActivity = activity;
	}

	public DialogLoadingBuilder setStyle(int style) {
		mStyle = style;
		return this;
	}

	public DialogLoadingBuilder setNotFocusable(boolean notFocusable) {
		mNotFocusable = notFocusable;
		return this;
	}

	public Dialog create() {
		Dialog dialog = new Dialog(mActivity, mStyle);
		dialog.setContentView(new ProgressBar(mActivity));
		dialog.setCancelable(false);
		// Not focusable leaves key input with the window underneath.
		if (mNotFocusable) {
			dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}
		return dialog;
	}
}
