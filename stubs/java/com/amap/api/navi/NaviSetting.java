/* Stand-in for the AMap navigation SDK's privacy settings (navigation engine, not served, not rebuilt). */
package com.amap.api.navi;

import android.content.Context;

public final class NaviSetting {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private NaviSetting() {
    }

    public static void updatePrivacyShow(Context context, boolean shown, boolean contains) {
        privacyShown = shown && contains;
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }
}
