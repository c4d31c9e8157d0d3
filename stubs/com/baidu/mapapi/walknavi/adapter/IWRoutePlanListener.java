// Stand-in for the Baidu navigation SDK's com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener (not served): outcome of a walking route plan.
package com.baidu.mapapi.walknavi.adapter;

import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;

public interface IWRoutePlanListener {
    void onRoutePlanStart();
    void onRoutePlanSuccess();
    void onRoutePlanFail(WalkRoutePlanError error);
}
