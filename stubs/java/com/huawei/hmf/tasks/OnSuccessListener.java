// Stand-in for Huawei Mobile Services (no registry here serves it).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
