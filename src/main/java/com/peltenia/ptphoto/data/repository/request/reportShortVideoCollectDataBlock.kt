/*
 * Sends a short drama's metadata, current episode position and chase flag to the API service's
 * chaseShortVideoDrama endpoint, and suspends until the untyped response returns.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Every argument is forwarded unchanged and in the same order, so this parameter list must stay
 * aligned with the API method's signature.
 */
suspend fun reportShortVideoCollectData(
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
    isChaseDrama: Int,
): ApiResponse<Any> =
    coroutineScope {
        // Awaiting immediately means no concurrency is gained; an exception here cancels the
        // coroutineScope and rethrows to the caller.
        async {
            getApiService().chaseShortVideoDrama(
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
                isChaseDrama,
            )
        }.await()
    }
