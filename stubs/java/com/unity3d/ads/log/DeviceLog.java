/* Stand-in for the Unity Ads SDK's logger (ad service, not rebuilt): writes to Android's log. */
package com.unity3d.ads.log;

import android.util.Log;

public final class DeviceLog {
    private DeviceLog() {
    }

    public static void debug(String message) {
        Log.d("UnityAds", message);
    }
}
