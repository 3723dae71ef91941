/* Stand-in for the AMap search SDK's route types (its server can't be had here). */
package com.amap.api.services.route;

import com.amap.api.services.core.SerialParcelable;

import java.util.ArrayList;
import java.util.List;

public class WalkPath extends SerialParcelable {
    public static final Creator<WalkPath> CREATOR = creator(WalkPath.class);
    private List<WalkStep> steps = new ArrayList<>();
    private float distance;
    private long duration;

    public List<WalkStep> getSteps() {
        return steps;
    }

    public void setSteps(List<WalkStep> steps) {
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
