// Stand-in for the Baidu navigation SDK's com.baidu.mapapi.walknavi.model.WalkSimpleMapInfo (not served): a simplified map shown while guiding.
package com.baidu.mapapi.walknavi.model;

public class WalkSimpleMapInfo {
}
