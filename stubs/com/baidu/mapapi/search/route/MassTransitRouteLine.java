// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.route.MassTransitRouteLine (not served): a public-transport plan: its steps (walk, ride, walk …), length, duration and fare.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.BusInfo;
import com.baidu.mapapi.search.core.CoachInfo;
import com.baidu.mapapi.search.core.Parcels;
import com.baidu.mapapi.search.core.PlaneInfo;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.TrainInfo;
import java.util.List;

/**
 * getArriveTime derives the arrival from the current clock plus duration, not from the search
 * answer.
 */
public class MassTransitRouteLine extends RouteLine<MassTransitRouteLine.TransitStep> {
    List<List<TransitStep>> newSteps;
    double price;

    /** Each inner list holds the choices for one leg (here always one). */
    public List<List<TransitStep>> getNewSteps() { return newSteps; }
    public double getPrice() { return price; }

    /** Arrival when leaving now. */
    public String getArriveTime() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT)
                .format(new java.util.Date(System.currentTimeMillis() + duration * 1000L));
    }

    public static class TransitStep extends RouteStep {
        public enum StepVehicleInfoType { ESTEP_TRAIN, ESTEP_PLANE, ESTEP_BUS, ESTEP_DRIVING, ESTEP_WALK, ESTEP_COACH }

        StepVehicleInfoType vehicleType;
        String instructions;
        BusInfo busInfo;
        LatLng startLocation, endLocation;

        public StepVehicleInfoType getVehileType() { return vehicleType; }
        public String getInstructions() { return instructions; }
        public BusInfo getBusInfo() { return busInfo; }
        /**
         * Always null here, as are the plane and coach getters, while the SDK fills these for
         * train, plane and coach steps.
         */
        public TrainInfo getTrainInfo() { return null; }
        public PlaneInfo getPlaneInfo() { return null; }
        public CoachInfo getCoachInfo() { return null; }
        public LatLng getStartLocation() { return startLocation; }
        public LatLng getEndLocation() { return endLocation; }
    }

    public static final Creator<MassTransitRouteLine> CREATOR = Parcels.creator(MassTransitRouteLine.class, MassTransitRouteLine[]::new);
}
