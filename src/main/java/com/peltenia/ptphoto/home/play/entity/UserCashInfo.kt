/*
 * Carries a user's cash balance, answer counts and risk punishment records between Android
 * components through a Parcel, and is also marked Serializable. writeToParcel writes the fields in
 * declaration order, with the record list written as a count followed by each record.
 * CREATOR.createFromParcel reads them back in exactly that order, so any added, removed or
 * reordered field must change both methods together.
 */
package com.peltenia.ptphoto.home.play.entity

import android.os.Parcel
import android.os.Parcelable
import com.peltenia.ptphoto.data.model.bean.RiskPunishRecordBean
import java.io.Serializable

/**
 * 用户加现金信息
 */
data class UserCashInfo(
    var userHaveCashNum: Double = 0.0, // 用户拥有的现金数
    var rightAnswer: Int = 0, // 答对题数
    var totalAnswer: Int = 0, // 总共题量
    var dayAnswer: Int = 0, // 当天题量
    var dayRightAnswer: Int = 0, // 当天答对题数
    var awardType: Int = 0, // 现金获得类型
    var errorAnswer: Int = 0, // 错题数量
    var dayErrorAnswer: Int = 0, // 当天错题数
    var answerLogId: Int = 0, // 答题记录id
    var todayAnswer: Int = 0, // 今日答题数
    var answerProgress: Int = 0, // 答题进度

    val riskPunishRecord: List<RiskPunishRecordBean>, // 风险处罚记录
    val attributeSource: Int = -1, // 属性来源
    val answerTaskProgress: Int, // 答题任务进度
    val addCash: Double, // 增加的现金数额
    val doublePrizeMinCashNum: Double // 翻倍最小现金数
) : Parcelable , Serializable {

    /**
     * Naming the companion CREATOR is how the Parcelable framework finds the factory for this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<UserCashInfo> {
        override fun createFromParcel(parcel: Parcel): UserCashInfo {
            // Arguments are positional and follow the write order; for example, a stored count of
            // 2 reads two records and then reads attributeSource.
            return UserCashInfo(
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                MutableList(parcel.readInt()) { RiskPunishRecordBean.CREATOR.createFromParcel(parcel) },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        /**
         * Used by the framework to size arrays of this type; slots start null.
         */
        override fun newArray(size: Int): Array<UserCashInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(userHaveCashNum)
        parcel.writeInt(rightAnswer)
        parcel.writeInt(totalAnswer)
        parcel.writeInt(dayAnswer)
        parcel.writeInt(dayRightAnswer)
        parcel.writeInt(awardType)
        parcel.writeInt(errorAnswer)
        parcel.writeInt(dayErrorAnswer)
        parcel.writeInt(answerLogId)
        parcel.writeInt(todayAnswer)
        parcel.writeInt(answerProgress)
        // The size goes first so that the reader knows how many records to rebuild.
        parcel.writeInt(riskPunishRecord.size)
        riskPunishRecord.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(attributeSource)
        parcel.writeInt(answerTaskProgress)
        parcel.writeDouble(addCash)
        parcel.writeDouble(doublePrizeMinCashNum)
    }
}
