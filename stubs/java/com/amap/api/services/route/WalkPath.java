/* Stand-in for the AMap search SDK's route types (its server can't be had here). */
package com.amap.api.services.route;

public class WalkPath extends RoutePath<WalkStep> {
    public static final Creator<WalkPath> CREATOR = creator(WalkPath.class);
}
