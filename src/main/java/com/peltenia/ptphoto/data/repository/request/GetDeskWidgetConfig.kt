/*
 * Fetches the desktop widget config from the API service in a child coroutine of the caller's
 * scope and returns the awaited response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetConfigBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.getDeskWidgetConfig(): ApiResponse<DeskWidgetConfigBean> {
    // The request starts as soon as async is called, and the await below is the only point where
    // the caller waits.
    val answerConfig =
        async { getApiService().fetchDesktopPendantConfig() }
    return answerConfig.await()
}
