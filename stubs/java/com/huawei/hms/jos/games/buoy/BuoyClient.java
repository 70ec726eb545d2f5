// Stand-in for Huawei Mobile Services (no registry here serves it): the game's float window, shown or hidden.
package com.huawei.hms.jos.games.buoy;

public class BuoyClient {
    private static boolean shown;

    public void showFloatWindow() {
        shown = true;
    }

    public void hideFloatWindow() {
        shown = false;
    }

    public static boolean isFloatWindowShown() {
        return shown;
    }
}
