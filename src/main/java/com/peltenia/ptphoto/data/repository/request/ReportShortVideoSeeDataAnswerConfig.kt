/*
 * Sends the drama view report through the API service's reportShortDramaView and returns that
 * call's result as it is.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService

/**
 * The arguments are positional and several share a type (six Strings, four Ints), so reordering
 * them would still compile but send values under the wrong fields.
 */
internal suspend fun reportShortVideoSeeDataAnswerConfig(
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
) =
    getApiService().reportShortDramaView(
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
