/*
 * Makes a single-name value Parcelable by hand. writeToParcel writes name, and the nested Creator,
 * published as CREATOR, rebuilds the object by reading that string back.
 */
package com.peltenia.ptphoto.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class SubwayStationBean(
    var name:String
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SubwayStationBean> {
        override fun createFromParcel(parcel: Parcel): SubwayStationBean {
            // This must read in the same order writeToParcel wrote, and a null string here throws.
            return SubwayStationBean(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SubwayStationBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubwayStationBean> = Creator()
    }
}
