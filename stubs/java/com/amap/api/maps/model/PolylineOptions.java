/* Stand-in for the AMap 3D map SDK's line options (a renderer, not served). */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    List<BitmapDescriptor> textures = new ArrayList<>();

    public PolylineOptions add(LatLng... more) {
        for (LatLng p : more) {
            points.add(p);
        }
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> more) {
        for (LatLng p : more) {
            points.add(p);
        }
        return this;
    }

    public PolylineOptions setCustomTexture(BitmapDescriptor texture) {
        textures = new ArrayList<>();
        textures.add(texture);
        return this;
    }

    public PolylineOptions setCustomTextureList(List<BitmapDescriptor> list) {
        textures = new ArrayList<>(list);
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
