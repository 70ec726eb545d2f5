// Stand-in for Huawei Mobile Services (no registry here serves it).
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
