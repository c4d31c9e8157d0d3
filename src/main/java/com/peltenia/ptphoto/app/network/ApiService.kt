/*
 * Declares, as a Retrofit interface, the backend calls of the app: login and account binding,
 * check-in and new-user rewards, ad and behavior reports, quiz and short-video reports,
 * withdrawal, lottery and task flows, short-drama lists, payment signing and a weather query.
 * Every method is a suspend function, so Retrofit builds the request from the annotations, runs it
 * and returns the parsed body; all but getCurrentWeather wrap their data in ApiResponse. Arguments
 * go in the query string, except the login and register form fields and the weather request body.
 * Most methods add a Domain-Name header, a few send none, and the interface holds no state and
 * imposes no call order.
 */
package com.peltenia.ptphoto.app.network

import com.peltenia.ptphoto.commonfunction.antifraud.bean.CurrentWeatherBean
import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskConfigBean
import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetConfigBean
import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigBean
import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigResp
import com.peltenia.ptphoto.commonfunction.notification.bean.ResidentNoticeConfigBean
import com.peltenia.ptphoto.data.model.bean.AbTestConfigBean
import com.peltenia.ptphoto.data.model.bean.ActivityRuleBean
import com.peltenia.ptphoto.data.model.bean.AdMaterialInfo
import com.peltenia.ptphoto.data.model.bean.AdReportResponse
import com.peltenia.ptphoto.data.model.bean.AdRewardResponse
import com.peltenia.ptphoto.data.model.bean.AddTaskProgressBean
import com.peltenia.ptphoto.data.model.bean.AddWithdrawlTaskProgressBean
import com.peltenia.ptphoto.data.model.bean.AliAccountBean
import com.peltenia.ptphoto.data.model.bean.AliSignBean
import com.peltenia.ptphoto.data.model.bean.AlipayBindingRewardBean
import com.peltenia.ptphoto.data.model.bean.AlipayBindingRewardNumBean
import com.peltenia.ptphoto.data.model.bean.AlipayBindingTaskBean
import com.peltenia.ptphoto.data.model.bean.AlipaySignBean
import com.peltenia.ptphoto.data.model.bean.AlipaySignStatusBean
import com.peltenia.ptphoto.data.model.bean.AlipayVipSignBean
import com.peltenia.ptphoto.data.model.bean.AnswerWelfareBean
import com.peltenia.ptphoto.data.model.bean.AnswerWelfareConfigBean
import com.peltenia.ptphoto.data.model.bean.AnswerWithdrawBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.AutoAnswerConfigBean
import com.peltenia.ptphoto.data.model.bean.BigWheelDrawFeedbackDataBean
import com.peltenia.ptphoto.data.model.bean.CheckInResp
import com.peltenia.ptphoto.data.model.bean.CoinRewardBean
import com.peltenia.ptphoto.data.model.bean.CommonUserInfo
import com.peltenia.ptphoto.data.model.bean.CommonWithdrawlLimitNumberBean
import com.peltenia.ptphoto.data.model.bean.CommonWithdrawlUserDataBean
import com.peltenia.ptphoto.data.model.bean.CompleteWxTaskBean
import com.peltenia.ptphoto.data.model.bean.ConfigBean
import com.peltenia.ptphoto.data.model.bean.EcpmAvgBean
import com.peltenia.ptphoto.data.model.bean.EverydayWithdrawDirtyData
import com.peltenia.ptphoto.data.model.bean.EverydayWithdrawStatus
import com.peltenia.ptphoto.data.model.bean.ExtractBean
import com.peltenia.ptphoto.data.model.bean.FlopBean
import com.peltenia.ptphoto.data.model.bean.IngotsWithdrawBean
import com.peltenia.ptphoto.data.model.bean.InterestAnswerQuestionBean
import com.peltenia.ptphoto.data.model.bean.LimitedTimeTaskBean
import com.peltenia.ptphoto.data.model.bean.LotteryPhoneAddressBean
import com.peltenia.ptphoto.data.model.bean.LotteryPhoneResultBean
import com.peltenia.ptphoto.data.model.bean.LotteryPhoneStatusBean
import com.peltenia.ptphoto.data.model.bean.LotteryResultBean
import com.peltenia.ptphoto.data.model.bean.LowGiftYuanBaoBean
import com.peltenia.ptphoto.data.model.bean.MineWithdrawBean
import com.peltenia.ptphoto.data.model.bean.NewPeopleRewardBean
import com.peltenia.ptphoto.data.model.bean.NewUserRewardBean
import com.peltenia.ptphoto.data.model.bean.OneWithdrawlResultBean
import com.peltenia.ptphoto.data.model.bean.OneWithdrawlStatusBean
import com.peltenia.ptphoto.data.model.bean.PlayerConfigBean
import com.peltenia.ptphoto.data.model.bean.RankingBean
import com.peltenia.ptphoto.data.model.bean.ReceiveWxBean
import com.peltenia.ptphoto.data.model.bean.RecommedStartVideoConfigBean
import com.peltenia.ptphoto.data.model.bean.RtaBean
import com.peltenia.ptphoto.data.model.bean.SearchPageConfigBean
import com.peltenia.ptphoto.data.model.bean.SearchShortVideoResultBean
import com.peltenia.ptphoto.data.model.bean.ServiceConfigBean
import com.peltenia.ptphoto.data.model.bean.ShakeRedCashRewardBean
import com.peltenia.ptphoto.data.model.bean.ShakeRedInfoBean
import com.peltenia.ptphoto.data.model.bean.ShakeRedOtherTaskInfoBean
import com.peltenia.ptphoto.data.model.bean.ShakeRedWithdrawlRewardBean
import com.peltenia.ptphoto.data.model.bean.ShakeRedWithdrawlTaskBean
import com.peltenia.ptphoto.data.model.bean.ShakeRewardRecordBean
import com.peltenia.ptphoto.data.model.bean.ShortPlayConfigBean
import com.peltenia.ptphoto.data.model.bean.ShortVideoBannerListBean
import com.peltenia.ptphoto.data.model.bean.ShortVideoClassfiyDirectoryBean
import com.peltenia.ptphoto.data.model.bean.ShortVideoConfig
import com.peltenia.ptphoto.data.model.bean.ShortVideoListBean
import com.peltenia.ptphoto.data.model.bean.ShortVideoWatchRecordBean
import com.peltenia.ptphoto.data.model.bean.TabConfig
import com.peltenia.ptphoto.data.model.bean.TaskConfigNewConfig
import com.peltenia.ptphoto.data.model.bean.TaskReceiveBean
import com.peltenia.ptphoto.data.model.bean.TaskReportBean
import com.peltenia.ptphoto.data.model.bean.TurntableRedEnvelopeTaskStatusDataBean
import com.peltenia.ptphoto.data.model.bean.UpdateBean
import com.peltenia.ptphoto.data.model.bean.UserInfo
import com.peltenia.ptphoto.data.model.bean.UserLoginInfo
import com.peltenia.ptphoto.data.model.bean.UserWithdrawalResponse
import com.peltenia.ptphoto.data.model.bean.VideoReportResponse
import com.peltenia.ptphoto.data.model.bean.VipPriceConfigItemBean
import com.peltenia.ptphoto.data.model.bean.WeatherApiResponse
import com.peltenia.ptphoto.data.model.bean.WifiLotteResultBean
import com.peltenia.ptphoto.data.model.bean.WithdrawHelpConfig
import com.peltenia.ptphoto.data.model.bean.WithdrawlConditionBean
import com.peltenia.ptphoto.data.model.bean.WithdrawlRandowResultBean
import com.peltenia.ptphoto.data.model.bean.WxAndTaskBean
import com.peltenia.ptphoto.data.model.bean.WxTaskNewBean
import com.peltenia.ptphoto.data.model.bean.commonBeforeConfigBean
import com.peltenia.ptphoto.home.play.entity.HomeVideoEntity
import com.peltenia.ptphoto.home.play.entity.LotteryResponseEntity
import com.peltenia.ptphoto.home.play.entity.UserCashInfo

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 *     desc   : 基础服务请求
 */
interface ApiService {


    /**
     * 上报用户信息
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("/yoyo-earn/report/submitUserAppInfo")
    suspend fun reportUserAppInfo(
        @Query("appInfo")appInfo: String
    ): ApiResponse<Any>

    /**
     * 账号注销
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/account/cancellation")
    suspend fun cancelAccount(): ApiResponse<Any>

    /**
     * 游客登录
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("/yoyo-earn/account/visitorLogin")
    suspend fun visitorLogin(): ApiResponse<UserLoginInfo>

    /**
     * 游客用户主动绑定微信
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("/yoyo-earn/account/bindWx")
    suspend fun bindWx(
        @Query("code") code: String,
    ): ApiResponse<UserLoginInfo>

    /**
     * 微信登录
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/account/wxLogin")
    suspend fun loginWithWx(
        @Query("code") code: String,
    ): ApiResponse<UserLoginInfo>

    /**
     * 获取新用户现金奖励状态
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/account/getRewardNewUserCashStatus")
    suspend fun fetchNewUserCashRewardStatus(): ApiResponse<NewPeopleRewardBean>

    /**
     * 用户行为上报
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("/yoyo-earn/report/addUserBehavior")
    suspend fun reportUserBehavior(
        @Query("type") type: String
    ): ApiResponse<Any>

    /**
     * 获取用户平均ecpm
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("/yoyo-earn/account/getUserEcpmAvg")
    suspend fun fetchUserEcpmAvg(): ApiResponse<EcpmAvgBean>

    /**
     * 老用户签到
     * @return CheckInResp 签到接口返回
     */
    @GET("/yoyo-earn/dailyCash/receiveDailyCashNewV2")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun receiveDailyCashV2(
        @Query("configId") configId: Int,
        @Query("attachAmount") attachAmount: Int,
        @Query("doubleReward") doubleReward: Int
    ): ApiResponse<CheckInResp>

    /**
     * 老用户签到
     */
    @GET("/yoyo-earn/dailyCash/receiveDailyCashNew")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun receiveDailyCashNew(
        @Query("configId") configId: Int,
        @Query("attachAmount") attachAmount: Int,
        @Query("doubleReward") doubleReward: Int
    ): ApiResponse<CheckInResp>

    /**
     * 老用户翻倍
     */
    @GET("yoyo-earn/dailyCash/receiveDailyCashDoubleV2")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun receiveDailyCashDoubleV2(
        @Query("configId") configId: Int
    ): ApiResponse<CheckInResp>

    /**
     * 老用户翻倍
     */
    @GET("yoyo-earn/dailyCash/receiveDailyCashDouble")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun receiveDailyCashDouble(
        @Query("configId") configId: Int
    ): ApiResponse<CheckInResp>


    /**
     * 老用户签到
     */
    @GET("/yoyo-earn/dailyCash/receive")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun receiveDailyCash(
        @Query("configId") configId: Int,
        @Query("attachAmount") attachAmount: Int
    ): ApiResponse<CheckInResp>

    /**
     * 新用户元宝奖励
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("/yoyo-earn/reward/newUserYuanBaoReward")
    suspend fun fetchNewUserYuanBaoReward(): ApiResponse<NewUserRewardBean>


    /**
     * 新用户现金奖励领取
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/reward/newUserCashRewardV2")
    suspend fun fetchNewUserCashRewardV2(
        @Query("type") type: Int,
        @Query("doubleReward") doubleReward: Int
    ): ApiResponse<NewPeopleRewardBean>

    /**
     * 新用户奖励直接领取接口
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/reward/newUserCashReward")
    suspend fun fetchNewUserCashReward(
        @Query("type") type: Int,
        @Query("doubleReward") doubleReward: Int
    ): ApiResponse<NewPeopleRewardBean>

    /**
     * 更新用户信息
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/account/updateUser")
    suspend fun updateUser(): ApiResponse<Any>

    /**
     * 同步账号信息
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/account/infoSync")
    suspend fun syncAccountInfo(): ApiResponse<AdMaterialInfo>

    /**
     * 小视频配置
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("/yoyo-earn/config/getShortVideoConfig")
    suspend fun fetchShortVideoConfig(): ApiResponse<ShortVideoConfig>


    /**
     * Unlike fetchTaskConfig below, which reads config/getTaskConfig into TaskReceiveBean, this
     * call reads task/getTaskConfigNew into TaskConfigNewConfig, so the two results are not
     * interchangeable without changing the parsing type. The path begins with a slash, so Retrofit
     * resolves it from the root of the host and drops any path the base URL carries, while a path
     * without a slash is appended to the base URL path. With a base path of /api/, the two calls
     * end at /yoyo-earn/task/getTaskConfigNew and /api/yoyo-earn/config/getTaskConfig
     * respectively.
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("/yoyo-earn/task/getTaskConfigNew")
    suspend fun fetchTaskConfigNew(): ApiResponse<TaskConfigNewConfig>

    /**
     * 任务配置
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/config/getTaskConfig")
    suspend fun fetchTaskConfig(): ApiResponse<TaskReceiveBean>


    /**
     * 任务中心--微信提现限制
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("/yoyo-earn/task/getWxAndTask")
    suspend fun fetchWxAndTask(): ApiResponse<WxAndTaskBean>

    /**
     * 获取微信提现配置
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("/yoyo-earn/extractConfig/getConfig")
    suspend fun fetchWxExtractConfig(): ApiResponse<WxTaskNewBean>


    /**
     * 领取微信提现奖励
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("/yoyo-earn/extractConfig/receive")
    suspend fun receiveWxExtractReward(
        @Query("taskId") taskId: Int
    ): ApiResponse<ReceiveWxBean>

    /**
     * 微信提现奖励上报
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("/yoyo-earn/extractConfig/adReport")
    suspend fun reportExtractConfigAd(
        @Query("taskId") taskId: Int
    ): ApiResponse<Any>

    /**
     * 选择微信提现任务
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("/yoyo-earn/extractConfig/choseTask")
    suspend fun chooseWxTask(
        @Query("daysType") type: Int
    ): ApiResponse<WxTaskNewBean>

    /**
     * 微信提现抽奖结果
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("/yoyo-earn/extractConfig/lottery")
    suspend fun fetchLotteryFlop(): ApiResponse<FlopBean>

    /**
     * 风险事件上报
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/report/reportRisk")
    suspend fun reportRisk(
        @Query("type") type: Int,
        @Query("minute") minute: Int,
        @Query("rickConfigId") rickConfigId: Int,
        @Query("rickRuleId") rickRuleId: Int
    ): ApiResponse<Any>

    /**
     * 风控规则
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/config/getRiskConfig")
    suspend fun fetchRiskConfig(): ApiResponse<RiskConfigBean>


    /**
     * 启动页配置
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/config/getCommonBeforeConfig")
    suspend fun fetchCommonBeforeConfig(): ApiResponse<commonBeforeConfigBean>

    /**
     * 广告奖励上报
     */
    @GET("yoyo-earn/report/adReport")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun reportAdReward(
        @Query("adType") adType:Int,
        @Query("adPlacement") adPlacement:Int,
        @Query("adId") adId:Int,
        @Query("platformAdId") platformAdId:String,
        @Query("adSource") adSource:Int,
        @Query("biddingType") biddingType:Int,
        @Query("ecpm") ecpm:String,
        @Query("displayMode") displayMode:Int,
        @Query("pkgChannel") pkgChannel:String,
        @Query("adRequestId") adRequestId:String
    ): ApiResponse<AdRewardResponse>
    /**
     * 关键行为上报
     */
    @GET("yoyo-earn/report/addCriticalBehavior")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun reportCriticalBehavior(
        @Query("type") type:Int,
        @Query("value1") value1:String,
        @Query("value2") value2:String,
        @Query("value3") value3:String,
        @Query("lcuid") lcuid:String?,
        @Query("lcuidTime") lcuidTime:Long
    ): ApiResponse<Any>

    /**
     * 活跃行为上报
     */
    @GET("/yoyo-earn/report/reportActive")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun reportActive(
        @Query("activeType") activeType:Int
    ): ApiResponse<Any>

    /**
     * 新版推荐视频动作--宫格页随机题目
     */
    @GET("yoyo-earn/answer/getRandomVideo")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchRandomVideos(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<ArrayList<HomeVideoEntity.RespData>>


    /**
     * 新版推荐视频动作--宫格页固定题目
     */
    @GET("yoyo-earn/answer/getFixedVideo")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchFixedVideos(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<ArrayList<HomeVideoEntity.RespData>>

    /**
     * 新版推荐视频动作--宫格页随机题目（带签名）
     */
    @GET("yoyo-earn/answer/getRandomVideo")
    suspend fun fetchSignedRandomVideos(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sign") sign: String,
        @Query("token") token: String,
        @Query("uid") uid: String,
        @Query("testX") testX: Int,
        @Query("timestamp") timestamp: String
    ): ApiResponse<ArrayList<HomeVideoEntity.RespData>>


    /**
     * 新版推荐视频动作--宫格页固定题目（带签名）
     */
    @GET("yoyo-earn/answer/getFixedVideo")
    suspend fun fetchSignedFixedVideos(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sign") sign: String,
        @Query("token") token: String,
        @Query("uid") uid: String,
        @Query("testX") testX: Int,
        @Query("timestamp") timestamp: String
    ): ApiResponse<ArrayList<HomeVideoEntity.RespData>>

    /**
     * 随机音频题目
     */
    @GET("yoyo-earn/answer/getRandomAudioAnswer")
    suspend fun fetchRandomAudioAnswers(
        @Query("pageSize") pageSize: Int
    ): ApiResponse<InterestAnswerQuestionBean>


    // 答题结果上报
    @GET("yoyo-earn/answer/report")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun reportAnswerResult(
        @Query("answerResults") answerResults: Int,
        @Query("answerTime") answerTime: Long,
        @Query("isGuideGesture") isGuideGesture: Int,
        @Query("isRedPacket") isRedPacket: Int,
        @Query("answerId") answerId: Long,
        @Query("sceneType") sceneType: Int,
        @Query("doubleReward") doubleReward: Int
    ): ApiResponse<UserCashInfo>

    /**
     * Sends four integer flags to answer/report1 and gets back the same UserCashInfo type as
     * reportAnswerResult, which goes to answer/report; the two differ in path and parameters, so
     * switching a caller from one to the other means supplying answerLogId and these flags instead
     * of the answer fields. Each Int goes out as its decimal text, so isDouble = 1 becomes
     * isDouble=1 in the query. Retrofit raises an HttpException for a non-2xx response, so a
     * failing call throws rather than returning a value.
     */
    @GET("yoyo-earn/answer/report1")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun reportAnswerStage1(
        @Query("answerLogId") answerLogId: Int,
        @Query("isRevive") isRevive: Int,
        @Query("isDouble") isDouble: Int,
        @Query("watchAd") watchAd: Int,
    ): ApiResponse<UserCashInfo>


    /**
     * 通用提现配置
     */
    @GET("yoyo-earn/task/generalExtract/config")
    suspend fun fetchCommonWithdrawConfig(): ApiResponse<CommonWithdrawlLimitNumberBean>


    /**
     * 通用提现账户信息
     */
    @GET("yoyo-earn/task/generalExtract/accountInfo")
    suspend fun fetchCommonWithdrawUserData(): ApiResponse<CommonWithdrawlUserDataBean>

    /**
     * Sends a free amount to the general-extract endpoint without the Domain-Name header, like the
     * two generalExtract reads above it, whereas requestExtract below carries that header. The
     * Double is written with its toString, so 1.0 goes out as amount=1.0, 0.5 as amount=0.5 and
     * 10000000.0 as amount=1.0E7; no rounding or formatting happens in this interface. payType is
     * sent as decimal text. The data part is typed Any, so no specific result structure is bound
     * and callers rely only on the ApiResponse envelope.
     */
    @GET("yoyo-earn/task/generalExtract/anyExtract")
    suspend fun requestAnyExtract(
        @Query("amount") amount: Double,
        @Query("payType") payType: Int,
    ): ApiResponse<Any>

    /**
     * Requests a withdrawal with the amount as a Double and four integer selectors, and returns a
     * typed UserWithdrawalResponse rather than the bare envelope of requestAnyExtract. Each
     * argument becomes its own query parameter in declared order, so amount 0.3, type 1, payType
     * 2, attachAmount 0 and configId 5 produce
     * amount=0.3&type=1&payType=2&attachAmount=0&configId=5. Zero values are still sent, since
     * Retrofit only skips a query parameter whose value is null and none here can be. Because this
     * is a GET, all values appear in the request URL itself.
     */
    @GET("yoyo-earn/account/extract")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun requestExtract(
        @Query("amount") amount: Double,
        @Query("type") type: Int,
        @Query("payType") payType: Int,
        @Query("attachAmount") attachAmount: Int,
        @Query("configId") configId: Int
    ): ApiResponse<UserWithdrawalResponse>

    /**
     * 获取提现条件
     */
    @GET("yoyo-earn/config/getExtractCheckConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchExtractCheckConfig(): ApiResponse<WithdrawlConditionBean>

    /**
     * 摇红包信息
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/task/redPacketShake/info")
    suspend fun fetchShakeRedInfo(): ApiResponse<ShakeRedInfoBean>

    /**
     * 摇红包其他任务
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/task/redPacketShake/otherTaskInfo")
    suspend fun fetchShakeRedOtherTaskInfo(): ApiResponse<ShakeRedOtherTaskInfoBean>

    /**
     * 摇红包--发放现金
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/task/redPacketShake/sendCash")
    suspend fun sendShakeRedCash(): ApiResponse<ShakeRedCashRewardBean>

    /**
     * 摇红包--其他任务领取奖励
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/task/redPacketShake/otherTaskGetReward")
    suspend fun fetchShakeRedOtherTaskReward(
        @Query("taskId") taskId: String,
    ): ApiResponse<ShakeRedCashRewardBean>


    /**
     * 摇红包--领取奖励
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/task/redPacketShake/getReward")
    suspend fun fetchShakeRedReward(): ApiResponse<ShakeRedCashRewardBean>

    /**
     * 摇红包--奖励明细
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("/yoyo-earn/task/redPacketShake/getLog")
    suspend fun fetchShakeRedLog(): ApiResponse<ShakeRewardRecordBean>


    /**
     * 摇红包--提现任务状态
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/task/redPacketShake/extractTaskInfo")
    suspend fun fetchShakeRedWithdrawTaskInfo(
        @Query("taskId") taskId: String,
    ): ApiResponse<ShakeRedWithdrawlTaskBean>

    /**
     * 摇红包--提现任务领取奖励
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/task/redPacketShake/extractTaskGetReward")
    suspend fun fetchShakeRedWithdrawReward(
        @Query("taskId") taskId: Int,
        @Query("payType") payType: Int,
    ): ApiResponse<ShakeRedWithdrawlRewardBean>

    /**
     * 活动规则配置
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/config/getActivityRuleConfig")
    suspend fun fetchActivityRuleConfig(
        @Query("ruleType") ruleType: String,
    ): ApiResponse<ActivityRuleBean>


    /**
     * The five short-video report calls here all return VideoReportResponse but differ in path and
     * parameters: reports 1, 4 and 5 send type and yuanBao, while the report 2 pair sends yuanBao
     * and sceneType. This one sends type before yuanBao, each as decimal text, for example
     * type=2&yuanBao=50. The leading slash makes Retrofit resolve the path from the host root,
     * ignoring any path in the base URL.
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("/yoyo-earn/answer/shortVideo1Report")
    suspend fun reportShortVideo1(
        @Query("type") type: Int,
        @Query("yuanBao") yuanBao: Int,
    ): ApiResponse<VideoReportResponse>

    /**
     * Takes the same two arguments as reportShortVideo2 below and returns the same type; only the
     * V2 suffix of the path differs, so callers choose the server variant by choosing the method,
     * not by passing a flag. The declared order, yuanBao then sceneType, also fixes their order in
     * the query string, as in yuanBao=10&sceneType=3.
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("/yoyo-earn/answer/shortVideo2ReportV2")
    suspend fun reportShortVideo2V2(
        @Query("yuanBao") yuanBao: Int,
        @Query("sceneType") sceneType: Int,
    ): ApiResponse<VideoReportResponse>

    /**
     * Counterpart without the V2 suffix of reportShortVideo2V2, with identical parameters and
     * result type; swapping one call for the other changes only the path that is hit. Both
     * parameters are plain Ints, so a zero is sent as 0 rather than omitted; Retrofit leaves out
     * only null query values, and neither value here can be null.
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("/yoyo-earn/answer/shortVideo2Report")
    suspend fun reportShortVideo2(
        @Query("yuanBao") yuanBao: Int,
        @Query("sceneType") sceneType: Int,
    ): ApiResponse<VideoReportResponse>

    /**
     * Same shape as reportShortVideo1, type then yuanBao, but on the shortVideo4Report path, so a
     * caller moving between the two changes only which endpoint is reached, not its arguments or
     * result handling. As with the other reports in this group, the reply is wrapped in
     * ApiResponse and a non-2xx status surfaces as an HttpException thrown from the suspend call.
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("/yoyo-earn/answer/shortVideo4Report")
    suspend fun reportShortVideo4(
        @Query("type") type: Int,
        @Query("yuanBao") yuanBao: Int,
    ): ApiResponse<VideoReportResponse>

    /**
     * Its path has no leading slash, unlike the four reports just above, so Retrofit appends it to
     * the base URL path instead of the host root. With a base path of /api/, this call lands on
     * /api/yoyo-earn/answer/shortVideo5Report while shortVideo4Report lands on
     * /yoyo-earn/answer/shortVideo4Report; the two forms reach the same place only when the base
     * URL has no path beyond the root.
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/answer/shortVideo5Report")
    suspend fun reportShortVideo5(
        @Query("type") type: Int,
        @Query("yuanBao") yuanBao: Int,
    ): ApiResponse<VideoReportResponse>

    /**
     * 上报用户获取的金额数据
     */
    @GET("yoyo-earn/task/report")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun reportTaskCash(
        @Query("taskId") taskId: Int, @Query("cashReward") cashReward: Double
    ): ApiResponse<UserCashInfo>

    /**
     * 版本更新检查
     */
    @POST("yoyo-earn/appVersion/appVersionUpdate")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun checkAppVersionUpdate(): ApiResponse<UpdateBean>

    /**
     * 获取老用户签到配置信息
     */
    @GET("/yoyo-earn/dailyCash/getConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchDailyCashConfig(): ApiResponse<AlipaySignBean>

    /**
     * 获取RTA信息
     */
    @GET("/yoyo-earn/config/getRtaInfo")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchRtaInfo(): ApiResponse<RtaBean>

    /**
     * 获取主页Tab配置
     */
    @GET("/yoyo-earn/config/getTabConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchTabConfig(): ApiResponse<TabConfig>

    /**
     * 获取闯关配置
     */
    @GET("yoyo-earn/config/getAutoAnswerConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchAutoAnswerConfig(): ApiResponse<AutoAnswerConfigBean>

    /**
     * 元宝配置
     */
    @GET("yoyo-earn/config/getYuanBaoConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchYuanBaoConfig(): ApiResponse<IngotsWithdrawBean>


    /**
     * 获取提现说明信息
     */
    @GET("/yoyo-earn/config/getHelp")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchWithdrawHelp(): ApiResponse<List<WithdrawHelpConfig>>

    /**
     * 获取客服配置
     */
    @GET("yoyo-earn/config/getCustomerServiceCenterConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchCustomerServiceConfig(): ApiResponse<ServiceConfigBean>

    /**
     * The Kotlin parameter is named userId, but Retrofit uses the annotation string, so the server
     * receives the value under paramKey, for example paramKey=abc. Renaming the Kotlin parameter
     * changes nothing on the wire, while editing the annotation string changes the request.
     * Retrofit URL-encodes the value, so characters such as spaces or & do not split the query
     * string. The reply is read into AbTestConfigBean.
     */
    @GET("yoyo-earn/config/getTestings")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchAbTestings(@Query("paramKey") userId: String): ApiResponse<AbTestConfigBean>

    /**
     * 常驻通知配置
     */
    @GET("yoyo-earn/config/getResidentNoticeConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchResidentNoticeConfig(): ApiResponse<ResidentNoticeConfigBean>

    /**
     * 普通通知配置
     */
    @GET("yoyo-earn/config/getOrdinaryNoticeConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchOrdinaryNoticeConfig(): ApiResponse<NoticeConfigBean>

    /**
     * 通知配置
     */
    @GET("yoyo-earn/config/getNoticeConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchNoticeConfig(): ApiResponse<NoticeConfigResp>

    /**
     * 获取兑换规则
     */
    @GET("yoyo-earn/config/getExtractConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchExtractConfig(): ApiResponse<MineWithdrawBean>

    /**
     * Returns MineWithdrawBean, the same type as fetchExtractConfig above and fetchScoreOneConfig
     * further down, so one bean parses all three config replies and any change to MineWithdrawBean
     * affects all three calls at once. Like them it takes no arguments, carries the Domain-Name
     * header and uses a path without a leading slash.
     */
    @GET("yoyo-earn/config/getScoreTwoConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchScoreTwoConfig(): ApiResponse<MineWithdrawBean>

    /**
     * 用户登录接口
     */
    @FormUrlEncoded
    @POST("user/login")
    suspend fun login(
        @Field("username") username: String, @Field("password") password: String
    ): ApiResponse<UserInfo>

    /**
     * 注册接口
     */
    @FormUrlEncoded
    @POST("user/register")
    suspend fun register(
        @Field("username") username: String, @Field("password") password: String, @Field("repassword") repassword: String
    ): ApiResponse<Any>

    //region 一元提现
    /**
     * 获取用户的提现任务状态
     */
    @GET("yoyo-earn/task/newPersonExtract1YuanTask/getTaskStatus")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchOneYuanWithdrawTaskStatus(): ApiResponse<OneWithdrawlStatusBean>

    /**
     * 一元提现获取奖励
     */
    @GET("yoyo-earn/task/newPersonExtract1YuanTask/getRewards")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchOneYuanWithdrawRewards(@Query("type") type: Int, @Query("payType") payType: Int): ApiResponse<OneWithdrawlResultBean>


    /**
     * 一元提现获取抽到金额
     */
    @GET("yoyo-earn/task/newPersonExtract1YuanTask/getPrizeDrawAmount")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchOneYuanWithdrawAmount(): ApiResponse<OneWithdrawlResultBean>

    //endregion

    //region 看视频提现
    @GET("yoyo-earn/task/watchVideoExtractTask/addTaskProgress")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun addWatchVideoExtractTaskProgress(): ApiResponse<AddTaskProgressBean>

    /**
     * Reads the watch-video extract task status into AddTaskProgressBean, the same type
     * addWatchVideoExtractTaskProgress returns, so progress after an add call and progress from a
     * plain read can go through the same handling code. It takes no arguments. Every call in the
     * watchVideoExtractTask group shares this path prefix and the Domain-Name header.
     */
    @GET("yoyo-earn/task/watchVideoExtractTask/getTaskStatus")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchWatchVideoExtractTaskStatus(): ApiResponse<AddTaskProgressBean>

    /**
     * Returns WifiLotteResultBean, the same type as fetchWatchVideoExtractRewards below, so the
     * drawn amount and the granted reward parse into one structure; it differs from the reward
     * call only in path and in sending neither type nor payType. The one-yuan and randomExtract
     * groups follow the same pairing, where getPrizeDrawAmount and getRewards share
     * OneWithdrawlResultBean and WithdrawlRandowResultBean respectively.
     */
    @GET("yoyo-earn/task/watchVideoExtractTask/getPrizeDrawAmount")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchWatchVideoExtractPrizeDrawAmount(): ApiResponse<WifiLotteResultBean>

    /**
     * Sends type and payType as decimal query values, the same pair taken by
     * fetchOneYuanWithdrawRewards and fetchRandomExtractRewards; each of those hits its own task
     * prefix, so identical numbers reach a different server endpoint depending on which method is
     * called. For example type=1&payType=2 here reaches watchVideoExtractTask/getRewards.
     */
    @GET("yoyo-earn/task/watchVideoExtractTask/getRewards")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchWatchVideoExtractRewards(@Query("type") type: Int, @Query("payType") payType: Int): ApiResponse<WifiLotteResultBean>

    /**
     * Takes no input and returns ApiResponse<Any>, so only the envelope comes back with no typed
     * data for this step. It is the only call in the watchVideoExtractTask group whose result is
     * neither AddTaskProgressBean nor WifiLotteResultBean.
     */
    @GET("yoyo-earn/task/watchVideoExtractTask/forgoReward")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun forgoWatchVideoExtractReward(): ApiResponse<Any>
    //endregion

    //region 限时任务
    @GET("yoyo-earn/task/timeLimitedTask/getTaskStatus")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchTimeLimitedTaskStatus(): ApiResponse<LimitedTimeTaskBean>

    /**
     * watchAd is a Boolean, so Retrofit writes it with toString as watchAd=true or watchAd=false,
     * unlike most flags in this interface, which are Ints sent as 0 or 1; changing the type to Int
     * would change the text the server receives. Returns CoinRewardBean, the same type as
     * fetchUnrestrictedTaskRewards, so both reward calls can share result handling.
     */
    @GET("yoyo-earn/task/timeLimitedTask/getRewards")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchTimeLimitedTaskRewards(@Query("watchAd") watchAd: Boolean): ApiResponse<CoinRewardBean>

    /**
     * Same signature as fetchTimeLimitedTaskRewards but on the unrestrictedTask prefix; with false
     * the query reads watchAd=false and with true it reads watchAd=true. The parameter is
     * non-null, so every request carries watchAd; there is no form of this call without it.
     */
    @GET("yoyo-earn/task/unrestrictedTask/getRewards")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchUnrestrictedTaskRewards(@Query("watchAd") watchAd: Boolean): ApiResponse<CoinRewardBean>
    //endregion

    //region 通用提现
    /**
     * 未达到提现条件前调用
     */
    @GET("yoyo-earn/task/randomExtract/addTaskProgress")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun addRandomExtractTaskProgress(): ApiResponse<AddWithdrawlTaskProgressBean>


    /**
     * 通用提现获取奖励
     */
    @GET("yoyo-earn/task/randomExtract/getRewards")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchRandomExtractRewards(@Query("type") type: Int, @Query("payType") payType: Int): ApiResponse<WithdrawlRandowResultBean>

    /**
     * 完成微信任务
     */
    @GET("/yoyo-earn/task/completeWxTask")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun completeWxTask(@Query("taskId") taskId: Int): ApiResponse<CompleteWxTaskBean>

    /**
     *  获取用户的提现任务状态
     */
    @GET("yoyo-earn/task/randomExtract/getTaskStatus")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchRandomExtractTaskStatus(): ApiResponse<AddWithdrawlTaskProgressBean>


    /**
     * 获取通用抽到多少金额
     */
    @GET("yoyo-earn/task/randomExtract/getPrizeDrawAmount")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchRandomExtractPrizeAmount(): ApiResponse<WithdrawlRandowResultBean>

    /**
     * 大转盘抽奖
     */
    @GET("/yoyo-earn/task/bigTurntable/prizeDraw")
    suspend fun drawBigTurntablePrize(): ApiResponse<BigWheelDrawFeedbackDataBean>

    /**
     * 大转盘领取奖励
     */
    @GET("/yoyo-earn/task/bigTurntable/getRewards")
    suspend fun fetchBigTurntableRewards(@Query("taskId") taskId: Int): ApiResponse<Any>

    /**
     * 大转盘任务状态
     */
    @GET("/yoyo-earn/task/bigTurntable/getTaskStatus")
    suspend fun fetchBigTurntableTaskStatus(): ApiResponse<TurntableRedEnvelopeTaskStatusDataBean>
    //endregion

    /**
     * 通用广告配置
     */
    @GET("yoyo-earn/config/getCommonAdConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchCommonAdConfig(): ApiResponse<ConfigBean>

    /**
     * 完成任务
     */
    @GET("yoyo-earn/task/completeTaskNew")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun completeTask(@Query("taskId")taskId:Int): ApiResponse<TaskReportBean>

    /**
     * 搜索页配置
     */
    @GET("yoyo-earn/config/getSearchPageConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchSearchPageConfig(): ApiResponse<SearchPageConfigBean>


    /**
     * Third endpoint read into MineWithdrawBean, next to getExtractConfig and getScoreTwoConfig;
     * all three take no arguments and carry the Domain-Name header, so from the caller's side they
     * differ only in the path they hit.
     */
    @GET("yoyo-earn/config/getScoreOneConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchScoreOneConfig(): ApiResponse<MineWithdrawBean>

    /**
     * 答题提现配置
     */
    @GET("yoyo-earn/config/getAnswerExtractConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchAnswerExtractConfig(): ApiResponse<AnswerWithdrawBean>

    /**
     * 添加支付宝账号
     */
    @GET("yoyo-earn/account/addAliAccount")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun addAliAccount(
        @Query("aliUserId") aliUserId: String
    ): ApiResponse<Any>

    /**
     * 支付宝账号状态
     */
    @GET("yoyo-earn/account/getAliAccountStaus")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchAliAccountStatus(): ApiResponse<AliAccountBean>

    /**
     * 获取个人信息
     */
    @GET("yoyo-earn/account/getUserInfo")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchCommonUserInfo(): ApiResponse<CommonUserInfo>


    //region SDK AD  ADPLATFORMREPORT

    /**
     * 广告展示
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/report/adShowReport")
    suspend fun reportAdShow(
        @Query("adType") adType: Int,
        @Query("adPlacement") adPlacement: Int,
        @Query("adId") adId: Int,
        @Query("platformAdId") platformAdId: String,
        @Query("adSource") adSource: Int,
        @Query("biddingType") biddingType: Int,
        @Query("ecpm") ecpm: String,
        @Query("displayMode") displayMode: Int,
        @Query("pkgChannel") pkgChannel: String,
        @Query("adRequestId") adRequestId: String
    ): ApiResponse<AdReportResponse>


    /**
     * 广告关闭上报
     * @param clickNum                    //点击次数
     * @param exposureDuration            //广告曝光时长
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/report/adCloseReport")
    suspend fun reportAdClose(
        @Query("adType") adType: Int,
        @Query("adPlacement") adPlacement: Int,
        @Query("adId") adId: Int,
        @Query("platformAdId") platformAdId: String,
        @Query("adSource") adSource: Int,
        @Query("biddingType") biddingType: Int,
        @Query("ecpm") ecpm: String,
        @Query("displayMode") displayMode: Int,
        @Query("pkgChannel") pkgChannel: String,
        @Query("adRequestId") adRequestId: String,
        @Query("clickNum") clickNum: Int,
        @Query("exposureDuration") exposureDuration: Long,
    ): ApiResponse<AdReportResponse>

    /**
     * 后台隐藏时广告上报
     *
     * @param watchDuration               // 广告观看时长
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("yoyo-earn/report/adHideBackstageReport")
    suspend fun reportAdHideBackstage(
        @Query("adType") adType: Int,
        @Query("adPlacement") adPlacement: Int,
        @Query("adId") adId: Int,
        @Query("platformAdId") platformAdId: String,
        @Query("adSource") adSource: Int,
        @Query("biddingType") biddingType: Int,
        @Query("ecpm") ecpm: String,
        @Query("displayMode") displayMode: Int,
        @Query("pkgChannel") pkgChannel: String,
        @Query("adRequestId") adRequestId: String,
        @Query("watchDuration") watchDuration: Int,
    ): ApiResponse<AdReportResponse>

    //endregion
    /**
     * 建议反馈
     */
    @Headers("Domain-Name: https://api.service.example")
    @GET("/yoyo-earn/report/submitSuggestion")
    suspend fun submitSuggestion(
        @Query("experienceEvaluation") experienceEvaluation: Int,
        @Query("problemType") problemType: String,
        @Query("problemDescription") problemDescription: String,
        @Query("contact") contact: String
    ): ApiResponse<Any>

    /**
     * 每日任务信息
     */
    @GET("yoyo-earn/task/getDailyTaskInfo")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchDailyTaskInfo(): ApiResponse<EverydayWithdrawDirtyData>

    /**
     * 添加每日任务
     */
    @GET("yoyo-earn/task/addDailyTask")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun addDailyTask(@Query("taskId") taskId: Int): ApiResponse<EverydayWithdrawStatus>


    /**
     * 追剧
     */
    @GET("yoyo-earn/shortDrama/chase")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun chaseShortVideoDrama(
        @Query("shortDramaId") shortDramaId: Long,
        @Query("shortDramaTitle") shortDramaTitle: String,
        @Query("shortDramaCoverImage") shortDramaCoverImage: String,
        @Query("shortDramaStatus") shortDramaStatus: Int,
        @Query("shortDramaTotal") shortDramaTotal: Int,
        @Query("shortDramaCurrent") shortDramaCurrent: Int,
        @Query("shortDramaType") shortDramaType: String,
        @Query("shortDramaDesc") shortDramaDesc: String,
        @Query("shortDramaScriptName") shortDramaScriptName: String,
        @Query("shortDramaScriptAuthor") shortDramaScriptAuthor: String,
        @Query("isChaseDrama") isChaseDrama: Int
    ): ApiResponse<Any>


    /**
     * 解锁短剧
     */
    @GET("yoyo-earn/shortDrama/unlock")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun unlockShortDramaDrama(
        @Query("shortDramaId") shortDramaId: Long,
        @Query("shortDramaTitle") shortDramaTitle: String,
        @Query("shortDramaCoverImage") shortDramaCoverImage: String,
        @Query("shortDramaStatus") shortDramaStatus: Int,
        @Query("shortDramaTotal") shortDramaTotal: Int,
        @Query("shortDramaCurrent") shortDramaCurrent: Int,
        @Query("shortDramaType") shortDramaType: String,
        @Query("shortDramaDesc") shortDramaDesc: String,
        @Query("shortDramaScriptName") shortDramaScriptName: String,
        @Query("shortDramaScriptAuthor") shortDramaScriptAuthor: String,
        @Query("shortDramaUnlock") shortDramaUnlock: Int,)
        : ApiResponse<Any>


    /**
     * 提现领取抽奖奖励
     */
    @GET("yoyo-earn/lottery/report")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun reportLotteryReward(
        @Query("id") blessId: Int,
        @Query("winningAmount") winningAmount: Double,
        @Query("payType") payType: Int
    ): ApiResponse<LotteryResponseEntity>

    //region 天气接口

    /** 实时天气  */
    @POST("/weather/forecast/queryCurrent")
    suspend fun getCurrentWeather(
        @Body requestBody: RequestBody?
    ): WeatherApiResponse<CurrentWeatherBean>

    //endregion


    // region 短剧

    //推荐视频开始页配置
    @GET("yoyo-earn/config/getDramaStartPageConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchDramaStartPageConfig(): ApiResponse<RecommedStartVideoConfigBean>

    //短剧配置
    @GET("yoyo-earn/config/getShortDramaConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchShortDramaConfig(): ApiResponse<ShortPlayConfigBean>

    //播放器配置
    @GET("yoyo-earn/config/getPlayerConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchPlayerConfig(): ApiResponse<PlayerConfigBean>

    //首页短剧分类
    @GET("yoyo-earn/shortDrama/getShortDramaGroupDirectory")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchShortDramaDirectory(): ApiResponse<ShortVideoClassfiyDirectoryBean>

    //短剧列表
    @GET("yoyo-earn/shortDrama/getShortDramaList")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchShortDramaList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<ShortVideoListBean>


    // 用户短剧浏览记录
    @GET("yoyo-earn/shortDrama/getUserShortDramaView")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchUserShortDramaViews(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<ShortVideoWatchRecordBean>


    // 用户追剧记录
    @GET("yoyo-earn/shortDrama/getUserChaseDrama")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchUserChaseDramas(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<ShortVideoWatchRecordBean>

    //轮播图短剧列表
    @GET("yoyo-earn/shortDrama/getCarouselShortDrama")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchCarouselShortDramas(): ApiResponse<ShortVideoBannerListBean>


    //热播榜
    @GET("yoyo-earn/shortDrama/getTotalPlayRank")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchTotalPlayRank(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("groupId") groupId: Int
    ): ApiResponse<ShortVideoListBean>

    //每日短剧推荐
    @GET("yoyo-earn/shortDrama/getEveryDayRandomAdShortDrama")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchEveryDayRandomAdShortDramas(): ApiResponse<ShortVideoListBean>

    //追剧榜
    @GET("yoyo-earn/shortDrama/getTotalChaseRank")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchTotalChaseRank(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("groupId") groupId: Int
    ): ApiResponse<ShortVideoListBean>


    //开始页推荐短剧
    @GET("yoyo-earn/shortDrama/getStartShowDrama")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchStartShowDramas(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("commonConfigId") shortVideoId: Int,
        @Query("startType") startType: Int
    ): ApiResponse<ShortVideoListBean>


    //短剧搜索
    @GET("yoyo-earn/shortDrama/shortDramaSearch")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun searchShortDramas(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("keyWord") keyWord: String
    ): ApiResponse<SearchShortVideoResultBean>

    //短剧播放上报
    @GET("yoyo-earn/shortDrama/view")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun reportShortDramaView(
        @Query("shortDramaId") shortDramaId: Long,
        @Query("shortDramaTitle") shortDramaTitle: String,
        @Query("shortDramaCoverImage") shortDramaCoverImage: String,
        @Query("shortDramaStatus") shortDramaStatus: Int,
        @Query("shortDramaTotal") shortDramaTotal: Int,
        @Query("shortDramaCurrent") shortDramaCurrent: Int,
        @Query("shortDramaType") shortDramaType: String,
        @Query("shortDramaDesc") shortDramaDesc: String,
        @Query("shortDramaScriptName") shortDramaScriptName: String,
        @Query("shortDramaScriptAuthor") shortDramaScriptAuthor: String,
        @Query("shortDramaUnlock") shortDramaUnlock:Int)
        : ApiResponse<Any>


    /**
     * Carries the same drama fields as reportShortDramaView, minus shortDramaCurrent and the
     * unlock flag, to reportShortDramaInfo. Retrofit URL-encodes every String, so a title with
     * spaces, Chinese characters or & goes out as percent-encoded UTF-8 instead of breaking the
     * query, and the cover image text is encoded the same way. shortDramaId is a Long sent as
     * decimal text, so 1234567890123 arrives exactly without Int overflow. The data part is typed
     * Any.
     */
    @GET("yoyo-earn/shortDrama/reportShortDramaInfo")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun reportShortDramaInfo(
        @Query("shortDramaId") shortDramaId: Long,
        @Query("shortDramaTitle") shortDramaTitle: String,
        @Query("shortDramaCoverImage") shortDramaCoverImage: String,
        @Query("shortDramaStatus") shortDramaStatus: Int,
        @Query("shortDramaTotal") shortDramaTotal: Int,
        @Query("shortDramaType") shortDramaType: String,
        @Query("shortDramaDesc") shortDramaDesc: String,
        @Query("shortDramaScriptName") shortDramaScriptName: String,
        @Query("shortDramaScriptAuthor") shortDramaScriptAuthor: String
        )
        : ApiResponse<Any>

    //按id查询短剧信息
    @GET("yoyo-earn/shortDrama/getShortDramaInfo")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchShortDramaInfo(
        @Query("shortDramaIds") shortDramaIds: String
    ): ApiResponse<ShortVideoWatchRecordBean>


    //单日热门短剧
    @GET("yoyo-earn/shortDrama/getOneDayHotShortDrama")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchOneDayHotShortDramas(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("groupId") groupId: Int
    ): ApiResponse<ShortVideoWatchRecordBean>

    //昨日热播榜
    @GET("yoyo-earn/shortDrama/getYesterdayHotRank")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchYesterdayHotRank(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("groupId") groupId: Int
    ): ApiResponse<ShortVideoListBean>

    //昨日追剧榜
    @GET("yoyo-earn/shortDrama/getYesterdayChaseRank")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchYesterdayChaseRank(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("groupId") groupId: Int
    ): ApiResponse<ShortVideoListBean>

    // endregion


    /**
     * 低价元宝奖励
     */
    @GET("/yoyo-earn/account/addLowGiftYuanBaoReward")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun addLowGiftYuanBaoReward(
        @Query("type") type: Int
    ): ApiResponse<LotteryResultBean>

    /**
     * 低价元宝其他奖励
     */
    @GET("/yoyo-earn/account/addLowGiftYuanBaoOtherReward")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun addLowGiftYuanBaoOtherReward(): ApiResponse<LotteryResultBean>


    /**
     * 查询支付宝签约状态
     */
    @GET("yoyo-earn/alipay/signStatusQuery")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchAlipaySignStatus(): ApiResponse<AlipaySignStatusBean>

    /**
     * 查询支付宝签名
     */
    @GET("yoyo-earn/account/getAliSignature")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchAliSignature(): ApiResponse<AliSignBean>


    /**
     * 发起支付
     */
    @GET("yoyo-earn/router/tradeAppPay")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun requestTradeAppPay(
        @Query("goodsType") goodsType: Int,
        @Query("payType") payType: Int,
        @Query("cardId") cardId: Int,
        @Query("goodsId") goodsId: Int,
        @Query("unlockVideoType") unlockVideoType: Int,
        @Query("activateDiscounts") activateDiscounts: Int,
    ): ApiResponse<AlipayVipSignBean>


    /**
     * 周期扣款签约
     */
    @GET("yoyo-earn/router/sdkCirclePaySign")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun requestSdkCirclePaySign(
        @Query("cardId") category: Int,
        @Query("signType") type: Int,
        @Query("activateDiscounts") activateDiscounts: Int
    ): ApiResponse<AlipayVipSignBean>

    /**
     * 提交交易状态
     */
    @GET("yoyo-earn/router/submitTradeStatus")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun submitTradeStatus(
        @Query("status") status: Int
    ): ApiResponse<Any>


    /**
     * 提现记录
     */
    @GET("yoyo-earn/account/getExtractRecord")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun getCoinWithdrawRecord(@Query("pageNum") pageNum: Int, @Query("pageSize") type: Int): ApiResponse<ExtractBean>


    /**
     * Takes no parameters, while fetchLowGiftYuanBaoConfig below takes a type; both parse into
     * LowGiftYuanBaoBean, so the same code can read either reply. The path starts with a slash, so
     * it resolves from the host root regardless of the base URL path.
     */
    @GET("/yoyo-earn/config/getLowGiftYuanBaoOtherConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchLowGiftYuanBaoOtherConfig(): ApiResponse<LowGiftYuanBaoBean>


    /**
     * 低价元宝配置
     */
    @GET("/yoyo-earn/config/getLowGiftYuanBaoConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchLowGiftYuanBaoConfig(@Query("type") type: Int): ApiResponse<LowGiftYuanBaoBean>

    /**
     * 单日排行榜
     */
    @GET("yoyo-earn/answer/dailyRightAnswerRank")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchDailyRightAnswerRank(): ApiResponse<RankingBean>

    /**
     * Reads getPayVipConfig into VipPriceConfigItemBean with no arguments. The path has no leading
     * slash, so Retrofit appends it to the base URL path, the same way as the payment calls
     * requestTradeAppPay and requestSdkCirclePaySign.
     */
    @GET("yoyo-earn/config/getPayVipConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchPayVipConfig(): ApiResponse<VipPriceConfigItemBean>


    /**
     * Sends a cash amount as a Double under cashReward using its toString, so 0.25 becomes
     * cashReward=0.25, 2.0 becomes cashReward=2.0 and 10000000.0 becomes cashReward=1.0E7.
     * reportTaskCash also sends a Double cashReward but adds a taskId and returns UserCashInfo;
     * this call returns ApiResponse<Any> and so carries no typed data back.
     */
    @GET("/yoyo-earn/answer/addCash")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun addAnswerCash(
        @Query("cashReward") cashReward: Double
    ): ApiResponse<Any>

    /**
     * Sends three strings to bindAliPay and parses the reply into UserLoginInfo, the same type
     * visitorLogin, bindWx and loginWithWx return, so the result can go through the same login
     * handling. All three values sit in the query string of a GET and Retrofit URL-encodes each
     * one; an empty string is sent as an empty value, such as userId=, not dropped.
     */
    @GET("/yoyo-earn/account/bindAliPay")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun bindAliPay(
        @Query("code") code: String,
        @Query("alipayOpenId") alipayOpenId: String,
        @Query("userId") userId: String,
    ): ApiResponse<UserLoginInfo>


    /**
     * 答题奖励配置
     */
    @GET("yoyo-earn/config/getAnswerRewardConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchAnswerWelfareConfig(): ApiResponse<AnswerWelfareBean>

    /**
     * 答题奖励配置（同一接口，另一种返回结构）
     */
    @GET("yoyo-earn/config/getAnswerRewardConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchAnswerRewardConfig(): ApiResponse<AnswerWelfareConfigBean>


    /**
     * First of the collectThePiecesAndDrawThePhone calls; it reads the task state into
     * LotteryPhoneStatusBean with no arguments. The group shares one path prefix and the
     * Domain-Name header, and nothing in this interface orders the status, address, draw and
     * reward-count calls; callers sequence them.
     */
    @GET("yoyo-earn/task/collectThePiecesAndDrawThePhone/status")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchLotteryPhoneStatus(): ApiResponse<LotteryPhoneStatusBean>


    /**
     * Reads the address record with a plain GET to the address path. submitLotteryPhoneAddress
     * below uses the very same path and HTTP method and returns the same type, so on the wire the
     * two differ only in whether the address, contactPerson and phoneNumber query parameters are
     * present.
     */
    @GET("yoyo-earn/task/collectThePiecesAndDrawThePhone/address")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchLotteryPhoneAddress(): ApiResponse<LotteryPhoneAddressBean>

    /**
     * Sends the postal address, contact name and phone number as query parameters of a GET,
     * URL-encoded by Retrofit, so they become part of the request URL. Each parameter is a
     * non-null String and is always sent, an empty one as address= for instance. The reply is
     * parsed into LotteryPhoneAddressBean, as for the read call above.
     */
    @GET("yoyo-earn/task/collectThePiecesAndDrawThePhone/address")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun submitLotteryPhoneAddress(
        @Query("address") address: String,
        @Query("contactPerson") contactPerson: String,
        @Query("phoneNumber") phoneNumber: String,
    ): ApiResponse<LotteryPhoneAddressBean>


    /**
     * Triggers the draw with no arguments and parses the outcome into LotteryPhoneResultBean, a
     * type no other call in this interface returns.
     */
    @GET("yoyo-earn/task/collectThePiecesAndDrawThePhone/prizeDraw")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun drawLotteryPhonePrize(): ApiResponse<LotteryPhoneResultBean>

    /**
     * Sends taskType as decimal text, for example taskType=3, and returns ApiResponse<Any>, so
     * only the envelope comes back. The meaning of each taskType number is not defined in this
     * interface.
     */
    @GET("yoyo-earn/task/collectThePiecesAndDrawThePhone/addRewardNum")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun addLotteryRewardNum(@Query("taskType") taskType: Int): ApiResponse<Any>

    /**
     * Reads getDesktopPendantConfig into DeskWidgetConfigBean with no arguments; that bean comes
     * from the desktopWidget package rather than data.model.bean, like the notification and
     * antifraud beans other calls here return.
     */
    @GET("yoyo-earn/config/getDesktopPendantConfig")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchDesktopPendantConfig(): ApiResponse<DeskWidgetConfigBean>


    /**
     * 绑定支付宝任务状态
     */
    @GET("/yoyo-earn/task/alipayBindRewards/getTaskStatus")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchAlipayBindTaskStatus(): ApiResponse<AlipayBindingTaskBean>

    /**
     * 获取绑定支付宝抽奖金额
     */
    @GET("/yoyo-earn/task/alipayBindRewards/getPrizeDrawAmount")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchAlipayBindPrizeDrawAmount(): ApiResponse<AlipayBindingRewardNumBean>

    /**
     * 获取绑定支付宝抽奖奖励
     */
    @GET("/yoyo-earn/task/alipayBindRewards/getRewards")
    @Headers("Domain-Name: https://api.service.example")
    suspend fun fetchAlipayBindRewards(): ApiResponse<AlipayBindingRewardBean>

}
