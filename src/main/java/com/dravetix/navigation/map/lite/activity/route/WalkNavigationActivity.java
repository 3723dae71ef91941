/*
 * Hosts a walking-navigation screen run by the SDK's walk navigation helper. onCreate sets display
 * options, uses the helper's view as content, starts navigation and registers a status listener.
 * The activity lifecycle (pause, resume, destroy) is forwarded to the helper, and the screen is
 * kept on only while the activity is in the foreground.
 */
package com.dravetix.navigation.map.lite.activity.route;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.baidu.mapapi.walknavi.WalkNavigateHelper;
import com.baidu.mapapi.walknavi.adapter.IWNaviStatusListener;
import com.baidu.mapapi.walknavi.model.WalkNaviDisplayOption;
import com.baidu.platform.comapi.walknavi.WalkNaviModeSwitchListener;

public class WalkNavigationActivity extends FragmentActivity {
    private WalkNavigateHelper walkNavigateHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        walkNavigateHelper = WalkNavigateHelper.getInstance();
        WalkNaviDisplayOption option = new WalkNaviDisplayOption();
        // Display options are applied before the helper's onCreate so they are in place when it
        // builds its view.
        option.showImageToAr(false);
        walkNavigateHelper.setWalkNaviDisplayOption(option);
        View view = walkNavigateHelper.onCreate(this);
        // If the helper returns no view, no content view is set, yet navigation is still started
        // below.
        if (view != null) {
            setContentView(view);
        }
        walkNavigateHelper.startWalkNavi(this);
        walkNavigateHelper.setWalkNaviStatusListener(new IWNaviStatusListener() {
            @Override
            public void onNaviExit() {

            }

            @Override
            public void onWalkNaviModeChange(int i, WalkNaviModeSwitchListener walkNaviModeSwitchListener) {
                Log.e("lhp", "mode = " + i);
                // Mode-change requests are passed straight back to the helper with this activity
                // and the same switch listener, so every requested mode is applied; the log line
                // only records the mode number.
                walkNavigateHelper.switchWalkNaviMode(WalkNavigationActivity.this, i, walkNaviModeSwitchListener);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // walkNavigateHelper is assigned in onCreate, so this relies on onCreate having run before
        // the activity is destroyed.
        walkNavigateHelper.quit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keep-screen-on flag is added in onResume and cleared here, so it holds only between
        // resume and pause.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        walkNavigateHelper.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        walkNavigateHelper.resume();
    }
}
