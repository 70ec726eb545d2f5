// Stand-in for Huawei Mobile Services (no registry here serves it): analytics, on for the context it was got for.
package com.huawei.hms.analytics;

import android.content.Context;

public class HiAnalytics {
    private static HiAnalytics instance;
    private final Context context;

    private HiAnalytics(Context context) {
        this.context = context;
    }

    public static HiAnalytics getInstance(Context context) {
        instance = new HiAnalytics(context);
        return instance;
    }

    /** The context analytics is on for, null before it is switched on. */
    public static Context enabledFor() {
        return instance == null ? null : instance.context;
    }
}
