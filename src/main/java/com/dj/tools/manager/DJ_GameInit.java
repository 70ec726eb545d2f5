package com.dj.tools.manager;

import android.content.Context;

import com.dj.tools.utils.DJ_Constants;
import com.dj.tools.utils.DJ_DataFromAssets;
import com.dj.tools.utils.DJ_Log;

import java.io.IOException;

/**
 * Loads the game config once per process and points DJ_Constants at the game server that it
 * names (urlHost).
 */
public class DJ_GameInit {
	private static DJ_DataFromAssets config;

	public static synchronized void initGameInfo(Context context) {
		if (config != null) {
			return;
		}
		try {
			config = new DJ_DataFromAssets(context);
		} catch (IOException e) {
			DJ_Log.e("DJ_GameInit", "game config not loaded: " + e);
			return;
		}
		DJ_Constants.URL_HOST = config.get("urlHost");
		DJ_Constants.URL_LOGIN = DJ_Constants.URL_HOST + "/user/login";
		DJ_Constants.URL_PAY = DJ_Constants.URL_HOST + "/order/create";
	}

	static String getConfig(Context context, String key) {
		initGameInfo(context);
		return config == null ? null : config.get(key);
	}
}
