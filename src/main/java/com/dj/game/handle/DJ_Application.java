/*
 * Application subclass that, on process start, loads game info and initialises the AGConnect SDK
 * from the bundled agconnect-services.json asset, then registers with HMS Core. It then loads the
 * msaoaidsec native library and creates the HiAnalytics instance only when the "analyticsSwitch"
 * config value is exactly "true". Last, it starts a background lookup of the advertising
 * identifier. That thread stores the identifier in DJ_SimResolve.oaid, so the field keeps its
 * earlier value until the lookup finishes, or for good if it returns null or throws.
 * attachBaseContext keeps the base context used by the config and analytics calls.
 */
package com.dj.game.handle;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.dj.tools.manager.DJ_GameInit;
import com.dj.tools.manager.DJ_Utils;
import com.dj.tools.utils.DJ_SimResolve;
import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.AGConnectOptionsBuilder;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.api.HuaweiMobileServicesUtil;

import java.io.IOException;

public class DJ_Application extends Application {

	private String TAG = "HuaWei_ChannelManager";
	private Context mContext;

	private void init(){
    	DJ_GameInit.initGameInfo(this);
    	try {
			// 将 agconnect-services.json 文件从 assets 子目录中读取到 AGConnectOptionsBuilder 的对象中
			AGConnectOptionsBuilder builder = new AGConnectOptionsBuilder();
			// A missing or unreadable asset throws IOException, which is caught, so startup
			// continues without AGConnectInstance.initialize having been called.
			builder.setInputStream(getAssets().open("agconnect-services.json"));
			// 通过 AGConnectOptionsBuilder 对象初始化 AGConnect SDK
			AGConnectInstance.initialize(this, builder);
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
    	// 通过 HMS Core 注册一个 {@link Application} 对象
    	// 使游戏运行在HMS Core的管理机制上
		HuaweiMobileServicesUtil.setApplication(this);
	}
	// 在后台线程获取 OAID
	  private Thread getIdentifierThread = new Thread() {
	        @Override
	        public void run() {
	            DJ_Log_W("getIdentifierThread", "---");
	            try {
	                // The lookup runs on this thread so onCreate does not wait for it; any
	                // exception is only logged.
	                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
	                DJ_Log_W("getIdentifierThread", "--dddddddddd");
	                if (info != null) {
	                	DJ_Log_W("getIdentifierThread", "--info != null");
	                    DJ_Log_W("getIdentifierThread", " id=" + info.getId() + ", isLimitAdTrackingEnabled=" +
	                            info.isLimitAdTrackingEnabled());
	                    DJ_SimResolve.oaid = info.getId();
	                }
	            } catch (Exception e) {
	            	DJ_Log_W("getIdentifierThread", " Exception: " + e.toString());
	            }
	        }
	    };
	/**
	 * Both helpers log under the single TAG, with the caller's tag joined to the message by "---".
	 */
	private void DJ_Log_W(String tag,String msg){
		Log.w(TAG, tag + "---"+ msg);
	}
	
	private void DJ_Log_E(String tag,String msg){
		Log.e(TAG, tag + "---"+ msg);
	}
	@Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mContext=base;
    }
	
	@Override
	public void onCreate() {
		super.onCreate();
		init();
		// Loaded after init(); if the native library cannot be found, UnsatisfiedLinkError ends
		// onCreate before analytics and the identifier thread start.
		System.loadLibrary("msaoaidsec");
		//open analgse function
		if("true".equals(DJ_Utils.getConfig(mContext, "analyticsSwitch"))) {
			DJ_Log_W("getIdentifierThread", "HUAWEI Analytics Kit is open.");
			HiAnalytics.getInstance(mContext);
		}
		// The thread is a field, so it can be started only once; a second start would throw
		// IllegalThreadStateException.
		getIdentifierThread.start();
	}
}
