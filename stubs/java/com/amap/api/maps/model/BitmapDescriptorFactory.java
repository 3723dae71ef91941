/* Stand-in for the AMap 3D map SDK's icon factory (a renderer, not served). */
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor("res:" + resId);
    }

    public static BitmapDescriptor fromAsset(String name) {
        return new BitmapDescriptor("asset:" + name);
    }
}
