// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener (not served): answers of a bus line search.
package com.baidu.mapapi.search.busline;

public interface OnGetBusLineSearchResultListener {
    void onGetBusLineResult(BusLineResult result);
}
