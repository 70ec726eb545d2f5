// Stand-in for Huawei Mobile Services (no registry here serves it): a version that the store holds.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    public final int versionCode;
    public final String versionName;

    public ApkUpgradeInfo(int versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        return "ApkUpgradeInfo{" + versionCode + ", " + versionName + "}";
    }
}
