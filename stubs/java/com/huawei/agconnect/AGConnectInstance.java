// Stand-in for Huawei Mobile Services (no registry here serves it): AppGallery Connect, initialised once with
// its options.
package com.huawei.agconnect;

import android.content.Context;

import org.json.JSONObject;

public class AGConnectInstance {
    private static AGConnectInstance instance;
    private final JSONObject options;

    private AGConnectInstance(JSONObject options) {
        this.options = options;
    }

    public static void initialize(Context context, AGConnectOptionsBuilder builder) {
        instance = new AGConnectInstance(builder.options);
    }

    public static AGConnectInstance getInstance() {
        return instance;
    }

    public String getString(String key) {
        return options.optString(key);
    }
}
