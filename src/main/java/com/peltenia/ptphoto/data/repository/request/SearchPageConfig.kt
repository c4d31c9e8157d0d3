package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.SearchPageConfigBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 *# com.peltenia.ptphoto.data.repository.request
 *# SearchPageConfig
 *# 搜索页配置接口
 */
suspend fun CoroutineScope.getSearchPageConfig() : ApiResponse<SearchPageConfigBean> = async { getApiService().fetchSearchPageConfig() }.await()
