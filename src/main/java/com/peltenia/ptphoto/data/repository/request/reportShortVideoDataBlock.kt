/*
 * Sends a short drama's descriptive metadata to the API service's reportShortDramaInfo endpoint
 * and suspends until the untyped response returns.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Unlike reportShortVideoCollectData, this takes no current-episode position or chase flag, only
 * the nine descriptive fields.
 */
suspend fun reportShortVideoData(
    shortDramaId: Long,
    shortDramaTitle: String,
    shortDramaCoverImage: String,
    shortDramaStatus: Int,
    shortDramaTotal: Int,
    shortDramaType: String,
    shortDramaDesc: String,
    shortDramaScriptName: String,
    shortDramaScriptAuthor: String,

): ApiResponse<Any> =
    coroutineScope {
        async {
            // The arguments are passed positionally, so their order must match the API method's
            // parameter order.
            getApiService().reportShortDramaInfo(
                shortDramaId,
                shortDramaTitle,
                shortDramaCoverImage,
                shortDramaStatus,
                shortDramaTotal,
                shortDramaType,
                shortDramaDesc,
                shortDramaScriptName,
                shortDramaScriptAuthor

            )
        }.await()
    }
