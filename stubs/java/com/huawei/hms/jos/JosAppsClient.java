// Stand-in for Huawei Mobile Services (no registry here serves it): the game's HMS init, which succeeds.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;

public class JosAppsClient {
    public Task<Void> init(AppParams params) {
        return Task.forResult(null);
    }
}
