/* Stand-in for the Baidu car navigation SDK (a navigation engine, not served, not rebuilt). */
package com.baidu.navisdk.adapter;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;
import com.baidu.navisdk.adapter.struct.GuidePanelMessage;

import java.util.List;

public interface IBNaviListener {
    enum DayNightMode { DAY, NIGHT }

    enum Action { SHOW, UPDATE, HIDE }

    enum MapStateMode { NORMAL, FULL_VIEW, NAVI }

    void onGuideInfoUpdate(BNaviInfo naviInfo, GuidePanelMessage guidePanelMessage);

    void onRemainInfoUpdate(int remainDistance, int remainTime);

    void onViaListRemainInfoUpdate(int[] viaIds, int[] remainInfos);

    void onArrivedWayPoint(int arrivedWayPointIndex);

    void onMainSideBridgeUpdate(int terrainInfo);

    void onLocationChange(BNaviLocation naviLocation);

    void onHeavyTraffic();

    void onStartYawing(String message);

    void onYawingSuccess();

    void onEnlargeMapUpdate(Action enlargeViewAction, View linkItemView, String resPath, int resId, String floatViewUpdate,
                            Bitmap image, SpannableStringBuilder spannableStringBuilder);

    void onMapStateChange(MapStateMode mapStateMode);

    void onArriveDestination();

    void onNaviGuideEnd();

    void onFastExitWayInfoUpdate(Action actionMode, String name, int distance, String weight);

    void onHighWayInfoUpdate(Action actionMode, BNHighwayInfo highwayInfo);

    void onNotificationShow(String message);

    void onOverSpeed(int overSpeed, int speedCtrlState);

    void onDayNightChanged(DayNightMode dayNightMode);

    void onSpeedUpdate(int carSpeed, int speedStatus);

    void onRoadNameUpdate(String curRoadName);

    void onRoadConditionInfoUpdate(double distanceToCongestion, List<BNRoadCondition> roadConditions);

    void onPreferChanged(int preferChanged);

    void onYawingArriveViaPoint(int index);
}
