// Stand-in for Huawei Mobile Services (no registry here serves it): in-app purchases of this device. The
// checkout answers unpaid (60000, cancelled) unless a test's own call sets its next answer; a paid
// purchase is owned until consumed. It holds no key: the purchase data and signatures are the test's.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class IapClient {
    private static int nextReturnCode = 60000;
    private static String nextData;
    private static String nextSignature;
    /** purchase token: purchase data and its signature */
    private static final Map<String, String[]> owned = new LinkedHashMap<>();
    private final Activity activity;

    IapClient(Activity activity) {
        this.activity = activity;
    }

    /** A test's own call: the checkout's next answer; purchase data given means it was paid. */
    public static void setNextCheckout(int returnCode, String purchaseData, String signature) {
        nextReturnCode = returnCode;
        nextData = purchaseData;
        nextSignature = signature;
    }

    /** The checkout page's answer, given once. */
    static Intent checkout() {
        Intent result = new Intent().putExtra("returnCode", nextReturnCode)
                .putExtra("inAppPurchaseData", nextData).putExtra("inAppDataSignature", nextSignature);
        if (nextData != null) {
            String token;
            try {
                token = new InAppPurchaseData(nextData).getPurchaseToken();
            } catch (JSONException e) {
                token = nextData;
            }
            owned.put(token, new String[] {nextData, nextSignature});
        }
        setNextCheckout(60000, null, null);
        return result;
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        return Task.forResult(new IsEnvReadyResult(0));
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        Intent checkout = new Intent(activity, IapCheckoutActivity.class)
                .putExtra("productId", req.getProductId()).putExtra("developerPayload", req.getDeveloperPayload());
        return Task.forResult(new PurchaseIntentResult(new Status(0, "", checkout)));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(data.getIntExtra("returnCode", -1),
                data.getStringExtra("inAppPurchaseData"), data.getStringExtra("inAppDataSignature"));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        List<String> data = new ArrayList<>();
        List<String> signatures = new ArrayList<>();
        for (String[] purchase : owned.values()) {
            data.add(purchase[0]);
            signatures.add(purchase[1]);
        }
        return Task.forResult(new OwnedPurchasesResult(data, signatures));
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        if (owned.remove(req.getPurchaseToken()) == null) {
            return Task.forException(new IapApiException(new Status(60052, "not owned", null)));
        }
        return Task.forResult(new ConsumeOwnedPurchaseResult());
    }
}
