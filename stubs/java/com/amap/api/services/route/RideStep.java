/* Stand-in for the AMap search SDK's route types (its server can't be had here). */
package com.amap.api.services.route;

public class RideStep extends RouteStep {
    public static final Creator<RideStep> CREATOR = creator(RideStep.class);
}
