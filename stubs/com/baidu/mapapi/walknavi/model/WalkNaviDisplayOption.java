// Stand-in for the Baidu navigation SDK's com.baidu.mapapi.walknavi.model.WalkNaviDisplayOption (not served): what the guidance screen shows.
package com.baidu.mapapi.walknavi.model;

public class WalkNaviDisplayOption {
    boolean imageToAr, calorieLayout, locationImage;

    public WalkNaviDisplayOption showImageToAr(boolean show) { imageToAr = show; return this; }
    public WalkNaviDisplayOption showCalorieLayoutEnable(boolean show) { calorieLayout = show; return this; }
    public WalkNaviDisplayOption showLocationImage(boolean show) { locationImage = show; return this; }
}
