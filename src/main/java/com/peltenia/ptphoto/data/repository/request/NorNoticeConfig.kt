/*
 * Loads the ordinary notice config by starting noticeAnswerConfigGet as a child of the receiver
 * scope.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Awaiting the deferred at once makes this return only after the request finishes.
 */
suspend fun CoroutineScope.norNoticeConfig(): ApiResponse<NoticeConfigBean> =
    async { noticeAnswerConfigGet() }.await()
