// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.core.PlaneInfo (not served): the flight of a transit step (none in the data set).
package com.baidu.mapapi.search.core;

public class PlaneInfo extends VehicleInfo {
}
