// Stand-in for the Baidu navigation SDK's com.baidu.mapapi.walknavi.model.WalkRoutePlanError (not served): why a walking route plan failed.
package com.baidu.mapapi.walknavi.model;

public enum WalkRoutePlanError { NET_ERR, SERVER_UNUSUAL, PARSE_FAIL, DISTANCE_LESS_THAN_30M, DISTANCE_MORE_THAN_50KM, FORWARD_AK_ERROR }
