// Stand-in for Huawei Mobile Services (no registry here serves it): the role info that a game saves.
package com.huawei.hms.jos.games;

public class AppPlayerInfo {
    public String area;
    public String rank;
    public String role;
    public String sociaty;
    public String playerId;
    public String openId;
}
