/*
 * Posts the given login parameters to the per-app checkSign path on the configured host and
 * reports the verdict through DJ_CheckAfter. The response is read as JSON. A "code" of "0" means
 * success. Any other value, a parse failure or a request exception calls afterFailed with the
 * response text. An isRunning flag, set when doPost signals the start and cleared on end or
 * exception, makes calls arriving meanwhile return with no callback.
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

import java.util.Map;

import org.json.JSONObject;

/**
 * 验证签名
 */
public class HuaWei_CheckSign {
	
	private Activity mActivity;
	private DJ_HttpUtils mHttpUtils;
	private boolean isRunning = false;
	private String sign = "";
	
	public HuaWei_CheckSign(Activity paramActivity){
		mActivity = paramActivity;
		mHttpUtils = new DJ_HttpUtils();
	}
	
	
	/**
	 * 验证登录
	 * @param paramsMap 登录所带的参数
	 * @param djCheckAfter 请求之后的回调 成功/失败
	 */
	public void checkLogin(Map<String,String> paramsMap,DJ_CheckAfter<String> djCheckAfter){
		//校验并获取游戏登录的地址
		final String sCheckSignURL = DJ_Constants.URL_HOST + "/channel/huawei/checkSign/" + DJ_Utils.getAppId(mActivity);
	    DJ_Log.d("验证登录参数："+paramsMap);
	    DJ_Log.d("验证登录地址："+sCheckSignURL);
	    if (isRunning) {
	    	DJ_Log.w("请求中...");
			return;
		}
	    mHttpUtils.doPost(mActivity,sCheckSignURL,paramsMap,new UrlRequestCallBack() {
			@Override
			public void urlRequestStart(DJ_CallBackResult result) {
				DJ_Log.d("DJ_CheckSign-->urlRequestStart");
				isRunning = true;
			}
			
			@Override
			public void urlRequestException(DJ_CallBackResult result) {
				isRunning = false;
				DJ_Log.d("DJ_CheckSign-->urlRequestException");
				djCheckAfter.afterFailed(result.backString, null);
			}
			
			@Override
			public void urlRequestEnd(DJ_CallBackResult result) {
				isRunning = false;
				DJ_Log.d("DJ_CheckSign-->result.obj:" + result.obj);
				try {
	                JSONObject jsonObj = new JSONObject(result.obj.toString());
	                // Android's getString coerces non-string values, so a numeric 0 and the string
	                // "0" both match; a missing "code" throws JSONException and goes to the catch.
	                String resCode = jsonObj.getString("code");
	                if (resCode.equals("0")) {
	                	djCheckAfter.afterSuccess(result.backString);
	                	DJ_Log.d("afterSuccess:" + result.backString);
	                }else{
	                	djCheckAfter.afterFailed(result.backString, null);
	                	DJ_Log.d("afterFailed:" + result.backString + ",resCode:");
	                }
	            } catch (Exception e) {
	            	// The exception is passed on so the caller can tell a malformed or null
	            	// response from a rejected login.
	            	djCheckAfter.afterFailed(result.backString, e);
	            	DJ_Log.d("Exception-->afterFailed:" + result.backString);
	            }
			}
		},null);
	}

}
