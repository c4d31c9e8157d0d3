/*
 * Fetches the notice config response by running noticeConfigGet on the Default dispatcher.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigResp
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun noticeConfigFetch(): ApiResponse<NoticeConfigResp> {
    // The context switch keeps the request off the caller's thread, and the result is returned
    // unchanged.
    return withContext(Dispatchers.Default) {
        noticeConfigGet()
    }
}
