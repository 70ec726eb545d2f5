// Stand-in for the MSA OAID SDK (no registry here serves it): this device's OAID and the permission
// to read it. The device has an OAID unless a test's own call limits it; its user grants the request.
package com.bun.miitmdid.core;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IPermissionCallbackListener;

import java.util.UUID;

public final class MsaIdSdk {
    public static final String DEVICE_OAID = UUID.randomUUID().toString();
    private static boolean limited;

    /** What the SDK tells of this device's ids. */
    public static final class IdSupplier {
        public final boolean isSupported = true;
        public final boolean isLimited;
        public final boolean isSupportRequestOAIDPermission = true;
        public final String oaid;

        IdSupplier(boolean isLimited) {
            this.isLimited = isLimited;
            this.oaid = isLimited ? "" : DEVICE_OAID;
        }
    }

    /** A test's own call: the user limits the OAID until the permission is granted. */
    public static void setLimited(boolean isLimited) {
        limited = isLimited;
    }

    /** Inits the SDK with the app's cert; without one the SDK gives no ids (null). */
    public static IdSupplier init(Context context, String certContent) {
        return TextUtils.isEmpty(certContent) ? null : new IdSupplier(limited);
    }

    public static void requestOAIDPermission(Context context, IPermissionCallbackListener listener) {
        limited = false;
        listener.onGranted(new String[] {"oaid"});
    }
}
