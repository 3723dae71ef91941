/* Stand-in for the Baidu bike navigation SDK (a navigation engine, not served, not rebuilt). */
package com.baidu.mapapi.bikenavi.adapter;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.bikenavi.model.BikeRouteDetailInfo;
import com.baidu.mapapi.bikenavi.model.IBRouteIconInfo;
import com.baidu.mapapi.walknavi.model.RouteGuideKind;

public interface IBRouteGuidanceListener {
    void onArriveDest();

    void onVibrate();

    void onGetRouteDetailInfo(BikeRouteDetailInfo info);

    void onRoadGuideTextUpdate(CharSequence text, CharSequence text2);

    void onRemainTimeUpdate(CharSequence time);

    void onRemainDistanceUpdate(CharSequence distance);

    void onGpsStatusChange(CharSequence status, Drawable icon);

    void onRouteFarAway(CharSequence message, Drawable icon);

    void onRoutePlanYawing(CharSequence message, Drawable icon);

    void onReRouteComplete();

    void onRouteGuideKind(RouteGuideKind kind);

    void onRouteGuideIconUpdate(Drawable icon);

    void onRouteGuideIconInfoUpdate(IBRouteIconInfo iconInfo);
}
