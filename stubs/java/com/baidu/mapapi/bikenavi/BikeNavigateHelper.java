/* Stand-in for the Baidu bike navigation SDK (a navigation engine, not served, not rebuilt). */
package com.baidu.mapapi.bikenavi;

import android.app.Activity;
import android.view.View;

import com.baidu.mapapi.bikenavi.adapter.IBRouteGuidanceListener;
import com.baidu.navisdk.adapter.GuidanceView;

/** Returns a plain guidance view and keeps whether navigation runs. */
public class BikeNavigateHelper {
    private static final BikeNavigateHelper INSTANCE = new BikeNavigateHelper();
    private IBRouteGuidanceListener listener;
    private boolean running;
    private boolean paused;

    public static BikeNavigateHelper getInstance() {
        return INSTANCE;
    }

    public View onCreate(Activity activity) {
        return GuidanceView.create(activity, "骑行导航");
    }

    public void startBikeNavi(Activity activity) {
        running = true;
    }

    public void setRouteGuidanceListener(Activity activity, IBRouteGuidanceListener listener) {
        this.listener = listener;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void quit() {
        running = false;
        listener = null;
    }

    public boolean isRunning() {
        return running;
    }
}
