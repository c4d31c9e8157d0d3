// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener (not served): answers of a POI search.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    /** Old form of the detail answer; the stand-in answers through the newer one. */
    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiDetailResult(PoiDetailSearchResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
