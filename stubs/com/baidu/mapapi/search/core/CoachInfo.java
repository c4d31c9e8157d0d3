// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.core.CoachInfo (not served): the coach of a transit step (none in the data set).
package com.baidu.mapapi.search.core;

public class CoachInfo extends VehicleInfo {
    String providerName;

    public String getProviderName() { return providerName; }
}
