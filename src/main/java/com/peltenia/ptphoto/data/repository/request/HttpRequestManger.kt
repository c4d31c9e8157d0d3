/*
 * Wraps each backend call on the service returned by getApiService() as a suspend function that
 * returns that call's ApiResponse to the caller. Each public method makes exactly one service
 * call. It runs the call either as an async child that is awaited at once inside coroutineScope,
 * or inside withContext on a chosen dispatcher. Either way the caller suspends until the response
 * arrives, and any exception from the call is rethrown to the caller. One shared instance is
 * created lazily and handed out through getHttpRequestManger, and the class holds no state of its
 * own.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.LotteryPhoneResultBean
import com.peltenia.ptphoto.data.model.bean.NewUserRewardBean
import com.peltenia.ptphoto.data.model.bean.ReceiveWxBean
import com.peltenia.ptphoto.data.model.bean.RecommedStartVideoConfigBean
import com.peltenia.ptphoto.data.model.bean.ShortVideoListBean
import com.peltenia.ptphoto.data.model.bean.TabConfig
import com.peltenia.ptphoto.data.model.bean.TaskConfigNewConfig
import com.peltenia.ptphoto.data.model.bean.TaskReceiveBean
import com.peltenia.ptphoto.data.model.bean.UserLoginInfo
import com.peltenia.ptphoto.data.model.bean.VideoReportResponse
import com.peltenia.ptphoto.data.model.bean.WxTaskNewBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class HttpRequestManger {
    /**
     * daysType is forwarded unchanged, and the call runs on Dispatchers.Default until chooseWxTask
     * returns.
     */
    suspend fun choseWxTaskNew(daysType: Int): ApiResponse<WxTaskNewBean> {
        return withContext(Dispatchers.Default) {
            getApiService().chooseWxTask(daysType)
        }
    }

    //    绑定支付宝
    suspend fun bindAlipay(
        code: String,
        alipayOpenId: String,
        userId: String
    ): ApiResponse<UserLoginInfo> {
        // Starting async and awaiting it immediately gives sequential behaviour. If the child
        // fails, coroutineScope cancels and rethrows, so callers see the same exception as a
        // direct call.
        return coroutineScope {
            val bindData = async {
                getApiService().bindAliPay(code, alipayOpenId, userId)
            }
            bindData.await()
        }
    }

    //    绑定微信账号
    suspend fun bindWx(code: String): ApiResponse<UserLoginInfo> {
        // The login code is forwarded as given, and no empty or null check is made here.
        return coroutineScope {
            val bindData = async { getApiService().bindWx(code) }
            bindData.await()
        }
    }

    //    注销账号
    suspend fun cancellation(): ApiResponse<Any> {
        return coroutineScope {
            val reportTask = async { getApiService().cancelAccount() }
            reportTask.await()
        }
    }

    //    提现
    suspend fun commonWithdrawl(
        amount: Double, payType: Int,
    ): ApiResponse<Any> {
        // amount and payType reach requestAnyExtract exactly as passed. Nothing here rejects a
        // zero or negative amount, so any such check must happen elsewhere.
        return coroutineScope {
            val getConfig =
                async { getApiService().requestAnyExtract(amount, payType) }
            getConfig.await()
        }
    }

    /**
     * 根据配置获取 获取开播短剧列表
     */
    private suspend fun CoroutineScope.getStartShowDrama(pageNum: Int, pageSize: Int, commonConfigId: Int, startType: Int): ApiResponse<ShortVideoListBean> = withContext<ApiResponse<ShortVideoListBean>>(
        Dispatchers.IO) {
        // Because this runs inside withContext(Dispatchers.IO), the async child inherits the IO
        // dispatcher. Its result or exception becomes the function's result.
        val answerConfig = async { getApiService().fetchStartShowDramas(
            pageNum, pageSize, commonConfigId, startType) }
        answerConfig.await()
    }



    /**
     * 开播短剧配置信息
     */
    private  suspend fun CoroutineScope.getStartShowDramaConfig(): ApiResponse<RecommedStartVideoConfigBean> = coroutineScope {
        val answerConfig = async {
            getApiService().fetchDramaStartPageConfig()
        }
        answerConfig.await()
    }


    /**
     * 获取 tab配置
     */
    suspend fun getTabConfig(): ApiResponse<TabConfig> = coroutineScope {
        // The dispatcher switch to IO happens inside the structured scope, so cancelling the
        // caller also cancels the pending fetchTabConfig call.
        withContext(Dispatchers.IO) {
            getApiService().fetchTabConfig()
        }
    }




    private   suspend fun CoroutineScope.getTaskConfig(): ApiResponse<TaskReceiveBean> = coroutineScope {
        val taskConfig = async {
            getApiService().fetchTaskConfig()
        }
        taskConfig.await()
    }


    /**
     * 获取任务配置
     */
    private   suspend fun CoroutineScope.getTaskConfigNew(): ApiResponse<TaskConfigNewConfig> = coroutineScope {
        val taskConfigNew = async {
            getApiService().fetchTaskConfigNew()
        }
        taskConfigNew.await()
    }

    /**
     * 昨日热榜
     */
    suspend fun getYesterdayHotRank(pageNum: Int, pageSize: Int, groupId: Int): ApiResponse<ShortVideoListBean> {
        return coroutineScope {
            // The paging values and groupId are passed through without bounds checks. For example,
            // pageNum 1 and pageSize 20 go to the service unchanged.
            async { getApiService().fetchYesterdayHotRank(pageNum, pageSize, groupId) }.await()
        }
    }

    /**
     * 登录
     */
    suspend fun login(code: String): ApiResponse<UserLoginInfo> {
        return coroutineScope {
            async { getApiService().loginWithWx(code) }.await()
        }
    }

    /**
     * 开始抽奖
     */
    suspend fun lotteryPhoneReward(): ApiResponse<LotteryPhoneResultBean> {
        return coroutineScope {
            async { getApiService().drawLotteryPhonePrize() }.await()
        }
    }

    /**
     * 新用户奖励
     */
    suspend fun newUserReward(): ApiResponse<NewUserRewardBean> {
        return coroutineScope {
            async { getApiService().fetchNewUserYuanBaoReward() }.await()
        }
    }

    /**
     * 领取微信任务
     */
    suspend fun receiveWxTaskNew(id: Int): ApiResponse<ReceiveWxBean> {
        return coroutineScope {
            async { getApiService().receiveWxExtractReward(id) }.await()
        }
    }

    /**
     * yuanBao comes before sceneType here, which is the reverse of the shortVideo4Report and
     * shortVideo5Report order.
     */
    suspend fun shortVideo2Report(yuanBao: Int, sceneType: Int): ApiResponse<VideoReportResponse> {
        return withContext(Dispatchers.IO) {
            // The inner withContext replaces the outer IO dispatcher, so reportShortVideo2
            // actually executes on Dispatchers.Default.
            withContext(Dispatchers.Default) {
                getApiService().reportShortVideo2(yuanBao, sceneType)
            }
        }
    }
    /**
     * This has the same dispatching as shortVideo2Report but calls reportShortVideo2V2, so callers
     * choose the endpoint by choosing the method.
     */
    suspend fun shortVideo2Report2(yuanBao: Int, sceneType: Int): ApiResponse<VideoReportResponse> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                getApiService().reportShortVideo2V2(yuanBao, sceneType)
            }
        }
    }
    /**
     * Here type precedes yuanBao. Swapping the arguments still compiles because both are Int, so
     * call sites must keep this order.
     */
    suspend fun shortVideo4Report(type: Int, yuanBao: Int): ApiResponse<VideoReportResponse> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                getApiService().reportShortVideo4(type,yuanBao)
            }
        }
    }
    /**
     * This mirrors shortVideo4Report but targets reportShortVideo5. As with the others, the inner
     * Default context decides where the call runs.
     */
    suspend fun shortVideo5Report(type: Int, yuanBao: Int): ApiResponse<VideoReportResponse> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                getApiService().reportShortVideo5(type,yuanBao)
            }
        }
    }
}

//  使用单例模式 且延迟加载
private val managerHolder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    // SYNCHRONIZED mode makes threads that race on first access wait, so only one
    // HttpRequestManger is ever built.
    HttpRequestManger()
}

/**
 * Every call returns the same lazily created instance. The first call triggers its construction.
 */
fun getHttpRequestManger(): HttpRequestManger = managerHolder
