// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.poi.PoiDetailSearchOption (not served): a details request for POIs by uid (several uids separated by commas).
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
    String uids;

    public PoiDetailSearchOption poiUids(String uids) { this.uids = uids; return this; }
    public PoiDetailSearchOption poiUid(String uid) { this.uids = uid; return this; }
}
