/*
 * Serializable holder that pairs a main config, template and reward list with an "other" set of
 * the same three types, plus integer status and type flags.
 */
package com.peltenia.ptphoto.data.model.bean

import java.util.ArrayList

data class LowGiftYuanBaoBean(
    val lowGiftYuanBaoConfig: LowGiftYuanBaoConfig,
    val lowGiftYuanBaoTemplate: LowGiftYuanBaoTemplate,
    val lowGiftYuanBaoRewardList: ArrayList<LowGiftYuanBaoRewardBean>,
    val lowGiftYuanBaoOtherConfig: LowGiftYuanBaoConfig,
    val lowGiftYuanBaoOtherTemplate: LowGiftYuanBaoTemplate,
    val lowGiftYuanBaoOtherRewardList: ArrayList<LowGiftYuanBaoRewardBean>,
    val rewardStatus: Int=0,
    var type: Int=1,
    val userRewardStatus: Int=0,
    var isTransitionAfterReceive: Int=0

) : java.io.Serializable
