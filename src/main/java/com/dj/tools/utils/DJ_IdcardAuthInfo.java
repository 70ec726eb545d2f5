/*
 * Real-name flags that start at 0 until set. toJsonString writes both as integers in one JSON
 * object, for example isAdult 1 and isCertified 0.
 */
package com.dj.tools.utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The player's real-name state: 1 when adult or certified, 0 otherwise.
 */
public class DJ_IdcardAuthInfo {
	private int isAdult;
	private int isCertified;

	public void setIsAdult(int isAdult) {
		this.isAdult = isAdult;
	}

	public void setIsCertified(int isCertified) {
		this.isCertified = isCertified;
	}

	public String toJsonString() {
		Map<String, Integer> map = new HashMap<>();
		map.put("isAdult", isAdult);
		map.put("isCertified", isCertified);
		return new JSONObject(map).toString();
	}
}
