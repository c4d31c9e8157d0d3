// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.core.Parcels (not served): a helper of the stand-ins: their Parcelable types travel as Java serialisation inside the parcel.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public final class Parcels {
    private Parcels() {}

    public static <T extends Serializable> Parcelable.Creator<T> creator(Class<T> type, java.util.function.IntFunction<T[]> arrays) {
        return new Parcelable.Creator<T>() {
            @Override public T createFromParcel(Parcel in) { return type.cast(in.readSerializable()); }
            @Override public T[] newArray(int size) { return arrays.apply(size); }
        };
    }
}
