package com.dravetix.navigation.map.lite.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

/** Whether leaving the app now is expected: the screen is off or locked. */
public class ScreenChecks {

    public static boolean isSafe(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return (pm != null && !pm.isInteractive()) || (km != null && km.isKeyguardLocked());
    }
}
