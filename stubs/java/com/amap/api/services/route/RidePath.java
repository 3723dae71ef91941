/* Stand-in for the AMap search SDK's route types (its server can't be had here). */
package com.amap.api.services.route;

public class RidePath extends RoutePath<RideStep> {
    public static final Creator<RidePath> CREATOR = creator(RidePath.class);
}
