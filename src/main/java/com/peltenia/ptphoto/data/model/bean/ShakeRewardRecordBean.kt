/*
 * Wraps a mutable ArrayList of RedPacketShakeLogBean entries in a data class.
 */
package com.peltenia.ptphoto.data.model.bean

data class ShakeRewardRecordBean(
    var redPacketShakeLog: ArrayList<RedPacketShakeLogBean>
)
