/* Stand-in for the Baidu walk navigation SDK (a navigation engine, not served, not rebuilt). */
package com.baidu.mapapi.walknavi;

import android.app.Activity;
import android.view.View;

import com.baidu.mapapi.walknavi.adapter.IWNaviStatusListener;
import com.baidu.mapapi.walknavi.model.WalkNaviDisplayOption;
import com.baidu.navisdk.adapter.GuidanceView;
import com.baidu.platform.comapi.walknavi.WalkNaviModeSwitchListener;

/** Returns a plain guidance view, switches modes at once, and keeps whether navigation runs. */
public class WalkNavigateHelper {
    private static final WalkNavigateHelper INSTANCE = new WalkNavigateHelper();
    private WalkNaviDisplayOption option = new WalkNaviDisplayOption();
    private IWNaviStatusListener listener;
    private boolean running;
    private int mode;

    public static WalkNavigateHelper getInstance() {
        return INSTANCE;
    }

    public void setWalkNaviDisplayOption(WalkNaviDisplayOption option) {
        this.option = option;
    }

    public View onCreate(Activity activity) {
        return GuidanceView.create(activity, "步行导航");
    }

    public void startWalkNavi(Activity activity) {
        running = true;
    }

    /**
     * The listener is only stored, and this stub never calls it back.
     */
    public void setWalkNaviStatusListener(IWNaviStatusListener listener) {
        this.listener = listener;
    }

    public void switchWalkNaviMode(Activity activity, int mode, WalkNaviModeSwitchListener listener) {
        this.mode = mode;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /**
     * Pause and resume do nothing here, unlike the Baidu SDK, where they act on running guidance.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void quit() {
        running = false;
        listener = null;
    }

    public boolean isRunning() {
        return running;
    }
}
