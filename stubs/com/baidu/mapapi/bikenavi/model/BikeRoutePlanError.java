// Stand-in for the Baidu navigation SDK's com.baidu.mapapi.bikenavi.model.BikeRoutePlanError (not served): why a riding route plan failed.
package com.baidu.mapapi.bikenavi.model;

public enum BikeRoutePlanError { NET_ERR, SERVER_UNUSUAL, PARSE_FAIL, DISTANCE_LESS_THAN_30M, DISTANCE_MORE_THAN_50KM, FORWARD_AK_ERROR }
