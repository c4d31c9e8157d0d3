// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.core.PoiDetailInfo (not served): details of a point of interest.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;
import com.baidu.mapapi.model.LatLng;

public class PoiDetailInfo implements Parcelable {
    public String name, uid, address, province, city, area, telephone, tag, type;
    public LatLng location;
    public int distance, favoriteNum;

    public String getName() { return name; }
    public String getUid() { return uid; }
    public String getAddress() { return address; }
    public String getTelephone() { return telephone; }
    public String getTag() { return tag; }
    public LatLng getLocation() { return location; }
    public int getFavoriteNum() { return favoriteNum; }

    @Override public int describeContents() { return 0; }
    /**
     * Unlike the SDK, which writes each field on its own, this stub writes one JSON string.
     */
    @Override public void writeToParcel(Parcel dest, int flags) { Parcels.write(this, dest); }
    public static final Creator<PoiDetailInfo> CREATOR = Parcels.creator(PoiDetailInfo.class, PoiDetailInfo[]::new);
}
