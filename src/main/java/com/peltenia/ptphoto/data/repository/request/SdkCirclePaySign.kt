package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.AlipayVipSignBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 *# com.peltenia.ptphoto.data.repository.request
 *# SdkCirclePaySign
 *# 获取支付宝支付签名信息
 */
suspend fun CoroutineScope.getSdkCirclePaySign(
    cardId: Int,
    signType: Int,
    activateDiscounts: Int,
) : ApiResponse<AlipayVipSignBean> = async { getApiService().requestSdkCirclePaySign(cardId, signType, activateDiscounts) }.await()
