/*
 * Serializable per-day reward record that also implements MultiItemEntity, so a multi-type list
 * adapter picks its layout from itemType, which defaults to 0 when omitted.
 */
package com.peltenia.ptphoto.data.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class DailyDetails(
    val money: Double,
    val playAd: Boolean,
    val showCopywriting: String,
    val showMoney: Double,
    val bonusType: Double,
    val day: Int,
    val isReceived: Boolean,
    val receivedMoney: Double,
    val rewardType: Int,
    override var itemType: Int = 0,//多类型item,使用Int值来作区分
) : Serializable, MultiItemEntity
