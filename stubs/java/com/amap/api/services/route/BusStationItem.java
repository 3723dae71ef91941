/* Stand-in for the AMap search SDK's route types (its server can't be had here). */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.SerialParcelable;

public class BusStationItem extends SerialParcelable {
    public static final Creator<BusStationItem> CREATOR = creator(BusStationItem.class);
    private final String busStationName;
    private final LatLonPoint latLonPoint;

    public BusStationItem(String busStationName, LatLonPoint latLonPoint) {
        this.busStationName = busStationName;
        this.latLonPoint = latLonPoint;
    }

    public String getBusStationName() {
        return busStationName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
