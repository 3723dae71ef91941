/*
 * Plain holder pairing a BusType with a route name; both setters return the same instance so calls
 * chain, and unset fields stay null.
 */
package com.dravetix.navigation.map.lite.model;

public class BusRouteModel {
    private BusType busType;
    private String routeName;

    public BusType getBusType() {
        return busType;
    }

    public String getRouteName() {
        return routeName;
    }

    public BusRouteModel setBusType(final BusType busType) {
        this.busType = busType;
        return this;
    }

    public BusRouteModel setRouteName(final String routeName) {
        this.routeName = routeName;
        return this;
    }
}
