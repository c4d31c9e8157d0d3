/*
 * Queries the big-turntable task status directly from the API service, and any exception from the
 * call propagates to the caller unchanged.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.TurntableRedEnvelopeTaskStatusDataBean

/**
 * @Description 查询任务状态
 */
suspend fun requestBigTurntableTaskStatus(): ApiResponse<TurntableRedEnvelopeTaskStatusDataBean> {
    return getApiService().fetchBigTurntableTaskStatus()
}
