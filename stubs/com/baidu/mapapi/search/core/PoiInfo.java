// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.core.PoiInfo (not served): a point of interest found by a search.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;
import com.baidu.mapapi.model.LatLng;

public class PoiInfo implements Parcelable {
    public enum POITYPE { POINT, BUS_STATION, BUS_LINE, SUBWAY_STATION, SUBWAY_LINE }

    public String name, uid, address, province, city, area, phoneNum, tag, direction;
    public LatLng location;
    public POITYPE type = POITYPE.POINT;
    public int distance;
    public PoiDetailInfo poiDetailInfo;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public LatLng getLocation() { return location; }
    public void setLocation(LatLng location) { this.location = location; }
    public PoiDetailInfo getPoiDetailInfo() { return poiDetailInfo; }

    @Override public String toString() { return "PoiInfo{" + name + ", " + uid + ", " + address + ", " + location + "}"; }

    @Override public int describeContents() { return 0; }
    /**
     * This stub puts the whole object in the parcel as one JSON string, where the SDK writes each
     * field on its own.
     */
    @Override public void writeToParcel(Parcel dest, int flags) { Parcels.write(this, dest); }
    public static final Creator<PoiInfo> CREATOR = Parcels.creator(PoiInfo.class, PoiInfo[]::new);
}
