// A helper of the Baidu SDK stand-ins (not an SDK class): their Parcelable types travel as JSON inside the parcel.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

public final class Parcels {
    private static final Gson GSON = new Gson();

    private Parcels() {}

    public static void write(Object value, Parcel dest) { dest.writeString(GSON.toJson(value)); }

    public static <T> Parcelable.Creator<T> creator(Class<T> type, java.util.function.IntFunction<T[]> arrays) {
        return new Parcelable.Creator<T>() {
            @Override public T createFromParcel(Parcel in) { return GSON.fromJson(in.readString(), type); }
            @Override public T[] newArray(int size) { return arrays.apply(size); }
        };
    }
}
