/*
 * Draws one walking route on an AMap as a single textured polyline with a marker at each step. It
 * follows the same flow as the cycling overlay: the constructor stores the map, path and converted
 * endpoints; drawRoute resets the options, then chains the start point, each non-empty step's
 * points and the end point into one line. Step markers use the inherited getWalkIcon, so a
 * subclass that overrides it changes them. All markers and the line go through RouteOverlay, which
 * later hides or removes them.
 */
package com.dravetix.navigation.map.lite.overlay;

import com.dravetix.navigation.map.lite.util.NetworkUtils;
import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义步行路线图层类
 */
public class WalkRouteOverlay extends RouteOverlay {

    private WalkPath walkPath;
    private PolylineOptions polylineOptions;
    /**
     * Filled on the first drawRoute from getWalkIcon and kept for later draws.
     */
    private BitmapDescriptor icon = null;

    /**
     * 通过此构造函数创建步行路线图层。
     *
     * @param context      当前activity。
     * @param amap         地图对象。
     * @param walkPath     步行路线。
     * @param startPoint   起点。
     * @param endPoint     终点。
     */
    public WalkRouteOverlay(Context context, AMap amap,
                            WalkPath walkPath, LatLonPoint startPoint,
                            LatLonPoint endPoint) {
        super(context);
        this.aMap = amap;
        this.walkPath = walkPath;
        // Converted once here, so drawing and zooming work with LatLng values.
        this.startPoint = NetworkUtils.toLatLng(startPoint);
        this.endPoint = NetworkUtils.toLatLng(endPoint);
    }

    /**
     * 向自定义的步行路线图层上添加一个步骤对象。
     *
     * @param step 步骤对象。
     */
    private void addStepPolyline(WalkStep step) {
        polylineOptions.addAll(NetworkUtils.toLatLngList(step.getPolyline()));
    }

    /**
     * 向自定义的步行路线图层上添加一个步骤Marker。
     *
     * @param step 步骤对象。
     */
    private void addStepMarker(WalkStep step, LatLng position) {
        // Uses the current visible flag so new markers match setVisible; addMarker tracks it for
        // clearOverlay.
        addMarker(new MarkerOptions()
                .position(position)
                .title("方向:" + step.getAction() + "\n道路:"
                        + step.getRoad())
                .snippet(step.getInstruction())
                .visible(visible)
                .anchor((float) 0.5, (float) 0.5)
                .icon(icon));
    }

    /**
     * Every caller passes "", which matches none of the labels, so the result is always the
     * overlay_blue.png asset.
     */
    private BitmapDescriptor getTextureIcon(String roadName) {
        if (roadName.equals("畅通")) {
            return BitmapDescriptorFactory.fromAsset("overlay_blue.png");
        } else if (roadName.equals("缓行")) {
            return BitmapDescriptorFactory.fromAsset("overlay_yellow.png");
        } else if (roadName.equals("拥堵")) {
            return BitmapDescriptorFactory.fromAsset("overlay_red.png");
        } else if (roadName.equals("严重拥堵")) {
            return BitmapDescriptorFactory.fromAsset("overlay_badred.png");
        }
        return BitmapDescriptorFactory.fromAsset("overlay_blue.png");
    }

    /**
     * 初始化步骤图标和路线选项。
     */
    private void initOptions() {
        if (icon == null) {
            icon = getWalkIcon();
        }
        polylineOptions = null;
        // New options for each draw, so points from an earlier drawRoute do not carry into this
        // line.
        polylineOptions = new PolylineOptions();
        // The base texture comes from getTextureIcon("") directly, not through the inherited
        // default hook.
        polylineOptions.setCustomTexture(getTextureIcon(""));
    }

    /**
     * 把步行路线添加到地图
     */
    private void addPolylineToMap() {
        addPolyline(polylineOptions);
    }

    /**
     * 向地图上添加线和多个标记点。
     */
    public void drawRoute() {
        initOptions();
        try {
            // Step list of the one path; a null path or list ends drawing through the catch below.
            List<WalkStep> walkPaths = walkPath.getSteps();
            // The line starts at the given start point rather than at the first step point, so any
            // gap between them becomes a straight segment.
            polylineOptions.add(startPoint);
            List<BitmapDescriptor> icons = new ArrayList<BitmapDescriptor>();
            for (int i = 0; i < walkPaths.size(); i++) {
                WalkStep step = walkPaths.get(i);
                // The marker goes on the first point of the step polyline; a step without points
                // has no marker and adds nothing to the line.
                if (step.getPolyline().isEmpty()) continue;
                LatLng position = NetworkUtils.toLatLng(step.getPolyline().get(0));
                // One texture per drawn step, matching the step segments added to the line.
                icons.add(getTextureIcon(""));
                addStepMarker(step, position);
                addStepPolyline(step);

            }
            // The end point closes the line the same way the start point opened it.
            polylineOptions.add(endPoint);
            polylineOptions.setCustomTextureList(icons);
            addStartEndMarkers();
            addPolylineToMap();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
