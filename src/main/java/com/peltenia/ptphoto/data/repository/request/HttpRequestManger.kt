package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.UserLoginInfo
import com.peltenia.ptphoto.data.model.bean.WxTaskNewBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class HttpRequestManger {
    suspend fun choseWxTaskNew(daysType: Int): ApiResponse<WxTaskNewBean> {
        return withContext(Dispatchers.Default) {
            getApiService().getWxTaskNew(daysType)
        }
    }

    //    绑定支付宝
    suspend fun bindAlipay(
        code: String,
        alipayOpenId: String,
        userId: String
    ): ApiResponse<UserLoginInfo> {
        return coroutineScope {
            val bindData = async {
                getApiService().bindAlipay(code, alipayOpenId, userId)
            }
            bindData.await()
        }
    }

    //    绑定微信账号
    suspend fun bindWx(code: String): ApiResponse<UserLoginInfo> {
        return coroutineScope {
            val bindData = async { getApiService().bindWx(code) }
            bindData.await()
        }
    }

    //    注销账号
    suspend fun cancellation(): ApiResponse<Any> {
        return coroutineScope {
            val reportTask = async { getApiService().reportTask() }
            reportTask.await()
        }
    }

    //    提现
    suspend fun commonWithdrawl(
        amount: Double, payType: Int,
    ): ApiResponse<Any> {
        return coroutineScope {
            val getConfig =
                async { getApiService().getWithdrawConfig(amount, payType) }
            getConfig.await()
        }
    }

}
