// Stand-in for the Baidu navigation SDK's com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener (not served): outcome of a riding route plan.
package com.baidu.mapapi.bikenavi.adapter;

import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError;

public interface IBRoutePlanListener {
    void onRoutePlanStart();
    void onRoutePlanSuccess();
    void onRoutePlanFail(BikeRoutePlanError error);
}
