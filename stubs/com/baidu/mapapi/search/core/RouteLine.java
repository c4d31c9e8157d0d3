// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.core.RouteLine (not served): a route found by a route search: start, end, length (m), duration (s) and steps.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class RouteLine<T extends RouteStep> implements Parcelable {
    protected RouteNode starting, terminal;
    protected int distance, duration;
    protected List<T> steps;

    public RouteNode getStarting() { return starting; }
    public RouteNode getTerminal() { return terminal; }
    public int getDistance() { return distance; }
    public int getDuration() { return duration; }
    public List<T> getAllStep() { return steps; }
    public void setStarting(RouteNode n) { starting = n; }
    public void setTerminal(RouteNode n) { terminal = n; }
    public void setDistance(int distance) { this.distance = distance; }
    public void setDuration(int duration) { this.duration = duration; }
    public void setSteps(List<T> steps) { this.steps = steps; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) { Parcels.write(this, dest); }
}
