/* Stand-in for the ad SDK's activity helper (ad service, not rebuilt): it tracks nothing. */
package com.yingyongduoduo.ad.utils;

import android.app.Activity;

public class ActivityHelper {
    public ActivityHelper(Activity activity) {
    }
}
