/*
 * Loads the second withdraw config by starting mineWithdrawTwoConfigGet as a child of the receiver
 * scope.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.MineWithdrawBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Awaiting the deferred at once makes this return only after the request finishes.
 */
suspend fun CoroutineScope.mineWithdrawTwoConfig(): ApiResponse<MineWithdrawBean> =
    async { mineWithdrawTwoConfigGet() }.await()
