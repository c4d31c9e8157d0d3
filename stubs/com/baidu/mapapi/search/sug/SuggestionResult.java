// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.sug.SuggestionResult (not served): the places suggested for a keyword.
package com.baidu.mapapi.search.sug;

import android.os.Parcel;
import android.os.Parcelable;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Parcels;
import com.baidu.mapapi.search.core.SearchResult;
import java.util.List;

public class SuggestionResult extends SearchResult {
    List<SuggestionInfo> suggestions;

    public List<SuggestionInfo> getAllSuggestions() { return suggestions; }

    public static class SuggestionInfo implements Parcelable {
        public String key, city, district, uid, address, tag;
        public LatLng pt;

        public String getKey() { return key; }
        public void setKey(String key) { this.key = key; }
        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
        public String getDistrict() { return district; }
        public void setDistrict(String district) { this.district = district; }
        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }
        public LatLng getPt() { return pt; }
        public void setPt(LatLng pt) { this.pt = pt; }
        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public String getTag() { return tag; }
        public void setTag(String tag) { this.tag = tag; }

        @Override public String toString() { return "SuggestionInfo{" + key + ", " + uid + ", " + pt + "}"; }

        @Override public int describeContents() { return 0; }
        /**
         * In this stub the parcel carries one JSON string of all fields, where the SDK writes each
         * field on its own.
         */
        @Override public void writeToParcel(Parcel dest, int flags) { Parcels.write(this, dest); }
        public static final Creator<SuggestionInfo> CREATOR = Parcels.creator(SuggestionInfo.class, SuggestionInfo[]::new);
    }
}
