/* Stand-in for the AMap 3D map SDK's camera move (a renderer, not served): turns one camera into the next. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition from, int width, int height);
}
