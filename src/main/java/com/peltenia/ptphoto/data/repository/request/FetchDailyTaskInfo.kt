/*
 * Requests the daily task info from the API service and returns its ApiResponse directly.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.EverydayWithdrawDirtyData

suspend fun fetchDailyTaskInfo(): ApiResponse<EverydayWithdrawDirtyData> = getApiService().fetchDailyTaskInfo()
