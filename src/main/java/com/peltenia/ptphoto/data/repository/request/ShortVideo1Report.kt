/*
 * Runs the short video report request with type and yuanBao on the Default dispatcher, then
 * resumes the caller with its wrapped response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.VideoReportResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun shortVideo1Report(type: Int, yuanBao: Int): ApiResponse<VideoReportResponse> {
    return withContext(Dispatchers.Default) { shortVideo1ReportRequest(type, yuanBao) }
}
