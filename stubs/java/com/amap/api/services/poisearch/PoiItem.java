/* Stand-in for the AMap search SDK's place. */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;

/**
 * Unlike the SDK's PoiItem, which is Parcelable, this stub implements no Parcelable, so it cannot
 * be put in a Bundle.
 */
public class PoiItem {
    private final String poiId;
    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    private final String cityName;
    private final String adCode;
    private int distance = -1;

    public PoiItem(String poiId, LatLonPoint point, String title, String snippet, String cityName, String adCode) {
        this.poiId = poiId;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
        this.adCode = adCode;
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdCode() {
        return adCode;
    }

    /** Metres from the centre of a bound search, else -1. */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
