// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.route.RoutePlanSearch (not served). Real work over the
// stand-ins' data set (com.baidu.data.TransitData): public transport = walk to a station, ride a line, walk on, with at
// most one transfer at a shared station, best plans first; walking, riding and driving = straight legs (through the
// pass-by points) with their lengths and durations. Answers reach the listener on the main thread.
package com.baidu.mapapi.search.route;

import com.baidu.data.TransitData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.BusInfo;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class RoutePlanSearch {
    static final double WALK_SPEED = 1.2, RIDE_SPEED = 4.0, DRIVE_SPEED = 8.3, BUS_SPEED = 5.0;
    /** Farthest walk to or from a station, shortest trip worth a plan, wait at a transfer (s). */
    static final double MAX_WALK = 1500, TOO_NEAR = 100, TRANSFER_WAIT = 180;
    private static final String[] COMPASS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {}

    public static RoutePlanSearch newInstance() { return new RoutePlanSearch(); }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener l) { listener = l; }

    public void destroy() { listener = null; }

    public boolean walkingSearch(WalkingRoutePlanOption o) {
        if (!valid(o.from, o.to)) return false;
        WalkingRouteResult r = new WalkingRouteResult();
        r.routeLines = straight(WalkingRouteLine::new, WalkingRouteLine.WalkingStep::new, points(o.from, null, o.to), WALK_SPEED, "步行", r);
        TransitData.post(() -> { if (listener != null) listener.onGetWalkingRouteResult(r); });
        return true;
    }

    public boolean bikingSearch(BikingRoutePlanOption o) {
        if (!valid(o.from, o.to)) return false;
        BikingRouteResult r = new BikingRouteResult();
        r.routeLines = straight(BikingRouteLine::new, BikingRouteLine.BikingStep::new, points(o.from, null, o.to), RIDE_SPEED, "骑行", r);
        TransitData.post(() -> { if (listener != null) listener.onGetBikingRouteResult(r); });
        return true;
    }

    public boolean drivingSearch(DrivingRoutePlanOption o) {
        if (!valid(o.from, o.to)) return false;
        DrivingRouteResult r = new DrivingRouteResult();
        r.routeLines = straight(DrivingRouteLine::new, DrivingRouteLine.DrivingStep::new, points(o.from, o.passBy, o.to), DRIVE_SPEED, "驾车", r);
        TransitData.post(() -> { if (listener != null) listener.onGetDrivingRouteResult(r); });
        return true;
    }

    public boolean masstransitSearch(MassTransitRoutePlanOption o) {
        if (!valid(o.from, o.to)) return false;
        MassTransitRouteResult r = new MassTransitRouteResult();
        LatLng a = o.from.getLocation(), b = o.to.getLocation();
        if (DistanceUtil.getDistance(a, b) < TOO_NEAR) {
            r.error = SearchResult.ERRORNO.ST_EN_TOO_NEAR;
        } else {
            List<MassTransitRouteLine> plans = plan(a, b);
            if (!plans.isEmpty()) {
                r.error = SearchResult.ERRORNO.NO_ERROR;
                r.routeLines = plans;
            }
        }
        TransitData.post(() -> { if (listener != null) listener.onGetMassTransitRouteResult(r); });
        return true;
    }

    private static boolean valid(PlanNode from, PlanNode to) {
        return from != null && to != null && from.getLocation() != null && to.getLocation() != null;
    }

    private static List<LatLng> points(PlanNode from, List<PlanNode> passBy, PlanNode to) {
        List<LatLng> pts = new ArrayList<>();
        pts.add(from.getLocation());
        if (passBy != null) for (PlanNode n : passBy) if (n != null && n.getLocation() != null) pts.add(n.getLocation());
        pts.add(to.getLocation());
        return pts;
    }

    /** One route of straight legs between the points, one step a leg. */
    private static <L extends RouteLine<S>, S extends StraightStep> List<L> straight(
            Supplier<L> newLine, Supplier<S> newStep, List<LatLng> pts, double speed, String verb, SearchResult r) {
        L line = newLine.get();
        List<S> steps = new ArrayList<>();
        int distance = 0, duration = 0;
        for (int i = 1; i < pts.size(); i++) {
            LatLng p = pts.get(i - 1), q = pts.get(i);
            S s = newStep.get();
            int d = (int) Math.round(DistanceUtil.getDistance(p, q));
            int bearing = bearing(p, q);
            s.setDistance(d);
            // Duration is distance over a fixed speed, with no road or traffic estimate; for
            // example, 600 m on foot at 1.2 m/s gives 500 s.
            s.setDuration((int) Math.round(d / speed));
            s.setWayPoints(Arrays.asList(p, q));
            s.direction = bearing;
            // Instructions give one of eight compass points and the leg length, with no road names
            // or turns as in the SDK; a bearing of 100 gives (100 + 22) / 45 = 2, which is 东.
            s.instructions = "向" + COMPASS[((bearing + 22) % 360) / 45] + verb + d + "米";
            s.entrance = new RouteNode(i == 1 ? "起点" : "途经点" + (i - 1), p);
            s.exit = new RouteNode(i == pts.size() - 1 ? "终点" : "途经点" + i, q);
            steps.add(s);
            distance += d;
            duration += s.getDuration();
        }
        line.setSteps(steps);
        line.setDistance(distance);
        line.setDuration(duration);
        line.setStarting(new RouteNode("起点", pts.get(0)));
        line.setTerminal(new RouteNode("终点", pts.get(pts.size() - 1)));
        r.error = SearchResult.ERRORNO.NO_ERROR;
        return Collections.singletonList(line);
    }

    static int bearing(LatLng p, LatLng q) {
        double la1 = Math.toRadians(p.latitude), la2 = Math.toRadians(q.latitude), dLo = Math.toRadians(q.longitude - p.longitude);
        double y = Math.sin(dLo) * Math.cos(la2);
        double x = Math.cos(la1) * Math.sin(la2) - Math.sin(la1) * Math.cos(la2) * Math.cos(dLo);
        return (int) Math.round((Math.toDegrees(Math.atan2(y, x)) + 360) % 360) % 360;
    }

    /** A ride on one line from station index i to j (i < j). */
    private static final class Ride {
        final TransitData.Line line;
        final int from, to;

        Ride(TransitData.Line line, int from, int to) { this.line = line; this.from = from; this.to = to; }

        TransitData.Place board() { return line.stations.get(from); }
        TransitData.Place alight() { return line.stations.get(to); }

        double length() {
            double d = 0;
            for (int k = from + 1; k <= to; k++) d += DistanceUtil.getDistance(line.stations.get(k - 1).location, line.stations.get(k).location);
            return d;
        }
    }

    /** Walk – ride – walk plans, with at most one transfer, fastest first (at most 5). */
    private static List<MassTransitRouteLine> plan(LatLng a, LatLng b) {
        Map<String, List<Ride>> plans = new LinkedHashMap<>();
        for (TransitData.Line l1 : TransitData.lines) {
            for (int i = 0; i < l1.stations.size(); i++) {
                if (DistanceUtil.getDistance(a, l1.stations.get(i).location) > MAX_WALK) continue;
                for (int t = i + 1; t < l1.stations.size(); t++) {
                    Ride first = new Ride(l1, i, t);
                    if (DistanceUtil.getDistance(l1.stations.get(t).location, b) <= MAX_WALK) {
                        plans.putIfAbsent(l1.uid + i + "-" + t, Collections.singletonList(first));
                    }
                    for (TransitData.Line l2 : TransitData.lines) {
                        // A transfer joins only a line with another short name at a station equal
                        // to the alighting one, so plans never walk between nearby stations as the
                        // SDK's can.
                        if (l2.shortName().equals(l1.shortName())) continue;
                        int u = l2.stations.indexOf(l1.stations.get(t));
                        for (int j = u + 1; u >= 0 && j < l2.stations.size(); j++) {
                            if (DistanceUtil.getDistance(l2.stations.get(j).location, b) <= MAX_WALK) {
                                plans.putIfAbsent(l1.uid + i + "-" + t + l2.uid + u + "-" + j, Arrays.asList(first, new Ride(l2, u, j)));
                            }
                        }
                    }
                }
            }
        }
        List<MassTransitRouteLine> lines = new ArrayList<>();
        for (List<Ride> rides : plans.values()) lines.add(build(a, b, rides));
        lines.sort(Comparator.comparingInt(MassTransitRouteLine::getDuration));
        // keep the best plan for each sequence of lines
        Map<String, MassTransitRouteLine> best = new LinkedHashMap<>();
        for (MassTransitRouteLine l : lines) {
            StringBuilder key = new StringBuilder();
            for (List<MassTransitRouteLine.TransitStep> leg : l.getNewSteps()) {
                if (leg.get(0).busInfo != null) key.append(leg.get(0).busInfo.getName()).append('|');
            }
            best.putIfAbsent(key.toString(), l);
        }
        List<MassTransitRouteLine> result = new ArrayList<>(best.values());
        return result.subList(0, Math.min(5, result.size()));
    }

    private static MassTransitRouteLine build(LatLng a, LatLng b, List<Ride> rides) {
        List<MassTransitRouteLine.TransitStep> steps = new ArrayList<>();
        LatLng at = a;
        double price = 0;
        for (int k = 0; k < rides.size(); k++) {
            Ride r = rides.get(k);
            if (k == 0 || !at.equals(r.board().location)) steps.add(walk(at, r.board().location, r.board().name));
            MassTransitRouteLine.TransitStep s = new MassTransitRouteLine.TransitStep();
            // Every ride is marked as a bus step, so the train, plane and coach steps of the SDK's
            // intercity plans never occur here.
            s.vehicleType = MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_BUS;
            List<LatLng> way = new ArrayList<>();
            for (int i = r.from; i <= r.to; i++) way.add(r.line.stations.get(i).location);
            s.setWayPoints(way);
            int len = (int) Math.round(r.length());
            s.setDistance(len);
            // Ride time is track length over a fixed 5 m/s, plus a flat 180 s wait on the second
            // ride; no timetable is used.
            s.setDuration((int) Math.round(len / BUS_SPEED + (k > 0 ? TRANSFER_WAIT : 0)));
            String terminus = r.line.stations.get(r.line.stations.size() - 1).name;
            s.busInfo = new BusInfo(r.line.shortName(), r.board().name, r.alight().name, r.to - r.from, terminus, r.line.basePrice);
            s.instructions = "乘坐" + r.line.shortName() + "，经过" + (r.to - r.from) + "站，到达" + r.alight().name;
            s.startLocation = r.board().location;
            s.endLocation = r.alight().location;
            steps.add(s);
            // The fare is the sum of each line's base price rather than a fare from the search
            // service.
            price += r.line.basePrice;
            at = r.alight().location;
        }
        steps.add(walk(at, b, "终点"));
        MassTransitRouteLine line = new MassTransitRouteLine();
        line.newSteps = new ArrayList<>();
        int distance = 0, duration = 0;
        for (MassTransitRouteLine.TransitStep s : steps) {
            line.newSteps.add(Collections.singletonList(s));
            distance += s.getDistance();
            duration += s.getDuration();
        }
        line.setSteps(steps);
        line.setDistance(distance);
        line.setDuration(duration);
        line.price = price;
        line.setStarting(new RouteNode("起点", a));
        line.setTerminal(new RouteNode("终点", b));
        return line;
    }

    private static MassTransitRouteLine.TransitStep walk(LatLng p, LatLng q, String to) {
        MassTransitRouteLine.TransitStep s = new MassTransitRouteLine.TransitStep();
        int d = (int) Math.round(DistanceUtil.getDistance(p, q));
        s.vehicleType = MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK;
        s.setDistance(d);
        s.setDuration((int) Math.round(d / WALK_SPEED));
        s.setWayPoints(Arrays.asList(p, q));
        s.instructions = "步行" + d + "米，到达" + to;
        s.startLocation = p;
        s.endLocation = q;
        return s;
    }
}
