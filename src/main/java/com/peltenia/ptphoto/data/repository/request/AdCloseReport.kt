package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.AdReportBean
import com.peltenia.ptphoto.data.model.bean.AdReportResponse
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HttpRequestManger.adCloseReport(adReportBean: AdReportBean): ApiResponse<AdReportResponse> = withContext(
    Dispatchers.IO) { sendAdCloseReport(adReportBean)
}
