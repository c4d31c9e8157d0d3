/*
 * Log entry holding an id, date strings, type, subType and a change amount.
 */
package com.peltenia.ptphoto.data.model.bean

data class RedPacketShakeLogBean(
    var id: Int,
    var belongDate: String,
    var createTime: String,
    var type: Int,
    var subType: Int,
    var change: Double
)
