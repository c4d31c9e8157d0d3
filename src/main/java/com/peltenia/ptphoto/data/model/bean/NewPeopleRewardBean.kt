package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * 新用户奖励弹窗
 */
data class NewPeopleRewardBean(val status : Int,val yuanBao : Int,val cash : Double) : Serializable
