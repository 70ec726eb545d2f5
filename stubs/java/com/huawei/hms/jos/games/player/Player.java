// Stand-in for Huawei Mobile Services (no registry here serves it): the player of a signed-in account, with
// made-up id, level and signatures.
package com.huawei.hms.jos.games.player;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.log.common.Base64;

import java.nio.charset.StandardCharsets;

public class Player {
    private final AuthHuaweiId account;
    private final String signTs = String.valueOf(System.currentTimeMillis());

    public Player(AuthHuaweiId account) {
        this.account = account;
    }

    public String getPlayerId() {
        return "player_" + account.openId;
    }

    /**
     * Fixed at 12 in this stub; HMS returns the player's own level.
     */
    public int getLevel() {
        return 12;
    }

    public String getOpenId() {
        return account.openId;
    }

    public String getDisplayName() {
        return account.displayName;
    }

    public String getAccessToken() {
        return account.accessToken;
    }

    public String getSignTs() {
        return signTs;
    }

    public String getOpenIdSign() {
        return sign("openId:" + account.openId);
    }

    public String getPlayerSign() {
        return sign("player:" + getPlayerId());
    }

    /**
     * Only Base64 of the text and timestamp in this stub; no key signs it, unlike HMS.
     */
    private String sign(String what) {
        return Base64.encode((what + ":" + signTs).getBytes(StandardCharsets.UTF_8));
    }
}
