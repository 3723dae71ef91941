/* Stand-in for the AMap 3D map SDK's camera moves (a renderer, not served). */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    private static CameraUpdate of(final Move move) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition from, int width, int height) {
                return move.apply(from, width, height);
            }
        };
    }

    private interface Move {
        CameraPosition apply(CameraPosition from, int width, int height);
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return of((c, w, h) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomIn() {
        return of((c, w, h) -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomOut() {
        return of((c, w, h) -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing));
    }

    public static CameraUpdate changeBearing(final float bearing) {
        return of((c, w, h) -> new CameraPosition(c.target, c.zoom, c.tilt, bearing));
    }

    public static CameraUpdate changeLatLng(final LatLng target) {
        return of((c, w, h) -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    /** Centres the box and zooms so it fits the view, less the padding in pixels. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return of((c, w, h) -> {
            LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            // Unlike the AMap SDK, which fits the box on its Mercator map and checks each axis
            // against the view's width and height, this stub treats latitude and longitude degrees
            // alike and uses only the shorter side of the view.
            double span = Math.max(bounds.northeast.longitude - bounds.southwest.longitude,
                    bounds.northeast.latitude - bounds.southwest.latitude);
            double pixels = Math.max(Math.min(w, h) - 2 * padding, 64);
            // At zoom z the world's 360 degrees span 256 * 2^z pixels.
            float zoom = span <= 0 ? 19 : (float) (Math.log(360 * pixels / (256 * span)) / Math.log(2));
            return new CameraPosition(centre, Math.max(3, Math.min(19, zoom)), c.tilt, c.bearing);
        });
    }
}
