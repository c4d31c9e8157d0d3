/*
 * Sends the ad reward report built from an EcpmBean to the API service and returns its response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.AdRewardResponse
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.EcpmBean

internal suspend fun reportAdRewardRequest(mBean: EcpmBean): ApiResponse<AdRewardResponse> {
    // Arguments go in this fixed order; platformAdId, ecpm, pkgChannel and requestId become an
    // empty string when null.
    return getApiService().reportAdReward(
        mBean.adType,
        mBean.adPlacement,
        mBean.adId,
        mBean?.platformAdId ?: "",
        mBean.adSource,
        mBean.biddingType,
        mBean?.ecpm ?: "",
        mBean.displayMode,
        mBean?.pkgChannel ?: "",
        mBean?.requestId ?: ""
    )
}
