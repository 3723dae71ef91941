/* Stand-in for the AMap 3D map SDK's my-location style (a renderer, not served). */
package com.amap.api.maps.model;

public class MyLocationStyle {
    private long interval = 1000;
    private int type;
    private BitmapDescriptor icon;

    public MyLocationStyle interval(long millis) {
        interval = millis;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
