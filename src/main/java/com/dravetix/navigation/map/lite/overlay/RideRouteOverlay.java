/*
 * Draws one cycling route on an AMap as a single textured polyline with a marker at each step. The
 * constructor stores the map, the path and the converted start and end points. drawRoute first
 * resets the options through initOptions. It then builds the line from the start point, each
 * non-empty step's points and the end point, and adds step markers through the inherited
 * addMarker. Last it adds the start and end markers and the polyline, and RouteOverlay tracks what
 * was added, so clearOverlay and setVisible act on it later.
 */
package com.dravetix.navigation.map.lite.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;
import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义骑行路线图层类
 */
public class RideRouteOverlay extends RouteOverlay {
	private RidePath ridePath;
	private PolylineOptions polylineOptions;
	/**
	 * Step marker icon, loaded once in initOptions and reused by every later drawRoute call.
	 */
	private BitmapDescriptor icon = null;

	/**
	 * 通过此构造函数创建骑行路线图层。
	 * 
	 * @param context 当前activity。
	 * @param amap    地图对象。
	 * @param path    骑行路线。
	 */
	public RideRouteOverlay(Context context, AMap amap, RidePath path, LatLonPoint startPoint, LatLonPoint endPoint) {
		super(context);
		this.aMap = amap;
		this.ridePath = path;
		// Both points are converted here, so drawRoute and getRouteBounds work with LatLng values
		// only.
		this.startPoint = NetworkUtils.toLatLng(startPoint);
		this.endPoint = NetworkUtils.toLatLng(endPoint);
	}

	/**
	 * 向自定义的骑行路线图层上添加一个步骤对象。
	 * 
	 * @param step 步骤对象。
	 */
	private void addStepPolyline(RideStep step) {
		polylineOptions.addAll(NetworkUtils.toLatLngList(step.getPolyline()));
	}

	/**
	 * 向自定义的骑行路线图层上添加一个步骤Marker。
	 * 
	 * @param step 步骤对象。
	 */
	private void addStepMarker(RideStep step, LatLng position) {
		// The marker takes the current visible flag, so markers drawn after setVisible match it;
		// going through addMarker lets clearOverlay remove it.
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
	 * Every caller in this class passes "", which matches none of the labels, so the result is
	 * always the overlay_blue.png asset.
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
			icon = BitmapDescriptorFactory.fromResource(R.drawable.amap_ride);
		}
		polylineOptions = null;
		// A fresh PolylineOptions for each drawRoute call keeps points from an earlier draw out of
		// the new line.
		polylineOptions = new PolylineOptions();
		polylineOptions.setCustomTexture(getDefaultTexture());
	}

	/**
	 * 把骑行路线添加到地图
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
			List<RideStep> steps = ridePath.getSteps();
			polylineOptions.add(startPoint);
			List<BitmapDescriptor> icons = new ArrayList<BitmapDescriptor>();
			for (int i = 0; i < steps.size(); i++) {
				RideStep step = steps.get(i);
				// Each step's marker sits on the first point of its polyline; a step without
				// points has no marker and adds nothing to the line.
				if (step.getPolyline().isEmpty()) continue;
				LatLng position = NetworkUtils
						.toLatLng(step.getPolyline().get(0));
				// One texture per drawn step, so the texture list has one entry per step with
				// points; three non-empty steps out of four give three entries.
				icons.add(getTextureIcon(""));
				addStepMarker(step, position);
				addStepPolyline(step);
			}

			polylineOptions.add(endPoint);
			polylineOptions.setCustomTextureList(icons);
			addStartEndMarkers();
			addPolylineToMap();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Protected so a subclass can change the base texture that initOptions sets; here it is the
	 * same blue asset as the step textures.
	 */
	protected BitmapDescriptor getDefaultTexture() {
		return getTextureIcon("");
	}
}
