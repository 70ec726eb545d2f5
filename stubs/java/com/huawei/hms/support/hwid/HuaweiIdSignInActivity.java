// Stand-in for Huawei Mobile Services (no registry here serves it): the sign-in page. Its user signs in with
// the device's account, and the page returns the "HUAWEIID_SIGNIN_RESULT" JSON.
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.result.HuaweiIdAuthResult;

public class HuaweiIdSignInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HuaweiIdAuthManager.setSignedInAccount(HuaweiIdAuthManager.DEVICE_ACCOUNT);
        HuaweiIdAuthResult result = new HuaweiIdAuthResult(new Status(0, "", null), HuaweiIdAuthManager.DEVICE_ACCOUNT);
        setResult(RESULT_OK, new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", result.toJson()));
        finish();
    }
}
