package com.dj.tools.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dj.tools.manager.DJ_PayParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Form posts to the game server. Values are sent as the callers give them: whatever needs
 * URL-encoding is encoded before.
 */
public class DJ_HttpUtils {
	private static final String TAG = "DJ_HttpUtils";

	/**
	 * Posts params to url on a background thread. urlRequestStart runs first, on this thread; then
	 * on the main thread urlRequestEnd, with the body and the parser's reply (the body itself when
	 * parser is null), or urlRequestException, with the error as backString.
	 */
	public void doPost(Context context, final String url, Map<String, String> params, final UrlRequestCallBack callBack, final DJ_UserInfoParser parser) {
		final DJ_CallBackResult result = new DJ_CallBackResult();
		result.url = url;
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(entry.getKey()).append('=').append(entry.getValue());
		}
		result.param = form.toString();
		callBack.urlRequestStart(result);
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					result.backString = post(url, result.param);
					result.obj = parser == null ? result.backString : parser.parse(result.backString);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callBack.urlRequestEnd(result);
						}
					});
				} catch (IOException e) {
					DJ_Log.e(TAG, url + " failed: " + e);
					result.backString = e.toString();
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callBack.urlRequestException(result);
						}
					});
				}
			}
		}).start();
	}

	private static String post(String url, String form) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1; ) {
					body.write(buffer, 0, n);
				}
				return body.toString("UTF-8");
			}
		} finally {
			connection.disconnect();
		}
	}

	/** The server login: the channel's user and the device ids; free text is URL-encoded here. */
	public static Map<String, String> getLoginInfoRequest(DJ_UserInfoVo userInfo) {
		Map<String, String> map = new HashMap<>();
		map.put("channelUserId", userInfo.getChannelUserId());
		map.put("channelUserName", URLEncoder.encode(userInfo.getChannelUserName()));
		map.put("channelToken", userInfo.getChannelToken());
		map.put("idcardAuthInfo", URLEncoder.encode(userInfo.getIdcardAuthInfo()));
		map.put("oaid", DJ_SimResolve.oaid);
		map.put("trackId", URLEncoder.encode(DJ_SimResolve.macAddress));
		return map;
	}

	/** The server order: the logged-in server user and the product the game sells. */
	public static Map<String, String> getPayInfoRequest(DJ_PayParams payParams, DJ_UserInfoVo userInfo) {
		Map<String, String> map = new HashMap<>();
		map.put("userId", userInfo.getUserId());
		map.put("token", userInfo.getToken());
		map.put("productId", payParams.getProductId());
		map.put("productName", URLEncoder.encode(payParams.getProductName()));
		map.put("price", String.valueOf(payParams.getPrice()));
		return map;
	}
}
