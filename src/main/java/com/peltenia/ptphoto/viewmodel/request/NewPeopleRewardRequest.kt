package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.getReciveNewPeopleRewardStatus
import com.peltenia.ptphoto.data.model.bean.NewPeopleRewardBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import me.hgj.jetpackmvvm.network.BaseResponse

//是否领取过新人红包
internal suspend fun requestNewPeopleRewardStatus(): BaseResponse<NewPeopleRewardBean> =
    getHttpRequestManger().getReciveNewPeopleRewardStatus()
