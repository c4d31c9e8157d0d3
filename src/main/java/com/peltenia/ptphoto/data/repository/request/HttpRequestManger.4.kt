package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.VideoReportResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HttpRequestManger {

    suspend fun shortVideo2Report(yuanBao: Int, sceneType: Int): ApiResponse<VideoReportResponse> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                apiService.shortVideo2Report(yuanBao, sceneType)
            }
        }
    }
    suspend fun shortVideo2Report2(yuanBao: Int, sceneType: Int): ApiResponse<VideoReportResponse> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                apiService.shortVideo2Report2(yuanBao, sceneType)
            }
        }
    }
    suspend fun shortVideo4Report(type: Int, yuanBao: Int): ApiResponse<VideoReportResponse> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                apiService.shortVideo4Report(type,yuanBao)
            }
        }
    }
    suspend fun shortVideo5Report(type: Int, yuanBao: Int): ApiResponse<VideoReportResponse> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                apiService.shortVideo5Report(type,yuanBao)
            }
        }
    }
}
