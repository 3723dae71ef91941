/* Stand-in for the AMap 3D map SDK's icon (a renderer, not served): names the image, draws nothing. */
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final String id;

    BitmapDescriptor(String id) {
        this.id = id;
    }

    /** "res:<id>" or "asset:<name>". */
    public String getId() {
        return id;
    }
}
