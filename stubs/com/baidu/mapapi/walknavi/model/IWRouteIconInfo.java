// Stand-in for the Baidu navigation SDK's com.baidu.mapapi.walknavi.model.IWRouteIconInfo (not served): a guidance icon.
package com.baidu.mapapi.walknavi.model;

import android.graphics.drawable.Drawable;

public interface IWRouteIconInfo {
    Drawable getIconDrawable();
    String getIconName();
}
