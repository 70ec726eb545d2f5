// Stand-in for Huawei Mobile Services (no registry here serves it): the sign-in page's result and its JSON.
package com.huawei.hms.support.hwid.result;

import com.huawei.hms.support.api.client.Status;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiIdAuthResult {
    private Status status;
    private AuthHuaweiId huaweiId;

    public HuaweiIdAuthResult() {
    }

    public HuaweiIdAuthResult(Status status, AuthHuaweiId huaweiId) {
        this.status = status;
        this.huaweiId = huaweiId;
    }

    public HuaweiIdAuthResult fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        status = new Status(object.getInt("status"), object.optString("error"), null);
        huaweiId = new AuthHuaweiId(object.optString("openId"), object.optString("displayName"), object.optString("accessToken"));
        return this;
    }

    public String toJson() {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status.getStatusCode());
        map.put("error", status.getErrorString());
        map.put("openId", huaweiId.openId);
        map.put("displayName", huaweiId.displayName);
        map.put("accessToken", huaweiId.accessToken);
        return new JSONObject(map).toString();
    }

    public Status getStatus() {
        return status;
    }

    public AuthHuaweiId getHuaweiId() {
        return huaweiId;
    }
}
