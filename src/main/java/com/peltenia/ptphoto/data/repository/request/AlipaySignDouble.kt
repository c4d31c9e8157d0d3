package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.CheckInResp

/**
 * 签到
 * */
internal suspend fun alipaySignDouble(id: Int): ApiResponse<CheckInResp> =
    getApiService().receiveDailyCashDouble(id)
