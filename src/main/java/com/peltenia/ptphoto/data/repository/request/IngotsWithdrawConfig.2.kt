package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.IngotsWithdrawBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.getIngotsWithdrawConfig(): ApiResponse<IngotsWithdrawBean> {
        return async {
            fetchIngotsWithdrawConfig()
        }.await()
}
