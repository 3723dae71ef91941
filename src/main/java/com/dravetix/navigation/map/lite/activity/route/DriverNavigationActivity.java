/*
 * Hosts full-screen driving navigation whose view and state come from the navigation SDK's route
 * guide manager. onCreate prepares the window and builds a guide config carrying the full-screen
 * result and add_map. It then creates the guide view, selects the route passed in the intent and
 * registers two listeners. Lifecycle, result, permission, back and key events are all forwarded to
 * routeGuideManager. The two logo views in the guide view are re-hidden on creation, on
 * configuration changes and on every navigation callback except the end of guidance. When guidance
 * ends, the activity finishes with result code 1010.
 */
package com.dravetix.navigation.map.lite.activity.route;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.baidu.navisdk.adapter.IBNaviListener;
import com.baidu.navisdk.adapter.IBNaviViewListener;
import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;
import com.baidu.navisdk.adapter.struct.GuidePanelMessage;
import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.util.navi.NaviSdkHelper;

import java.util.List;

public class DriverNavigationActivity extends FragmentActivity {
    /**
     * Set in onCreate and dereferenced by every forwarded lifecycle and input method below.
     */
    private IBNRouteGuideManager routeGuideManager;
    /**
     * Root view returned by the manager. It may be null, and then no content view is set and
     * hideMapLogos does nothing.
     */
    private View naviView;
    /**
     * Private and assigned only here, so applyFullScreen always sees DAY. The parameter of
     * onDayNightChanged shadows this field and does not change it.
     */
    private IBNaviListener.DayNightMode dayNightMode = IBNaviListener.DayNightMode.DAY;
    private static final String TAG = DriverNavigationActivity.class.getName();


    /**
     * The body is empty and never calls the superclass, so any request to set the orientation on
     * this activity is ignored.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }

    /**
     * Looks both views up again on each call instead of caching them. It uses INVISIBLE, so they
     * keep their layout space, and a view that is not found is skipped.
     */
    private void hideMapLogos() {
        if (null != naviView) {
            View baiduMapLogoView = naviView.findViewById(R.id.bnav_rg_baidu_map_logo);
            View appNameView = naviView.findViewById(R.id.app_name);
            if (null != baiduMapLogoView) {
                baiduMapLogoView.setVisibility(View.INVISIBLE);
            }
            if (null != appNameView) {
                appNameView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Every callback of the navigation listener except onNaviGuideEnd only calls hideMapLogos. The
     * view listener logs map moves and reopens this activity when the float view is clicked.
     */
    private void registerListeners() {
        BaiduNaviManagerFactory.getRouteGuideManager().setNaviListener(new IBNaviListener() {
            /**
             * 诱导信息更新时会回调
             */
            @Override
            public void onGuideInfoUpdate(BNaviInfo naviInfo, GuidePanelMessage guidePanelMessage) {
                hideMapLogos();
            }

            /**
             * 剩余总距离和总时间更新时会回调
             */
            @Override
            public void onRemainInfoUpdate(int remainDistance, int remainTime) {
                hideMapLogos();
            }

            @Override
            public void onViaListRemainInfoUpdate(int[] viaIds, int[] remainInfos) {
                hideMapLogos();
            }

            /**
             * 当到达某一个途径点时进行回调
             */
            @Override
            public void onArrivedWayPoint(int arrivedWayPointIndex) {
                hideMapLogos();
            }

            @Override
            public void onMainSideBridgeUpdate(int terrainInfo) {
                hideMapLogos();
            }

            @Override
            public void onLocationChange(BNaviLocation naviLocation) {
                hideMapLogos();
            }

            @Override
            public void onHeavyTraffic() {
                hideMapLogos();
            }

            /**
             * 偏离规划的路线回调
             */
            @Override
            public void onStartYawing(String message) {
                hideMapLogos();
            }

            /**
             * 偏航后纠偏成功回调
             */
            @Override
            public void onYawingSuccess() {
                hideMapLogos();
            }

            @Override
            public void onEnlargeMapUpdate(Action enlargeViewAction, View linkItemView, String resPath, int resId, String floatViewUpdate, Bitmap image, SpannableStringBuilder spannableStringBuilder) {
                hideMapLogos();
            }

            @Override
            public void onMapStateChange(MapStateMode mapStateMode) {
                hideMapLogos();
            }

            /**
             * 到达目的地后会进行回调
             */
            @Override
            public void onArriveDestination() {
                hideMapLogos();
            }

            /**
             * 导航结束后会进行回调
             */
            @Override
            public void onNaviGuideEnd() {
                // Reports 1010 to whichever activity started this one for a result, then closes
                // this activity.
                setResult(1010);
                finish();
            }

            /**
             * 快速出口信息更新时回调
             */
            @Override
            public void onFastExitWayInfoUpdate(Action actionMode, String name, int distance, String weight) {
                hideMapLogos();
            }

            @Override
            public void onHighWayInfoUpdate(Action actionMode, BNHighwayInfo highwayInfo) {
                hideMapLogos();
            }

            /**
             * 推送消息时回调
             */
            @Override
            public void onNotificationShow(String message) {
                hideMapLogos();
            }

            /**
             * 超速时回调
             */
            @Override
            public void onOverSpeed(int overSpeed, int speedCtrlState) {
                hideMapLogos();
            }

            /**
             * 地图白天黑夜模式切换时回调
             */
            @Override
            public void onDayNightChanged(DayNightMode dayNightMode) {
                hideMapLogos();
            }

            /**
             * 速度信息更新时回调
             */
            @Override
            public void onSpeedUpdate(int carSpeed, int speedStatus) {
                hideMapLogos();
            }

            /**
             * 道路名称更新时回调
             */
            @Override
            public void onRoadNameUpdate(String curRoadName) {
                hideMapLogos();
            }

            @Override
            public void onRoadConditionInfoUpdate(double distanceToCongestion, List<BNRoadCondition> roadConditions) {
                hideMapLogos();
            }

            /**
             * 算路偏好变化时回调
             */
            @Override
            public void onPreferChanged(int preferChanged) {
                hideMapLogos();
            }

            @Override
            public void onYawingArriveViaPoint(int index) {
                hideMapLogos();
            }
        });

        BaiduNaviManagerFactory.getRouteGuideManager().setNaviViewListener(new IBNaviViewListener() {
            @Override
            public void onMapMoved() {
                // Only map moves are logged, at error level; the other view callbacks below are
                // left empty apart from onFloatViewClicked.
                Log.e(TAG, "onMapMoved");
            }

            @Override
            public void onMapClicked(double x, double y) {

            }

            @Override
            public void onFullViewButtonClick(boolean isFullView) {

            }

            @Override
            public void onFullViewWindowClick(boolean isFullView) {

            }

            @Override
            public void onMainInfoPanCLick() {

            }

            @Override
            public void onNaviSettingClick() {

            }

            @Override
            public void onNaviTurnClick() {

            }

            @Override
            public void onNaviBackClick() {

            }

            @Override
            public void onBottomBarClick(Action actionMode) {

            }

            @Override
            public void onRefreshBtnClick() {

            }

            @Override
            public void onFloatViewClicked() {
                try {
                    // Builds an intent for this same activity. Class.forName on its own class name
                    // throws the checked ClassNotFoundException, so the call must sit in this try
                    // block.
                    Intent finalIntent = new Intent();
                    finalIntent.setPackage(getPackageName());
                    finalIntent.setClass(DriverNavigationActivity.this, Class.forName(DriverNavigationActivity.class.getName()));
                    // With NEW_TASK the activity is launched into, or brought to the front of, its
                    // task. RESET_TASK_IF_NEEDED resets that task when it is brought forward.
                    finalIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    startActivity(finalIntent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onZoomLevelChange(int i) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window setup runs before the guide view is created, so the manager receives the result
        // as is_support_full_screen. The result is false only below API 21.
        boolean isSupportFullScreen = applyFullScreen();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_support_full_screen", isSupportFullScreen);
        bundle.putBoolean("add_map", true);
        routeGuideManager = BaiduNaviManagerFactory.getRouteGuideManager();
        BNGuideConfig config = new BNGuideConfig.Builder()
                .params(bundle)
                .build();
        naviView = routeGuideManager.onCreate(this, config);

        // The selected route is applied before the view is shown and before the listeners are
        // registered.
        if (getIntent() != null) {
            int selectRoute = getIntent().getIntExtra("selectRoute", 0);//路线类型，默认0
            routeGuideManager.selectRoute(selectRoute);
        }
        if (naviView != null) {
            setContentView(naviView);
            // Hidden at once, so the logos are not visible before the first guidance callback
            // arrives.
            hideMapLogos();
        }
        registerListeners();// 注册回调监听，接收导航状态、诱导信息等回调
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Keep-screen-on is held only while the activity is resumed and is cleared again in
        // onPause.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        routeGuideManager.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        routeGuideManager.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        routeGuideManager.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        routeGuideManager.onConfigurationChanged(newConfig);
        hideMapLogos(); //隐藏logo
    }

    @Override
    protected void onPause() {
        super.onPause();
        routeGuideManager.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // false is passed through to the manager, and then the app's NaviSdkHelper is notified
        // through onNavigationDestroy.
        routeGuideManager.onDestroy(false);
        NaviSdkHelper.getInstance(getApplicationContext()).onNavigationDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        routeGuideManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        routeGuideManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does not finish the activity directly; only
        // the manager handles it.
        routeGuideManager.onBackPressed(false, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the manager consumes the key, true is returned and the default key handling is
        // skipped.
        if (!routeGuideManager.onKeyDown(keyCode, event)) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * 全面屏适配
     */
    private boolean applyFullScreen() {
        // Below API 21 the window is left untouched and false is returned. From API 21 content is
        // laid out behind the status bar and true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // API 23 and above gets a fully transparent bar. API 21 and 22 get black with alpha
            // 0x2d, because the light-status-bar flag for dark icons exists only from API 23.
            window.setStatusBarColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Color.TRANSPARENT : 0x2d000000);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                // Read back after the layout flags are set, so the light-status-bar flag is added
                // on top of them instead of replacing them. With dayNightMode at DAY this gives
                // dark icons on the transparent bar.
                int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
                window.getDecorView().setSystemUiVisibility(dayNightMode == IBNaviListener.DayNightMode.DAY ? systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : systemUiVisibility);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            // setStatusBarColor has an effect only when the window draws the system bar
            // backgrounds, which this flag turns on.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            return true;
        } else {
            return false;
        }
    }
}
