/*
 * Converts dp to pixels with the system density and reads screen width, height and status-bar
 * height in pixels.
 */
package com.dravetix.navigation.map.lite.util;

import android.content.Context;
import android.content.res.Resources;

/** Screen sizes and dp to px. */
public class DensityUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to nearest: density 2.75 and 10 dp give 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Gives 0 when no such dimension resource is found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
