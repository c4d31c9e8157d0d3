package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskConfigBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun fetchRiskConfig(): BaseResponse<RiskConfigBean> {
    return getHttpRequestManger().getRiskConfig()
}
