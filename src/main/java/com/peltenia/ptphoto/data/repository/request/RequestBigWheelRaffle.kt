/*
 * Asks the API service to draw a big-turntable prize and returns its response as is, with no
 * retry.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.BigWheelDrawFeedbackDataBean

/**
 * @Description 抽奖
 */
suspend fun requestBigWheelRaffle(): ApiResponse<BigWheelDrawFeedbackDataBean> {
    return getApiService().drawBigTurntablePrize()
}
