/*
 * Passes type and yuanBao by position to the API service's reportShortVideo1 call, so their order
 * must match that call's parameters.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.VideoReportResponse

suspend fun shortVideo1ReportRequest(type: Int, yuanBao: Int): ApiResponse<VideoReportResponse> {
    return getApiService().reportShortVideo1(type, yuanBao)
}
