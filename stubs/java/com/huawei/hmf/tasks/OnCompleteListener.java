// Stand-in for Huawei Mobile Services (no registry here serves it).
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
