// Stand-in for Huawei Mobile Services (no registry here serves it): the HUAWEI ID signed in on this device,
// made up, signed in by default; a test's own call may sign it out or sign in another.
package com.huawei.hms.support.hwid;

import android.app.Activity;

import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {
    /** The account this device's user signs in with. */
    public static final AuthHuaweiId DEVICE_ACCOUNT = new AuthHuaweiId("hw_open_1001", "Player1001", "CgB6e3x9+hms/token==");
    private static AuthHuaweiId signedIn = DEVICE_ACCOUNT;

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService(activity);
    }

    public static AuthHuaweiId getSignedInAccount() {
        return signedIn;
    }

    /** null signs the device out. */
    public static void setSignedInAccount(AuthHuaweiId account) {
        signedIn = account;
    }
}
