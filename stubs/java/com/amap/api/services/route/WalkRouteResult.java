/* Stand-in for the AMap search SDK's route types (its server can't be had here). */
package com.amap.api.services.route;

import com.amap.api.services.core.SerialParcelable;

public class WalkRouteResult extends SerialParcelable {
    public static final Creator<WalkRouteResult> CREATOR = creator(WalkRouteResult.class);
}
