package com.dj.game.handle;

import android.app.Activity;
import android.content.Context;

import com.bun.miitmdid.core.MsaIdSdk;
import com.bun.miitmdid.interfaces.IPermissionCallbackListener;
import com.dj.tools.utils.DJ_Log;

/**
 * The app's helper around the MSA OAID SDK: it loads the SDK's native library, inits the SDK with
 * the app's cert and hands the OAID ("" when there is none) to the AppIdsUpdater.
 */
public class DemoHelper {

	public interface AppIdsUpdater {
		void onIdsValid(String ids);
	}

	private final AppIdsUpdater mAppIdsUpdater;
	private boolean isSupported;
	private boolean isLimited;
	private boolean isSupportRequestOAIDPermission;

	public DemoHelper(AppIdsUpdater appIdsUpdater, String libName) {
		System.loadLibrary(libName);
		mAppIdsUpdater = appIdsUpdater;
	}

	/** Only the OAID is read; the VAID and AAID flags are not used by this app. */
	public void getDeviceIds(Context context, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID, String certContent) {
		MsaIdSdk.IdSupplier supplier = MsaIdSdk.init(context, certContent);
		isSupported = supplier != null && supplier.isSupported;
		isLimited = supplier != null && supplier.isLimited;
		isSupportRequestOAIDPermission = supplier != null && supplier.isSupportRequestOAIDPermission;
		DJ_Log.d("DemoHelper", "supported:" + isSupported + ", limited:" + isLimited);
		mAppIdsUpdater.onIdsValid(isGetOAID && supplier != null ? supplier.oaid : "");
	}

	public boolean getIsSupported() {
		return isSupported;
	}

	public boolean getIsLimited() {
		return isLimited;
	}

	public boolean getIsSupportRequestOAIDPermission() {
		return isSupportRequestOAIDPermission;
	}

	public void requestOAIDPermission(Activity activity, IPermissionCallbackListener listener) {
		MsaIdSdk.requestOAIDPermission(activity, listener);
	}
}
