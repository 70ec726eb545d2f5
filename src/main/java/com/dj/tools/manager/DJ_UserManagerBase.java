/*
 * Every method except the listener pair is abstract, so a concrete channel decides what each entry
 * point and each lifecycle forward does. The config and state hooks (onCreate, onNewIntent,
 * instance state) take no Activity, so a channel that needs one there can only use an Activity
 * from an earlier call.
 */
package com.dj.tools.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * What a channel offers the game: its entry points, the Activity results and lifecycle that the
 * game forwards, and the user listener that the game hands in.
 */
public abstract class DJ_UserManagerBase {
	/**
	 * The only state here. It stays null until the game calls setUserListener, so a channel has to
	 * check it before it reports a logout or a switch.
	 */
	private DJ_UserListener mUserListener;

	public DJ_UserListener getUserListener() {
		return mUserListener;
	}

	public void setUserListener(DJ_UserListener userListener) {
		mUserListener = userListener;
	}

	public abstract void appInit(Activity activity, boolean isLandscape, DJ_InitCallback initCallback);

	public abstract void doLogin(Activity activity, DJ_LoginCallBack loginCallBack);

	/**
	 * obj is untyped; the example game passes null.
	 */
	public abstract void doLogout(Activity activity, Object obj);

	/**
	 * payParams arrives holding only the game's product. DJ_PayParams.handle fills in the order id
	 * and the channel product id later, from the server's reply.
	 */
	public abstract void doStartPay(Activity activity, DJ_PayParams payParams, DJ_PayCallBack payCallBack);

	public abstract void doExitQuit(Activity activity, DJ_ExitCallback exitCallback);

	public abstract void setRoleData(Activity activity, DJ_GameRoleInfo roleInfo);

	public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	public abstract void onConfigurationChanged(Configuration newConfig);

	public abstract void onCreate(Bundle savedInstanceState);

	public abstract void onNewIntent(Intent intent);

	public abstract void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

	public abstract void onRestoreInstanceState(Bundle savedInstanceState);

	public abstract void onSaveInstanceState(Bundle outState);

	public abstract void onStart(Activity activity);

	public abstract void onRestart(Activity activity);

	public abstract void onResume(Activity activity);

	public abstract void onPause(Activity activity);

	public abstract void onStop(Activity activity);

	public abstract void onDestroy(Activity activity);
}
