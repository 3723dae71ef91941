/* Stand-in for the Baidu car navigation SDK (a navigation engine, not served, not rebuilt). */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.navisdk.adapter.struct.BNGuideConfig;

/** Returns a plain guidance view and takes the lifecycle calls; back ends the guidance. */
public class IBNRouteGuideManager {
    private IBNaviListener naviListener;
    private IBNaviViewListener naviViewListener;
    private boolean guiding;
    private int selectedRoute;

    public View onCreate(Activity activity, BNGuideConfig config) {
        guiding = true;
        return GuidanceView.create(activity, "导航中");
    }

    public void selectRoute(int route) {
        selectedRoute = route;
    }

    public void setNaviListener(IBNaviListener listener) {
        naviListener = listener;
    }

    public IBNaviListener getNaviListener() {
        return naviListener;
    }

    public void setNaviViewListener(IBNaviViewListener listener) {
        naviViewListener = listener;
    }

    public boolean isGuiding() {
        return guiding;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy(boolean keepSession) {
        guiding = false;
    }

    public void onConfigurationChanged(Configuration config) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** Ends the guidance, and says so to the listener. */
    public void onBackPressed(boolean isFromMultiWindow, boolean showQuitDialog) {
        if (guiding) {
            guiding = false;
            if (naviListener != null) {
                naviListener.onNaviGuideEnd();
            }
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
