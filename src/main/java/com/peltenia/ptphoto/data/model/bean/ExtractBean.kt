/*
 * Wraps a mutable ArrayList of records; only the nested record class implements Serializable, not
 * the wrapper.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class ExtractBean(
    val extractRecord: ArrayList<RecordBean>
) {
    /**
     * ecpmScore alone is nullable; uid may be omitted in constructor calls.
     */
    data class RecordBean(
        var belongDate:String,
        var consumeCurrency: Int,
        val createTime: String,
        val ecpmScore: Long?,
        val id: Long,
        val money: Double,
        var status: Int,
        var type: Int,
        var payType:Int,
        var remark:String,
        var uid:String=""
    ): Serializable
}
