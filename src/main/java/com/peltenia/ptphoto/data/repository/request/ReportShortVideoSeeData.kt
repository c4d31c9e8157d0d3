/*
 * Reports that a short drama was viewed by running the service call in a child coroutine and
 * waiting for its ApiResponse. All eleven values go unchanged, in the same order, to
 * reportShortVideoSeeDataAnswerConfig.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun reportShortVideoSeeData(
    shortDramaId: Long,
    shortDramaTitle: String,
    shortDramaCoverImage: String,
    shortDramaStatus: Int,
    shortDramaTotal: Int,
    shortDramaCurrent: Int,
    shortDramaType: String,
    shortDramaDesc: String,
    shortDramaScriptName: String,
    shortDramaScriptAuthor: String,
    shortDramaUnlock: Int
): ApiResponse<Any> = coroutineScope {
    // Because await follows async at once, nothing runs in parallel. A failure in the child is
    // rethrown here and cancels this scope.
    async {
        reportShortVideoSeeDataAnswerConfig(
            shortDramaId,
            shortDramaTitle,
            shortDramaCoverImage,
            shortDramaStatus,
            shortDramaTotal,
            shortDramaCurrent,
            shortDramaType,
            shortDramaDesc,
            shortDramaScriptName,
            shortDramaScriptAuthor,
            shortDramaUnlock
        )
    }.await()
}
