/* Stand-in for the AMap search SDK's coordinate (its server can't be had here). */
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

public class LatLonPoint extends SerialParcelable {
    public static final Creator<LatLonPoint> CREATOR = creator(LatLonPoint.class);
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The great-circle distance in metres, as the map's AMapUtils measures it. */
    public double distanceTo(LatLonPoint o) {
        return AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), new LatLng(o.latitude, o.longitude));
    }
}
