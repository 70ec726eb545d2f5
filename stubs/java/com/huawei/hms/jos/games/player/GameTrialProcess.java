// Stand-in for Huawei Mobile Services (no registry here serves it).
package com.huawei.hms.jos.games.player;

public interface GameTrialProcess {
    void onCheckRealNameResult(boolean hasRealName);

    void onTrialTimeout();
}
