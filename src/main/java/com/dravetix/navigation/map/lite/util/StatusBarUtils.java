/*
 * Sets the colour of an activity's status bar.
 */
package com.dravetix.navigation.map.lite.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/** The status bar's colour. */
public class StatusBarUtils {

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // A translucent status bar, or one whose background the window doesn't draw, would not
        // show the colour set below, so both flags are fixed first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
