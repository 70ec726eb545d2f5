// Stand-in for Huawei Mobile Services (no registry here serves it): the player of the signed-in account, and
// the last role info saved, kept so that a run can read it.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.GameTrialProcess;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class PlayersClient {
    private static AppPlayerInfo savedPlayerInfo;

    /**
     * isRequirePlayerId is ignored in this stub, unlike HMS.
     */
    public Task<Player> getGamePlayer(boolean isRequirePlayerId) {
        AuthHuaweiId account = HuaweiIdAuthManager.getSignedInAccount();
        return account == null ? Task.<Player>forException(notSignedIn()) : Task.forResult(new Player(account));
    }

    public Task<PlayerExtraInfo> getPlayerExtraInfo(String transactionId) {
        AuthHuaweiId account = HuaweiIdAuthManager.getSignedInAccount();
        return account == null ? Task.<PlayerExtraInfo>forException(notSignedIn()) : Task.forResult(new PlayerExtraInfo(account.openId));
    }

    /**
     * Drops the callback in this stub; HMS calls it on real-name checks and trial timeout.
     */
    public void setGameTrialProcess(GameTrialProcess process) {
    }

    public Task<Void> savePlayerInfo(AppPlayerInfo info) {
        savedPlayerInfo = info;
        return Task.forResult(null);
    }

    public static AppPlayerInfo getSavedPlayerInfo() {
        return savedPlayerInfo;
    }

    private static ApiException notSignedIn() {
        return new ApiException(new Status(7018, "not signed in", null));
    }
}
