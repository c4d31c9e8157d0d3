// Stand-in for the Baidu navigation SDK's com.baidu.mapapi.walknavi.adapter.IWRouteGuidanceListener (not served): turn-by-turn guidance callbacks.
package com.baidu.mapapi.walknavi.adapter;

import android.graphics.drawable.Drawable;
import android.os.Message;
import com.baidu.mapapi.walknavi.model.IWRouteIconInfo;
import com.baidu.mapapi.walknavi.model.RouteGuideKind;
import com.baidu.mapapi.walknavi.model.WalkSimpleMapInfo;

public interface IWRouteGuidanceListener {
    void onRouteGuideIconUpdate(Drawable icon);
    void onRouteGuideKind(RouteGuideKind kind);
    void onRoadGuideTextUpdate(CharSequence text, CharSequence text2);
    void onRemainDistanceUpdate(CharSequence distance);
    void onRemainTimeUpdate(CharSequence time);
    void onRemainDistanceUpdate(int distance);
    void onRemainTimeUpdate(int time);
    void onGpsStatusChange(CharSequence text, Drawable icon);
    void onRouteFarAway(CharSequence text, Drawable icon);
    void onRoutePlanYawing(CharSequence text, Drawable icon);
    void onReRouteComplete();
    void onArriveDest();
    void onVibrate();
    void onNaviLocationUpdate();
    void onIndoorEnd(Message message);
    void onFinalEnd(Message message);
    void onSimpleMapInfoUpdate(WalkSimpleMapInfo info);
    void onRouteGuideIconInfoUpdate(IWRouteIconInfo info);
}
