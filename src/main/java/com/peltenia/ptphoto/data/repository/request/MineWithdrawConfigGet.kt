/*
 * Requests the first withdraw config directly from the API service's fetchScoreOneConfig, with no
 * dispatcher switch.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.MineWithdrawBean

suspend fun mineWithdrawConfigGet(): ApiResponse<MineWithdrawBean> =
    getApiService().fetchScoreOneConfig()
