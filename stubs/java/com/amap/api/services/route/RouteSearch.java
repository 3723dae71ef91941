/*
 * Stand-in for the AMap search SDK's route planning (its server can't be had here). A bus plan is
 * computed from the two points: a subway plan and a bus plan, each a walk to the stop nearest the
 * start, a ride, and a walk from the stop nearest the end, with distances, times and fares worked
 * out from the straight-line distance. Points under 800 m apart get no bus plan.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.poisearch.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public static final int BUS_DEFAULT = 0;
    static final double WALK_SPEED = 1.2;
    static final double SUBWAY_SPEED = 10;
    static final double BUS_SPEED = 5;
    /** Roads are longer than the straight line. */
    static final double DETOUR = 1.3;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;
        private final String city;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.city = city;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public String getCity() {
            return city;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread; a query without a city is refused. */
    public void calculateBusRouteAsyn(final BusRouteQuery query) {
        Places.async(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(query.getCity())) {
                listener.onBusRouteSearched(null, AMapException.CODE_AMAP_INVALID_USER_PARAMETER);
            } else {
                listener.onBusRouteSearched(planBus(query.getFromAndTo().getFrom(), query.getFromAndTo().getTo()),
                        AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    static BusRouteResult planBus(LatLonPoint from, LatLonPoint to) {
        double straight = from.distanceTo(to);
        List<BusPath> paths = new ArrayList<>();
        if (straight >= 800) {
            paths.add(plan(from, to, straight, "地铁线路", SUBWAY_SPEED, 0.08));
            paths.add(plan(from, to, straight, "普通公交线路", BUS_SPEED, 0.05));
        }
        return new BusRouteResult(from, to, paths);
    }

    private static BusPath plan(LatLonPoint from, LatLonPoint to, double straight, String type, double speed, double walkShare) {
        double total = straight * DETOUR;
        float walk = (float) (total * walkShare);
        float ride = (float) (total - 2 * walk);
        BusStationItem board = station(from, to, walkShare);
        BusStationItem alight = station(to, from, walkShare);
        boolean subway = "地铁线路".equals(type);
        String line = (subway ? "地铁" : "公交") + "快线(" + board.getBusStationName() + "--" + alight.getBusStationName() + ")";
        int stops = Math.max(1, (int) (ride / (subway ? 1500 : 600)));

        BusStep first = new BusStep();
        first.setWalk(new RouteBusWalkItem(from, board.getLatLonPoint(), walk, (long) (walk / WALK_SPEED)));
        first.setBusLines(Collections.singletonList(new RouteBusLineItem(line, type, board, alight, stops, ride, (float) (ride / speed))));
        BusStep last = new BusStep();
        last.setWalk(new RouteBusWalkItem(alight.getLatLonPoint(), to, walk, (long) (walk / WALK_SPEED)));

        BusPath path = new BusPath();
        List<BusStep> steps = new ArrayList<>();
        steps.add(first);
        steps.add(last);
        path.setSteps(steps);
        path.setDistance((float) total);
        path.setWalkDistance(2 * walk);
        path.setBusDistance(ride);
        path.setDuration((long) (2 * walk / WALK_SPEED + ride / speed));
        path.setCost(subway ? 3 + (int) (ride / 10000) : 2);
        return path;
    }

    /** The stop a share of the way from a towards b, named after the place nearest to it. */
    private static BusStationItem station(LatLonPoint a, LatLonPoint b, double share) {
        LatLonPoint at = new LatLonPoint(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * share,
                a.getLongitude() + (b.getLongitude() - a.getLongitude()) * share);
        PoiItem nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (PoiItem p : Places.all()) {
            double d = at.distanceTo(p.getLatLonPoint());
            if (d < nearestDistance) {
                nearest = p;
                nearestDistance = d;
            }
        }
        String name = nearestDistance > 3000 ? "附近站" : nearest.getTitle();
        return new BusStationItem(name, at);
    }
}
