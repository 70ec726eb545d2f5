// Stand-in for Huawei Mobile Services (no registry here serves it): sign-in with the device's account.
package com.huawei.hms.support.hwid.service;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.HuaweiIdSignInActivity;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthService {
    private final Activity activity;

    public HuaweiIdAuthService(Activity activity) {
        this.activity = activity;
    }

    /** The signed-in account, or an ApiException when the device has none. */
    public Task<AuthHuaweiId> silentSignIn() {
        AuthHuaweiId account = HuaweiIdAuthManager.getSignedInAccount();
        if (account == null) {
            return Task.forException(new ApiException(new Status(2002, "not signed in", null)));
        }
        return Task.forResult(account);
    }

    public Intent getSignInIntent() {
        return new Intent(activity, HuaweiIdSignInActivity.class);
    }

    public Task<Void> signOut() {
        HuaweiIdAuthManager.setSignedInAccount(null);
        return Task.forResult(null);
    }

    public Task<Void> cancelAuthorization() {
        return signOut();
    }
}
