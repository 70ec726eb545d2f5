// Stand-in for Huawei Mobile Services (no registry here serves it): the checkout page, which answers as
// IapClient was told.
package com.huawei.hms.iap;

import android.app.Activity;
import android.os.Bundle;

public class IapCheckoutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, IapClient.checkout());
        finish();
    }
}
