/*
 * Parcelable punishment record with defaulted fields and a derived sort rank, moved across a
 * Parcel by writeToParcel and the nested Creator, which must read the fields in the same order
 * they are written.
 */
package com.peltenia.ptphoto.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class RiskPunishRecordBean(
    var cutOffTime: Long = 0,  //处罚截止时间
    var id: String = "",  //id
    var punishTime: Int = 0,  //处罚时长
    var type: Int = 0,
    var uid: Int = 0
) :
    Parcelable {

    /**
     * Rank derived from type: type 2 gives 1, type 7 gives 2, types 1 and 3 through 6 give 3
     * through 7, and any other type gives 99.
     */
    val sort: Int
        get() = when (type) {
            2 -> {
                1
            }
            7 -> {
                2
            }
            1 -> {
                3
            }
            3 -> {
                4
            }
            4 -> {
                5
            }
            5 -> {
                6
            }
            6 -> {
                7
            }
            else -> {
                99
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the five fields in constructor order, and createFromParcel reads them back in that
     * same sequence, so reordering either side puts values in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cutOffTime)
        parcel.writeString(id)
        parcel.writeInt(punishTime)
        parcel.writeInt(type)
        parcel.writeInt(uid)
    }

    class Creator : Parcelable.Creator<RiskPunishRecordBean> {
        override fun createFromParcel(parcel: Parcel): RiskPunishRecordBean {
            return RiskPunishRecordBean(
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RiskPunishRecordBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RiskPunishRecordBean> = Creator()
    }
}
