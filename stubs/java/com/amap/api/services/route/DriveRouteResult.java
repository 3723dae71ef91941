/* Stand-in for the AMap search SDK's route types (its server can't be had here). */
package com.amap.api.services.route;

import com.amap.api.services.core.SerialParcelable;

public class DriveRouteResult extends SerialParcelable {
    public static final Creator<DriveRouteResult> CREATOR = creator(DriveRouteResult.class);
}
