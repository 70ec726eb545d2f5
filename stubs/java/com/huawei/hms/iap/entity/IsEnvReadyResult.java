// Stand-in for Huawei Mobile Services (no registry here serves it).
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
    private final int returnCode;

    public IsEnvReadyResult(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public int getAccountFlag() {
        return 0;
    }
}
