package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * 获取 酒店最后一公里 的 新人补贴元宝 数量。
 * userHaveYuanBaoNum ：昨天新用户已经领取的补贴元宝数量，也就是今天还可以领取几个元宝。
 * rewardYuanBaoNum ：昨天新用户每天最多可以领取补贴元宝的数量。
 */
data class NewUserRewardBean(val userHaveYuanBaoNum : Int,val rewardYuanBaoNum : Int) : Serializable
