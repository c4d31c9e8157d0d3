/*
 * Gets the big-turntable task status by running requestBigTurntableTaskStatus as a child of the
 * receiver scope and awaiting the result right away.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.TurntableRedEnvelopeTaskStatusDataBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.fetchBigTurntableTaskStatus(): ApiResponse<TurntableRedEnvelopeTaskStatusDataBean> {
    return async {
        requestBigTurntableTaskStatus()
    }.await()
}
