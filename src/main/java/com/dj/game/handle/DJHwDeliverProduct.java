/*
 * Encrypts a JSON payload with a public key through RSAUtils and posts the URL-encoded Base64
 * ciphertext as the "data" form field to a per-app notify path on the configured host. It reports
 * the outcome through the DJ_CheckAfter callback. Success needs the response body to parse as JSON
 * with an integer "Code" equal to 0. Any other code, a parse error or a request exception goes to
 * afterFailed. The isRunning flag is set when doPost signals the start and cleared on end or
 * exception.
 */
package com.dj.game.handle;

import android.app.Activity;

import com.dj.tools.manager.DJ_Utils;
import com.dj.tools.start.DJ_CheckAfter;
import com.dj.tools.utils.DJ_CallBackResult;
import com.dj.tools.utils.DJ_Constants;
import com.dj.tools.utils.DJ_HttpUtils;
import com.dj.tools.utils.DJ_Log;
import com.dj.tools.utils.UrlRequestCallBack;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

public class DJHwDeliverProduct {
	private DJ_HttpUtils mHttpUtils;
	private boolean isRunning = false;
	private String sign = "";
	private Activity mActivity;
	private String LogTag = "HwDeliverProduct";
	
	public DJHwDeliverProduct(Activity paramActivity){
		mActivity = paramActivity;
		mHttpUtils = new DJ_HttpUtils();
	}
	
	
	public void deliverProduct(String jsonData,String payPublicKey,DJ_CheckAfter<String> doAfter){
		DJ_Log.d(LogTag,"jsonData:" + jsonData);
		DJ_Log.d(LogTag,"payPublicKey: " + payPublicKey);
		// If encryption fails, data1 is null and nothing is posted.
		String data1 = RSAUtils.encryptedDataOnJava(jsonData, payPublicKey);
		DJ_Log.d(LogTag,"data1:" + data1);
		if (data1 == null) {
			doAfter.afterFailed("加密失败", null);
			return;
		}
		HashMap<String, String> paramsMap = new HashMap<>();
		// Base64 output can contain '+', '/' and '=', which would be misread in form data unless
		// percent-encoded; the one-argument encode uses the platform default charset.
		paramsMap.put("data", URLEncoder.encode(data1));
		// 发货地址
		String sDeliverProductURL = DJ_Constants.URL_HOST + "/channel/huawei/notify/" + DJ_Utils.getAppId(mActivity);
		// A call arriving while a request is in flight returns without invoking doAfter at all, so
		// the caller gets neither success nor failure.
		if (isRunning) {
			DJ_Log.w("请求中...");
			return;
		}
		mHttpUtils.doPost(mActivity,sDeliverProductURL,paramsMap,new UrlRequestCallBack() {
			@Override
			public void urlRequestStart(DJ_CallBackResult result) {
				DJ_Log.d(LogTag,"DJ_CheckSign-->urlRequestStart");
				isRunning = true;
			}
			
			@Override
			public void urlRequestException(DJ_CallBackResult result) {
				isRunning = false;
				DJ_Log.e(LogTag,"-->urlRequestException");
				doAfter.afterFailed(result.backString, null);
			}
			
			@Override
			public void urlRequestEnd(DJ_CallBackResult result) {
				isRunning = false;
				DJ_Log.d(LogTag,"-->result.obj:" + result.obj);
				try {
	                // A null result.obj throws NullPointerException here, which the catch below
	                // reports as a failure carrying the exception.
	                JSONObject jsonObj = new JSONObject(result.obj.toString());
	                // getInt accepts a number or a numeric string; a missing "Code" field throws
	                // JSONException and lands in the catch. The login check reads a lowercase
	                // "code" instead.
	                int resCode = jsonObj.getInt("Code");
	                if (resCode == 0) {
	                	doAfter.afterSuccess(result.backString);
	                	DJ_Log.d(LogTag,"afterSuccess:" + result.backString);
	                }else{
	                	doAfter.afterFailed(result.backString, null);
	                	DJ_Log.d(LogTag,"afterFailed:" + result.backString + ",resCode:" + resCode);
	                }
	            } catch (Exception e) {
	            	doAfter.afterFailed(result.backString, e);
	            	DJ_Log.d(LogTag,"Exception-->afterFailed:" + result.backString);
	            }
			}
		},null);
	}
	
}
