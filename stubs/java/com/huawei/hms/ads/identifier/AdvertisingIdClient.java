// Stand-in for Huawei Mobile Services (no registry here serves it): this device's advertising id, made up.
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {
    public static final String DEVICE_ID = UUID.randomUUID().toString();

    public static final class Info {
        public String getId() {
            return DEVICE_ID;
        }

        public boolean isLimitAdTrackingEnabled() {
            return false;
        }
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        return new Info();
    }
}
