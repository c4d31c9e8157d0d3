package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.FlopBean
import kotlinx.coroutines.w0
import kotlinx.coroutines.withContext

internal suspend fun getFlopConfig(): ApiResponse<FlopBean> {
    return withContext(w0.a()) {
        getApiService().fetchLotteryFlop()
    }
}
