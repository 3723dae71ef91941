/* Stand-in for the AMap search SDK's route types (its server can't be had here). */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.SerialParcelable;

import java.util.ArrayList;
import java.util.List;

/** A ride on one bus or subway line, e.g. type "地铁线路" or "普通公交线路". */
public class RouteBusLineItem extends SerialParcelable {
    public static final Creator<RouteBusLineItem> CREATOR = creator(RouteBusLineItem.class);
    private final String busLineName;
    private final String busLineType;
    private final BusStationItem departureBusStation;
    private final BusStationItem arrivalBusStation;
    private final int passStationNum;
    private final float distance;
    private final float duration;

    public RouteBusLineItem(String busLineName, String busLineType, BusStationItem departure, BusStationItem arrival,
                            int passStationNum, float distance, float duration) {
        this.busLineName = busLineName;
        this.busLineType = busLineType;
        this.departureBusStation = departure;
        this.arrivalBusStation = arrival;
        this.passStationNum = passStationNum;
        this.distance = distance;
        this.duration = duration;
    }

    public String getBusLineName() {
        return busLineName;
    }

    public String getBusLineType() {
        return busLineType;
    }

    public BusStationItem getDepartureBusStation() {
        return departureBusStation;
    }

    public BusStationItem getArrivalBusStation() {
        return arrivalBusStation;
    }

    public int getPassStationNum() {
        return passStationNum;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }

    /**
     * Gives just the two stop points, a straight segment, while the SDK's polyline follows the
     * line's actual course.
     */
    public List<LatLonPoint> getPolyline() {
        List<LatLonPoint> line = new ArrayList<>();
        line.add(departureBusStation.getLatLonPoint());
        line.add(arrivalBusStation.getLatLonPoint());
        return line;
    }
}
