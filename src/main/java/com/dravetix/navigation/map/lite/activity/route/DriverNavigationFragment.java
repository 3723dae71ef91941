/*
 * Embeds driving navigation from the navigation SDK's route guide manager inside a fragment whose
 * host must be RouteActivity. While the fragment exists it sets the host's isNavigating flag. It
 * forwards start, stop, pause, resume, configuration and result events to the manager, fetched
 * again from BaiduNaviManagerFactory on every call. The guide view is added to an inflated
 * RelativeLayout. Its two logo views are hidden on creation, on every navigation callback except
 * the end of guidance, and whenever a HideLogoEvent is posted on EventBus. When guidance ends the
 * fragment pops the back stack instead of finishing the activity.
 */
package com.dravetix.navigation.map.lite.activity.route;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNaviListener;
import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;
import com.baidu.navisdk.adapter.struct.GuidePanelMessage;
import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.activity.RouteActivity;
import com.dravetix.navigation.map.lite.event.HideLogoEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class DriverNavigationFragment extends Fragment {
    /**
     * Guide view from the manager, set in onCreateView. When it is null, hideMapLogos does
     * nothing.
     */
    View naviView;
    /**
     * Overwritten by every hideMapLogos call instead of being looked up once.
     */
    View baiduMapLogoView;
    View appNameView;
    IBNaviListener.DayNightMode dayNightMode = IBNaviListener.DayNightMode.DAY;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // After the superclass call the host is cast to RouteActivity, so any other host throws
        // ClassCastException. onDestroy clears the flag set here.
        super.onCreate(savedInstanceState);
        ((RouteActivity) getActivity()).isNavigating = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container. The guide view is added to it below, and it
        // is returned as the fragment's root.
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_driver_navigation, container, false);
        // Registered here and unregistered in onDestroy, so HideLogoEvent is received from view
        // creation until the fragment is destroyed.
        EventBus.getDefault().register(this);
        Bundle bundle = new Bundle();
        // Unlike DriverNavigationActivity, only add_map is passed; no is_support_full_screen value
        // is given.
        bundle.putBoolean("add_map", true);
        BNGuideConfig config = new BNGuideConfig.Builder()
                .params(bundle)
                .build();
        naviView = BaiduNaviManagerFactory.getRouteGuideManager().onCreate(getActivity(), config);
        // Multi-route display is switched on through the common setting manager after the guide
        // view has been created.
        BaiduNaviManagerFactory.getCommonSettingManager().setMultiRouteEnable(true);

        if (naviView != null) {
            relativeLayout.addView(naviView);
            hideMapLogos();
        }

        registerListeners();
        return relativeLayout;
    }

    /**
     * Delivered on the main thread whatever thread posted the event, so changing view visibility
     * here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void hideLogoEvent(HideLogoEvent eventSubClass) {
        hideMapLogos();
    }

    @Override
    public void onDestroy() {
        // After the superclass call, isNavigating is cleared, the manager is destroyed with false,
        // and the EventBus registration made in onCreateView is removed.
        super.onDestroy();
        ((RouteActivity) getActivity()).isNavigating = false;
        BaiduNaviManagerFactory.getRouteGuideManager().onDestroy(false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        BaiduNaviManagerFactory.getRouteGuideManager().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        BaiduNaviManagerFactory.getRouteGuideManager().onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BaiduNaviManagerFactory.getRouteGuideManager().onConfigurationChanged(newConfig);
        hideMapLogos(); //隐藏logo
    }

    @Override
    public void onPause() {
        super.onPause();
        // 暂停导航
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BaiduNaviManagerFactory.getRouteGuideManager().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keep-screen-on is added on the host's window while resumed and cleared again in onPause.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BaiduNaviManagerFactory.getRouteGuideManager().onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the manager without filtering.
        BaiduNaviManagerFactory.getRouteGuideManager().onActivityResult(requestCode, resultCode, data);
    }

    private void hideMapLogos() {
        if (null != naviView) {
            // Each call finds the views again and stores them in the fields. A view that is not
            // found is skipped.
            baiduMapLogoView = naviView.findViewById(R.id.bnav_rg_baidu_map_logo);
            appNameView = naviView.findViewById(R.id.app_name);
            if (null != baiduMapLogoView) {
                baiduMapLogoView.setVisibility(View.INVISIBLE);
            }
            if (null != appNameView) {
                appNameView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Only onNaviGuideEnd does more than re-hide the logos; every other callback below just calls
     * hideMapLogos.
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
                // Pops the top entry of the host's fragment back stack instead of finishing the
                // activity.
                getActivity().getSupportFragmentManager().popBackStack();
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

            /**
             * 快速出口信息更新时回调
             */
            @Override
            public void onFastExitWayInfoUpdate(IBNaviListener.Action actionMode, String name, int distance, String weight) {
                hideMapLogos();
            }

            @Override
            public void onHighWayInfoUpdate(IBNaviListener.Action actionMode, BNHighwayInfo highwayInfo) {
                hideMapLogos();
            }

            @Override
            public void onEnlargeMapUpdate(IBNaviListener.Action enlargeViewAction, View linkItemView, String resPath, int resId, String floatViewUpdate, Bitmap image, SpannableStringBuilder spannableStringBuilder) {
                hideMapLogos();
            }

            @Override
            public void onMapStateChange(IBNaviListener.MapStateMode mapStateMode) {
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

            @Override
            public void onYawingArriveViaPoint(int index) {
                hideMapLogos();
            }

        });
    }

}
