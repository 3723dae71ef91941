/* Stand-in for the AMap search SDK's route types (its server can't be had here). */
package com.amap.api.services.route;

import com.amap.api.services.core.SerialParcelable;

import java.util.ArrayList;
import java.util.List;

/** What a ride path and a walk path share: steps, a length and a time. */
public abstract class RoutePath<S extends RouteStep> extends SerialParcelable {
    private List<S> steps = new ArrayList<>();
    private float distance;
    private long duration;

    public List<S> getSteps() {
        return steps;
    }

    public void setSteps(List<S> steps) {
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
