/*
 * Serializable reward result with cash and yuanBao counts; isCheckIn defaults to false when
 * omitted.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class AdRewardResponse(
    val userHaveCashNum: String,
    val userHaveYuanBaoNum: Int,
    val yuanBao: Int,
    var isCheckIn: Boolean = false  // 签到成功为true
) : Serializable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString.
     */
    var adPlace: Int = 0         // 从签到下来的签到广告
    var scene:Int = 0            // 场景
}
