// Stand-in for the Baidu navigation SDK's com.baidu.mapapi.walknavi.model.RouteGuideKind (not served): kinds of guidance.
package com.baidu.mapapi.walknavi.model;

public enum RouteGuideKind { NODE_TYPE_INVALID, NODE_TYPE_TURN_LEFT, NODE_TYPE_TURN_RIGHT, NODE_TYPE_DEST }
