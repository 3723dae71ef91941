/* Stand-in for the ad SDK's preferences helper: reads the app's default SharedPreferences. */
package com.yingyongduoduo.ad.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefsHelper {
    private final Context context;

    public PrefsHelper(Context context) {
        this.context = context;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }
}
