package com.dj.tools.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the game server's JSON reply into a DJ_ResponseResultVO; a reply that is not JSON gives
 * null.
 */
public class DJ_UserInfoParser {

	public DJ_ResponseResultVO parse(String body) {
		try {
			JSONObject json = new JSONObject(body);
			DJ_ResponseResultVO vo = new DJ_ResponseResultVO();
			vo.transType = json.optString("transType");
			vo.code = json.optInt("code", -1);
			vo.msg = json.optString("msg");
			vo.userId = json.optString("userId");
			vo.token = json.optString("token");
			vo.notice = json.optString("notice");
			vo.orderId = json.optString("orderId");
			vo.channelProductId = json.optString("channelProductId");
			return vo;
		} catch (JSONException e) {
			DJ_Log.e("DJ_UserInfoParser", "not json: " + body);
			return null;
		}
	}
}
