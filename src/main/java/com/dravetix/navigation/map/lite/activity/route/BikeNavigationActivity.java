/*
 * Shows the bike navigation screen supplied by the BikeNavigateHelper singleton and ties it to
 * this activity's lifecycle. onCreate sets the helper's view as the content, starts navigation and
 * registers a guidance listener. Every callback of that listener is empty, so guidance events get
 * no handling here. While the activity is resumed the screen is kept on. Pausing clears that flag
 * and pauses the helper, resuming restores both, and destruction quits navigation.
 */
package com.dravetix.navigation.map.lite.activity.route;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.baidu.mapapi.bikenavi.BikeNavigateHelper;
import com.baidu.mapapi.bikenavi.adapter.IBRouteGuidanceListener;
import com.baidu.mapapi.bikenavi.model.BikeRouteDetailInfo;
import com.baidu.mapapi.bikenavi.model.IBRouteIconInfo;
import com.baidu.mapapi.walknavi.model.RouteGuideKind;

public class BikeNavigationActivity extends Activity {

    /**
     * Set once in onCreate and then used by onPause, onResume and onDestroy.
     */
    private BikeNavigateHelper navigateHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigateHelper = BikeNavigateHelper.getInstance();
        View view = navigateHelper.onCreate(this);
        // If the helper returns no view, no content view is set, but navigation is still started
        // below.
        if (view != null) {
            setContentView(view);
        }
        // Started only after the helper's onCreate has run for this activity.
        navigateHelper.startBikeNavi(BikeNavigationActivity.this);
        navigateHelper.setRouteGuidanceListener(this, new IBRouteGuidanceListener() {
            @Override
            public void onArriveDest() {

            }

            @Override
            public void onVibrate() {

            }

            @Override
            public void onGetRouteDetailInfo(BikeRouteDetailInfo bikeRouteDetailInfo) {

            }

            @Override
            public void onRoadGuideTextUpdate(CharSequence charSequence, CharSequence charSequence1) {

            }

            @Override
            public void onRemainTimeUpdate(CharSequence charSequence) {

            }

            @Override
            public void onRemainDistanceUpdate(CharSequence charSequence) {

            }

            @Override
            public void onGpsStatusChange(CharSequence charSequence, Drawable drawable) {

            }

            @Override
            public void onRouteFarAway(CharSequence charSequence, Drawable drawable) {

            }

            @Override
            public void onRoutePlanYawing(CharSequence charSequence, Drawable drawable) {

            }

            @Override
            public void onReRouteComplete() {

            }

            @Override
            public void onRouteGuideKind(RouteGuideKind routeGuideKind) {

            }

            @Override
            public void onRouteGuideIconUpdate(Drawable drawable) {

            }

            @Override
            public void onRouteGuideIconInfoUpdate(IBRouteIconInfo iconInfo) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, and ends the navigation that startBikeNavi began in
        // onCreate.
        navigateHelper.quit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keep-screen-on flag is held only between onResume and onPause, so the display may
        // sleep while the activity is in the background.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        navigateHelper.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        navigateHelper.resume();
    }

}
