/*
 * Base for route overlays: it keeps the map, the start and end points, and every marker and
 * polyline that subclasses add through addMarker and addPolyline. Start and end markers are held
 * in their own fields, set by addStartEndMarkers. setVisible, clearOverlay and zoomToRoute then
 * act on this shared state, so a subclass must set aMap, startPoint and endPoint before drawing or
 * zooming. The icon and colour getters are protected hooks that a subclass can override.
 */
package com.dravetix.navigation.map.lite.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.aldedex.magneticcompasspro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览路线的图层。仅做路线显示功能。
 */
public class RouteOverlay {

	/**
	 * Step markers added through addMarker; setVisible and clearOverlay walk this list.
	 */
	protected List<Marker> markers = new ArrayList<>();
	protected List<Polyline> polylines = new ArrayList<>();
	protected AMap aMap;
	protected LatLng startPoint;
	protected LatLng endPoint;
	protected Marker startMarker;
	protected Marker endMarker;
	/**
	 * Read by subclasses when they build marker options, so markers created later match the last
	 * setVisible call.
	 */
	protected boolean visible = true;
	/**
	 * Recycled and set to null by recycleBitmaps when the overlay is cleared.
	 */
	private Bitmap startBitmap, endBitmap, busBitmap, walkBitmap, carBitmap;


	/**
	 * The context is accepted but not stored.
	 */
	public RouteOverlay(Context context) {
	}

	/**
	 * 增加路线节点的可视化标记。
	 */
	protected void addMarker(MarkerOptions options) {
		if (options == null) {
			return;
		}
		Marker marker = aMap.addMarker(options);
		// Only markers the map actually returns are tracked; a null result is dropped.
		if (marker != null) {
			markers.add(marker);
		}
	}

	/**
	 * 增加路线到地图中。
	 */
	protected void addPolyline(PolylineOptions options) {
		if (options == null) {
			return;
		}
		Polyline polyline = aMap.addPolyline(options);
		// Same rule as addMarker: only polylines the map returns are kept for clearOverlay.
		if (polyline != null) {
			polylines.add(polyline);
		}
	}

	/**
	 * 去掉图层上的所有Marker和线。
	 */
	public void clearOverlay() {
		// Start and end markers are held apart from markers, so setVisible does not change them.
		if (startMarker != null) {
			startMarker.remove();
		}
		if (endMarker != null) {
			endMarker.remove();
		}
		for (Marker marker : markers) {
			marker.remove();
		}
		for (Polyline line : polylines) {
			line.remove();
		}
		// Bitmaps are released only after the map objects that might use them have been removed.
		recycleBitmaps();
	}

	protected BitmapDescriptor getBusIcon() {
		return BitmapDescriptorFactory.fromResource(R.drawable.bus);
	}

	protected int getBusColor() {
		return Color.parseColor("#537edc");
	}

	protected BitmapDescriptor getCarIcon() {
		return BitmapDescriptorFactory.fromResource(R.drawable.car);
	}

	protected int getCarColor() {
		return Color.parseColor("#537edc");
	}

	protected BitmapDescriptor getEndIcon() {
		return BitmapDescriptorFactory.fromResource(R.drawable.ic_end_icon);
	}

	/**
	 * 包含起点和终点的范围。
	 */
	protected LatLngBounds getRouteBounds() {
		// The box covers only the start and end points, so step points outside it are not
		// included; both fields must be non-null.
		LatLngBounds.Builder b = LatLngBounds.builder();
		b.include(new LatLng(startPoint.latitude, startPoint.longitude));
		b.include(new LatLng(endPoint.latitude, endPoint.longitude));
		return b.build();
	}

	protected BitmapDescriptor getStartIcon() {
		return BitmapDescriptorFactory.fromResource(R.drawable.ic_start_icon);
	}

	protected BitmapDescriptor getWalkIcon() {
		return BitmapDescriptorFactory.fromResource(R.drawable.walk);
	}


	protected int getWalkColor() {
		return Color.parseColor("#537edc");
	}


	private void recycleBitmaps() {
		if (startBitmap != null) {
			startBitmap.recycle();
			startBitmap = null;
		}
		if (endBitmap != null) {
			endBitmap.recycle();
			endBitmap = null;
		}
		if (busBitmap != null) {
			busBitmap.recycle();
			busBitmap = null;
		}
		if (walkBitmap != null) {
			walkBitmap.recycle();
			walkBitmap = null;
		}
		if (carBitmap != null) {
			carBitmap.recycle();
			carBitmap = null;
		}
	}


	public void setVisible(boolean visible) {
		try {
			// The flag is stored before the loop, so it is kept even if changing a marker throws.
			this.visible = visible;
			if (markers != null && markers.size() > 0) {
				for (int i = 0; i < markers.size(); i++) {
					markers.get(i).setVisible(visible);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * 路线移动到可视区域中。
	 */
	public void zoomToRoute() {
		if (startPoint == null) {
			return;
		}
		// Without a map there is nothing to animate; endPoint is not checked here but is read by
		// getRouteBounds.
		if (aMap == null) {
			return;
		}
		try {
			LatLngBounds bounds = getRouteBounds();
			// The 200 is the padding around the bounds; any failure while building the bounds or
			// animating is printed and the camera stays where it was.
			aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,
					200));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	protected void addStartEndMarkers() {
		// These go straight to aMap rather than through addMarker, so they stay out of markers;
		// each call replaces the stored references.
		startMarker = aMap.addMarker(new MarkerOptions()
				.position(startPoint)
				.icon(getStartIcon())
				.title("起点"));
		endMarker = aMap.addMarker(new MarkerOptions()
				.position(endPoint)
				.icon(getEndIcon())
				.title("终点"));
	}

	protected float getZoomPadding() {
		return 20;
	}
}
