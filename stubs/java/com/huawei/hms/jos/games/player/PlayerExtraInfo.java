// Stand-in for Huawei Mobile Services (no registry here serves it): the real-name state of the signed-in player,
// an adult who has given a real name.
package com.huawei.hms.jos.games.player;

public class PlayerExtraInfo {
    private final String openId;

    public PlayerExtraInfo(String openId) {
        this.openId = openId;
    }

    public boolean getIsRealName() {
        return true;
    }

    public boolean getIsAdult() {
        return true;
    }

    public String getOpenId() {
        return openId;
    }

    public int getPlayerDuration() {
        return 0;
    }
}
