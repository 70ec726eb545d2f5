package com.dj.tools.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The game config, read from the assets file dj_game_config.properties. A missing or empty file
 * throws.
 */
public class DJ_DataFromAssets {
	public static final String CONFIG_FILE = "dj_game_config.properties";
	private final Properties config = new Properties();

	public DJ_DataFromAssets(Context context) throws IOException {
		try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
			config.load(in);
		}
		if (config.isEmpty()) {
			throw new IOException(CONFIG_FILE + " is empty");
		}
	}

	public String get(String key) {
		return config.getProperty(key);
	}

	@Override
	public String toString() {
		return config.toString();
	}
}
