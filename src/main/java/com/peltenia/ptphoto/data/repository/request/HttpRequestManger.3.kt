package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.LotteryPhoneResultBean
import com.peltenia.ptphoto.data.model.bean.NewUserRewardBean
import com.peltenia.ptphoto.data.model.bean.ReceiveWxBean
import com.peltenia.ptphoto.data.model.bean.ShortVideoListBean
import com.peltenia.ptphoto.data.model.bean.UserLoginInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class HttpRequestManger {

    /**
     * 昨日热榜
     */
    suspend fun getYesterdayHotRank(pageNum: Int, pageSize: Int, groupId: Int): ApiResponse<ShortVideoListBean> {
        return coroutineScope {
            async { getApiService().getYesterdayHotRank(pageNum, pageSize, groupId) }.await()
        }
    }

    /**
     * 登录
     */
    suspend fun login(code: String): ApiResponse<UserLoginInfo> {
        return coroutineScope {
            async { getApiService().login(code) }.await()
        }
    }

    /**
     * 开始抽奖
     */
    suspend fun lotteryPhoneReward(): ApiResponse<LotteryPhoneResultBean> {
        return coroutineScope {
            async { getApiService().lotteryPhoneReward() }.await()
        }
    }

    /**
     * 新用户奖励
     */
    suspend fun newUserReward(): ApiResponse<NewUserRewardBean> {
        return coroutineScope {
            async { getApiService().newUserReward() }.await()
        }
    }

    /**
     * 领取微信任务
     */
    suspend fun receiveWxTaskNew(id: Int): ApiResponse<ReceiveWxBean> {
        return coroutineScope {
            async { getApiService().receiveWxTaskNew(id) }.await()
        }
    }
}
