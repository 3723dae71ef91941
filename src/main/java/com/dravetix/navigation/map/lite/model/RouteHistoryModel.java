/*
 * Plain holder of a route's two ends, filled one field at a time through setters and read back for
 * the history rows. Until set, coordinates are 0.0 and names are null. Unlike PointModel it is not
 * Parcelable.
 */
package com.dravetix.navigation.map.lite.model;

/** A route searched before: the names and coordinates of its start and end. */
public class RouteHistoryModel {
    private String nameStart;
    /**
     * Each end is split into a name, a latitude and a longitude, matching the same three fields of
     * PointModel.
     */
    private double latStart;
    private double lngStart;
    private String nameEnd;
    private double latEnd;
    private double lngEnd;

    public String getNameStart() {
        return nameStart;
    }

    public void setNameStart(String nameStart) {
        this.nameStart = nameStart;
    }

    public double getLatStart() {
        return latStart;
    }

    public void setLatStart(double latStart) {
        this.latStart = latStart;
    }

    public double getLngStart() {
        return lngStart;
    }

    public void setLngStart(double lngStart) {
        this.lngStart = lngStart;
    }

    public String getNameEnd() {
        return nameEnd;
    }

    public void setNameEnd(String nameEnd) {
        this.nameEnd = nameEnd;
    }

    public double getLatEnd() {
        return latEnd;
    }

    public void setLatEnd(double latEnd) {
        this.latEnd = latEnd;
    }

    public double getLngEnd() {
        return lngEnd;
    }

    public void setLngEnd(double lngEnd) {
        this.lngEnd = lngEnd;
    }
}
