// Stand-in for Huawei Mobile Services (no registry here serves it).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
