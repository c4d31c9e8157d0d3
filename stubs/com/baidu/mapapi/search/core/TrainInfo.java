// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.core.TrainInfo (not served): the train of a transit step (none in the data set).
package com.baidu.mapapi.search.core;

public class TrainInfo extends VehicleInfo {
}
