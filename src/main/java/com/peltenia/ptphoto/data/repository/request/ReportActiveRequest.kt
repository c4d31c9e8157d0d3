/*
 * Sends an activity report of the given type to the API service.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse

/**
 * Runs on the caller's dispatcher; reportActive moves it to Default.
 */
internal suspend fun reportActiveRequest(activeType: Int): ApiResponse<Any> =
    getApiService().reportActive(activeType)
