package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskConfigBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 *# com.peltenia.ptphoto.data.repository.request
 *# RiskConfig
 *# 风控配置接口
 */
suspend fun CoroutineScope.getRiskConfig() : ApiResponse<RiskConfigBean> = async { getApiService().fetchRiskConfig() }.await()
