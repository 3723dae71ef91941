/* Stand-in for the AMap search SDK's coordinate (its server can't be had here). */
package com.amap.api.services.core;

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

    /** The great-circle distance in metres. */
    public double distanceTo(LatLonPoint o) {
        double lat1 = Math.toRadians(latitude), lat2 = Math.toRadians(o.latitude);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(o.longitude - longitude) / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
