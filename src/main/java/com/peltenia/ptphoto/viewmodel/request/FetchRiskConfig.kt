/*
 * Suspends the calling coroutine to fetch the risk configuration and passes the repository's
 * BaseResponse back without inspecting its code.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.getRiskConfig
import kotlinx.coroutines.coroutineScope
import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskConfigBean
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun fetchRiskConfig(): BaseResponse<RiskConfigBean> {
    return coroutineScope { getRiskConfig() }
}
