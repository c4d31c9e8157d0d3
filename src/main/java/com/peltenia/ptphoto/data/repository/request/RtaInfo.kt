package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.RtaBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *# com.peltenia.ptphoto.data.repository.request
 *# RtaInfo
 *# RTA接口
 */

suspend fun HttpRequestManger.getRtaInfo(): ApiResponse<RtaBean> = withContext(Dispatchers.Default) { getApiService().fetchRtaInfo() }
