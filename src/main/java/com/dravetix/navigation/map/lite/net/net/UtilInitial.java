/*
 * Startup hook that only hands the Context on to CacheUtils.init.
 */
package com.dravetix.navigation.map.lite.net.net;

import android.content.Context;

public class UtilInitial {

    public static void init(Context context) {
        CacheUtils.init(context);
    }
}
