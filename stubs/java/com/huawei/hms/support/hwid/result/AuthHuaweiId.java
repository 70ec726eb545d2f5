// Stand-in for Huawei Mobile Services (no registry here serves it): a signed-in HUAWEI ID.
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
    public final String openId;
    public final String displayName;
    public final String accessToken;

    public AuthHuaweiId(String openId, String displayName, String accessToken) {
        this.openId = openId;
        this.displayName = displayName;
        this.accessToken = accessToken;
    }

    @Override
    public String toString() {
        return "AuthHuaweiId{openId=" + openId + ", displayName=" + displayName + "}";
    }
}
