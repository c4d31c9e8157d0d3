package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addCash(cashReward: Double): ApiResponse<Any> {
    return withContext(Dispatchers.IO) {
        getApiService().addCash(cashReward)
    }
}
