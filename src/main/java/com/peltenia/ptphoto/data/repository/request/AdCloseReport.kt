/*
 * Sends an ad-close report to the server on the IO dispatcher and returns the wrapped response. It
 * passes the AdReportBean fields along with the click count and exposure duration.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.AdReportBean
import com.peltenia.ptphoto.data.model.bean.AdReportResponse
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HttpRequestManger.adCloseReport(adReportBean: AdReportBean): ApiResponse<AdReportResponse> = withContext(
    Dispatchers.IO) {
    // When a nullable bean field is null, it is sent as an empty string. The argument order must
    // match the parameter order of reportAdClose.
    getApiService().reportAdClose(
        adReportBean.adType, adReportBean.adPlacement, adReportBean.adId, adReportBean.platformAdId ?: "",
        adReportBean.adSource, adReportBean.biddingType, adReportBean.ecpm ?: "", adReportBean.displayMode,
        adReportBean.pkgChannel ?: "", adReportBean.requestId ?: "", adReportBean.clickNum, adReportBean.exposureDuration
    )
}
