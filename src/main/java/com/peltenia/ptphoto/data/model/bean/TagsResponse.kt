/*
 * Parcels a name and url string pair by hand. writeToParcel writes name and then url, and the
 * nested Creator, exposed through CREATOR, reads them back.
 */
package com.peltenia.ptphoto.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class TagsResponse(var name:String, var url:String):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TagsResponse> {
        override fun createFromParcel(parcel: Parcel): TagsResponse {
            // The reads follow the write order, name first and then url, so reordering either side
            // would swap the two fields. A null string makes the non-null assertion throw.
            return TagsResponse(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TagsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagsResponse> = Creator()
    }
}
