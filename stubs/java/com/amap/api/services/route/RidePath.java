/* Stand-in for the AMap search SDK's route types (its server can't be had here). */
package com.amap.api.services.route;

import com.amap.api.services.core.SerialParcelable;

import java.util.ArrayList;
import java.util.List;

public class RidePath extends SerialParcelable {
    public static final Creator<RidePath> CREATOR = creator(RidePath.class);
    private List<RideStep> steps = new ArrayList<>();
    private float distance;
    private long duration;

    public List<RideStep> getSteps() {
        return steps;
    }

    public void setSteps(List<RideStep> steps) {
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
