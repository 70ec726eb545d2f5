// Stand-in for Huawei Mobile Services (no registry here serves it): the store's update check. The store holds
// no newer version than the app's unless a test's own call sets one; the dialog names that version.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    private static ApkUpgradeInfo storeVersion;

    /** A test's own call: the version that the store holds, null for none. */
    public static void setStoreVersion(ApkUpgradeInfo info) {
        storeVersion = info;
    }

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        int appVersion;
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            callBack.onUpdateStoreError(-1);
            return;
        }
        Intent intent = new Intent();
        boolean newer = storeVersion != null && storeVersion.versionCode > appVersion;
        intent.putExtra("status", newer ? 1 : 0);
        if (newer) {
            intent.putExtra("updatesdk_update_info", storeVersion);
        }
        callBack.onUpdateInfo(intent);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("Update")
                .setMessage("Version " + info.versionName + " is available.")
                .setCancelable(!forceUpdate)
                .setPositiveButton("Update", null);
        if (!forceUpdate) {
            builder.setNegativeButton("Later", null);
        }
        builder.show();
    }
}
