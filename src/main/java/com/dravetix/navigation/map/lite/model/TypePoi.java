package com.dravetix.navigation.map.lite.model;

/** What kind of place a point is. */
public enum TypePoi {
    POINT,
    BUS_LINE,
    SUBWAY_LINE
}
