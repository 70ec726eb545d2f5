package com.dj.tools.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class DJ_Utils {

	/** A value of the game config, null when the key or the config is missing. */
	public static String getConfig(Context context, String key) {
		return DJ_GameInit.getConfig(context, key);
	}

	/** The game's app id on the server; it ends the checkSign and notify URLs. */
	public static String getAppId(Context context) {
		return getConfig(context, "appId");
	}

	/** The application's manifest meta-data as a string, "" when absent. */
	public static String getManifestMeta(Context context, String name) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Object value = metaData == null ? null : metaData.get(name);
			return value == null ? "" : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/** The app's resource id of that name and type, 0 when there is none. */
	public static int getId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
