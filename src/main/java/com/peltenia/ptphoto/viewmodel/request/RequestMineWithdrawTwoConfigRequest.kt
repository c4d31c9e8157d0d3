/*
 * Suspending entry point for the second withdraw config that delegates to mineWithdrawTwoConfigGet
 * and returns its wrapped response untouched.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.mineWithdrawTwoConfigGet
import com.peltenia.ptphoto.data.model.bean.MineWithdrawBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun requestMineWithdrawTwoConfig(): BaseResponse<MineWithdrawBean> {
    return mineWithdrawTwoConfigGet()
}
