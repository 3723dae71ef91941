/*
 * Stand-in for the ad SDK's ad manager (an ad service, not rebuilt here). It shows no ads: a
 * splash request reports failure at once, banners and feed ads leave their containers empty.
 */
package com.yingyongduoduo.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.yingyongduoduo.ad.interfaceimpl.AdListener;

public class AdManager {
    /** Whether the user has already rated the app. */
    public static boolean giveHaoping;

    public void showSplashAd(Activity activity, RelativeLayout container, View skipView, AdListener listener) {
        if (listener != null) {
            listener.onAdFailed("no ad");
        }
    }

    public void showBanner(View container, Activity activity) {
    }

    public void showAd(ViewGroup container, Activity activity) {
    }
}
