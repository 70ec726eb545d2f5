// Stand-in for Huawei Mobile Services (no registry here serves it): the in-app purchase client.
package com.huawei.hms.iap;

import android.app.Activity;

public class Iap {
    public static IapClient getIapClient(Activity activity) {
        return new IapClient(activity);
    }
}
