/*
 * Reports that a displayed ad went to the background and returns the server's wrapped response on
 * the IO dispatcher. It sends the same AdReportBean fields as the show report, plus the caller's
 * watchDuration.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.AdReportBean
import com.peltenia.ptphoto.data.model.bean.AdReportResponse
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 广告上报接口
 */
suspend fun HttpRequestManger.adShowToBackReport(adReportBean: AdReportBean, watchDuration: Int): ApiResponse<AdReportResponse> {
    return withContext(Dispatchers.IO) {
        val apiService = getApiService()
        // watchDuration is passed last and unchanged. When the four nullable bean fields are null,
        // they are sent as empty strings.
        apiService.reportAdHideBackstage(
            adReportBean.adType,
            adReportBean.adPlacement,
            adReportBean.adId,
            adReportBean.platformAdId ?: "",
            adReportBean.adSource,
            adReportBean.biddingType,
            adReportBean.ecpm ?: "",
            adReportBean.displayMode,
            adReportBean.pkgChannel ?: "",
            adReportBean.requestId ?: "",
            watchDuration
        )
    }
}
