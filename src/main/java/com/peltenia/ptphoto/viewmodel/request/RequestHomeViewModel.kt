/*
 * Runs the home screen's network calls through the base view model's request helper. Each reply
 * becomes LiveData values, key-value store entries or updates on the app-wide view model. Every
 * public method starts one request with a success block and an error block. Some calls chain: a
 * successful ad-reward report calls getWxTaskNew, and getWxTaskNew calls getAlipaySignTask on both
 * its success and error paths, so one ad report refreshes both task lists in turn. Store writes in
 * each success block happen before the matching LiveData post, so observers that read the store
 * see the new values.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.repository.request.getAlipaySignTask
import com.peltenia.ptphoto.data.repository.request.getAnswerWelfareNewConfig
import com.peltenia.ptphoto.data.repository.request.getAnswerWithdrawConfig
import com.peltenia.ptphoto.data.repository.request.getWxTaskNew
import com.peltenia.ptphoto.data.repository.request.reportAdReward
import com.peltenia.ptphoto.data.repository.request.reportUserAnswerData
import kotlinx.coroutines.coroutineScope
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.util.TextFormatUtils
import com.peltenia.ptphoto.commonfunction.antifraud.RiskControlManager
import com.peltenia.ptphoto.data.model.bean.AbTestConfigBean
import com.peltenia.ptphoto.data.model.bean.AdRewardResponse
import com.peltenia.ptphoto.data.model.bean.AnswerWelfareBean
import com.peltenia.ptphoto.data.model.bean.AnswerWelfareConfigBean
import com.peltenia.ptphoto.data.model.bean.AnswerWithdrawBean
import com.peltenia.ptphoto.data.model.bean.AutoAnswerConfigBean
import com.peltenia.ptphoto.data.model.bean.CheckInResp
import com.peltenia.ptphoto.data.model.bean.CompleteWxTaskBean
import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.data.model.bean.EverydayWithdrawBean
import com.peltenia.ptphoto.data.model.bean.EverydayWithdrawStatus
import com.peltenia.ptphoto.data.model.bean.InterestAnswerQuestionBean
import com.peltenia.ptphoto.data.model.bean.NewPeopleRewardBean
import com.peltenia.ptphoto.data.model.bean.PlayerConfigBean
import com.peltenia.ptphoto.data.model.bean.ShortVideoConfig
import com.peltenia.ptphoto.data.model.bean.VideoReportResponse
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import com.peltenia.ptphoto.app.network.model.NetworkResult
import com.peltenia.ptphoto.home.play.entity.HomeVideoEntity
import com.peltenia.ptphoto.home.play.entity.LotteryResponseEntity
import com.peltenia.ptphoto.home.play.entity.UserCashInfo
import com.peltenia.ptphoto.utils.AppConfig
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

/**
 * @description 首页的请求结果类
 */
class RequestHomeViewModel : BaseViewModel() {


    /**
     * Read once when the view model is created, with 1 as the fallback when the key has no stored
     * value; later writes to that key do not change this field.
     */
    private var answerPlacementIndex =
        KeyValueStore.getIntOr(StringDecoder.decode("", ""), 1)

    private val homeVideoData = MutableLiveData<NetworkResult<HomeVideoEntity.RespData>>()

    /**
     * Set by reportUserAnswerData; set to null when that request fails, so observers must handle
     * null.
     */
    val userCashInfo = MutableLiveData<UserCashInfo>()
    private val answerWelfareData = MutableLiveData<AnswerWelfareBean>()

    /**
     * Filled by getAnswerWithdrawConfig in both of its modes; only the full mode merges per-prize
     * received counts into the reply first.
     */
    val answerWithdrawData = MutableLiveData<AnswerWithdrawBean>()
    /**
     * Posted after reportAdReward succeeds, with the ad placement and scene from the call's own
     * arguments copied onto it.
     */
    val adRewardData = MutableLiveData<AdRewardResponse>()
    private val lotteryData = MutableLiveData<LotteryResponseEntity>()
    private val everydayWithdrawList = MutableLiveData<ArrayList<EverydayWithdrawBean>>()
    private val everydayWithdrawStatus = MutableLiveData<EverydayWithdrawStatus>()
    private val completeWxTaskData = MutableLiveData<CompleteWxTaskBean>()
    private val checkInResult = MutableLiveData<CheckInResp>()
    private val checkInRewardResult = MutableLiveData<CheckInResp>()
    private val checkInSecondResult = MutableLiveData<CheckInResp>()
    private val checkInThirdResult = MutableLiveData<CheckInResp>()
    private val shortVideoConfigData = MutableLiveData<ShortVideoConfig>()
    /**
     * Posted by shortVideo2Report; sceneType and userHaveYuanbao on it come from the caller's
     * arguments, not from the server.
     */
    val videoReportData = MutableLiveData<VideoReportResponse>()
    private val videoReportResult = MutableLiveData<VideoReportResponse>()
    private val newPeopleRewardData = MutableLiveData<NewPeopleRewardBean>()
    val answerWelfareConfigData = MutableLiveData<AnswerWelfareConfigBean>()
    private val interestAnswerQuestionData = MutableLiveData<InterestAnswerQuestionBean>()
    private val flagData = MutableLiveData<Boolean>()
    private val autoAnswerConfigData = MutableLiveData<AutoAnswerConfigBean>()
    private val playerConfigData = MutableLiveData<PlayerConfigBean>()
    /**
     * Nullable because the error path posts null, which tells observers that the fetch failed.
     */
    val abTestConfigData = MutableLiveData<AbTestConfigBean?>()


    /**
     * 从服务器获取AB测试配置
     */
    fun getAbTestConfig(paramKey: String) {
        LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + paramKey)
        // The final false is passed to the request helper as its last argument.
        request({
            getApiService().fetchAbTestings(paramKey)
        }, {
            // The whole reply is posted before the item checks, so observers get it even when the
            // method returns early below.
            abTestConfigData.value = it
            // A null or empty item list ends the block after the post, and nothing is written to
            // the store.
            val it1 = it.items ?: return@request
            if (it1.isEmpty()) return@request
            // Items whose customParams is an empty list are handled and skipped. The first item
            // whose customParams is not an empty list is handled and the block returns. For items
            // [A with empty params, B with params, C], A is handled and skipped, B is handled, and
            // C is never examined.
            for (i in it1.indices) {
                // A null customParams makes this comparison false, so such an item falls through
                // to the handling below instead of being skipped.
                if (it1[i].customParams?.isEmpty() == true) {
                    // For an empty-params item, the stored flag and label follow only whether ads
                    // are allowed, not any server value.
                    KeyValueStore.putBoolean(StringDecoder.decode("", ""), !AppConfig.isAdAllowed())
                    KeyValueStore.putString(
                        StringDecoder.decode("", ""), if (AppConfig.isAdAllowed()) {
                            StringDecoder.decode("", "")
                        } else {
                            StringDecoder.decode("", "")
                        },
                    )
                    LogUtils.d(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + AppConfig.isAdAllowed(),
                    )
                    YoYoApplication.instance().setSSUserProperties()
                    continue
                }
                // Only the first custom parameter is checked. Its data then picks between two flag
                // and label pairs, and disallowed ads force the first pair.
                if (it1[i].customParams?.get(0)?.paramKey.equals(StringDecoder.decode("", ""))) {
                    val item: String = it1[i].customParams?.get(0)?.paramData!!
                    if (item == StringDecoder.decode("", "") || !AppConfig.isAdAllowed()) {
                        KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
                        KeyValueStore.putString(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                        )
                        LogUtils.d(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                        )
                    } else {
                        KeyValueStore.putBoolean(StringDecoder.decode("", ""), false)
                        KeyValueStore.putString(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                        )
                        LogUtils.d(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                        )
                    }
                }
                // Runs whichever branch above was taken. It writes a flag from ad permission and
                // stores this item's testingId as text.
                KeyValueStore.putBoolean(
                    StringDecoder.decode("", ""),
                    !AppConfig.isAdAllowed(),
                )
                KeyValueStore.putString(
                    StringDecoder.decode("", ""),
                    it1[i].testingId.toString(),
                )
                // User properties are refreshed after the store writes, and the return stops any
                // later items from overwriting these values.
                YoYoApplication.instance().setSSUserProperties()
                return@request
            }
        }, {
            // On failure, a fixed value is written to the store before the null post and the
            // property refresh, so the refresh sees the failure state.
            KeyValueStore.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            abTestConfigData.value = null
            YoYoApplication.instance().setSSUserProperties()
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
        }, false)
    }


    fun getAlipaySignTask() {
        request({
            getHttpRequestManger().getAlipaySignTask()
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
            // The flag is true only when the exit popup switch is on and the reward has not been
            // received. Every other case writes false, so an earlier true is cleared.
            if (it.exitPopupSwitch && !it.isReceived) {
                KeyValueStore.putBoolean(
                    StringDecoder.decode("", ""),
                    true
                )
            } else {
                KeyValueStore.putBoolean(
                    StringDecoder.decode("", ""),
                    false
                )
            }

            KeyValueStore.putBoolean(
                StringDecoder.decode("", ""),
                it.activitySwitch
            )

            // Keeps only daily entries not yet received and uses the first one in server order.
            // When every entry is received or the list is null, the reward keys below keep their
            // earlier values.
            val it1 = it.dailyDetails?.filter { !it.isReceived }
            if (!it1.isNullOrEmpty()) {
                val reward = it1[0]
                // Stores the copywriting joined with showMoney as converted by
                // TextFormatUtils.toPlainNumber, alongside the raw copywriting and amount written
                // next.
                KeyValueStore.putString(
                    StringDecoder.decode("", ""),
                    reward.showCopywriting +
                            TextFormatUtils.toPlainNumber(reward.showMoney.toString()) +
                            ""
                )
                KeyValueStore.putString(
                    StringDecoder.decode("", ""),
                    reward.showCopywriting
                )
                KeyValueStore.putDouble(
                    StringDecoder.decode("", ""),
                    reward.showMoney
                )

                // Reward type 3 selects one stored label, and every other type selects the other.
                if (reward.rewardType != 3) {
                    KeyValueStore.putString(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                } else {
                    KeyValueStore.putString(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                }
            }
            // Posted last, after all store writes for this reply.
            appViewModel().alipaySignData().value = it
        }, {
            LogUtils.i(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + it.message
            )
        }, true)
    }

    fun getAnswerWelfareNewConfig() {
        request({
            getHttpRequestManger().getAnswerWelfareNewConfig()
        }, {
            // The config is posted unchanged; a failure only logs and leaves the previous value in
            // place.
            answerWelfareConfigData.setValue(it)
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
        }, false)
    }

    fun getAnswerWithdrawConfig(onlyRequestUser: Boolean) {
        // Precondition: no request is made unless this stored flag reads true.
        if (!KeyValueStore.getBoolean(StringDecoder.decode("", ""))) return
        request({
            getHttpRequestManger().getAnswerWithdrawConfig()
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)


            // In this mode the raw reply is posted with no merging and no store writes.
            if (onlyRequestUser) {
                val data: AnswerWithdrawBean = it
                answerWithdrawData.setValue(data)
            } else {
                val answerExtractConfigs = it.answerExtractConfig

                val userPrizeNum = it.userPrizeNum
                // For each user prize count, every config whose prizeConfigId matches its id gets
                // that count. If two counts share an id, the later one wins. For example, a count
                // {id 5, num 2} sets userHasReceived to 2 on configs with prizeConfigId 5 and
                // leaves all others unchanged.
                if (CollectionUtils.isNotEmpty(userPrizeNum)) {
                    userPrizeNum?.forEach {
                        answerExtractConfigs.forEach { that ->
                            if (that.prizeConfigId == it.id) {
                                that.userHasReceived = it.num
                            }
                        }
                    }
                }

                if (it.answerExtractTemplat.first100LevelsReward?.isNotEmpty() == true) {

                    val confList = it.answerExtractTemplat.first100LevelsReward
                    // An interval of zero or less is stored as 10, so 0 gives 10 and 15 stays 15.
                    // This is written only when the first-100-levels reward list is non-empty.
                    if (it.answerExtractTemplat.lotteryIntervalAnswer <= 0) {
                        KeyValueStore.putInt(StringDecoder.decode("", ""), 10)
                    } else {
                        KeyValueStore.putInt(
                            StringDecoder.decode("", ""),
                            it.answerExtractTemplat.lotteryIntervalAnswer
                        )
                    }
                    KeyValueStore.putObject(StringDecoder.decode("", ""), confList)
                }

                // Posted after the merge, so observers see the userHasReceived values filled in.
                answerWithdrawData.setValue(it)
                KeyValueStore.putInt(StringDecoder.decode("", ""), it.userAnswerRewardNum)
                // An interval of 0 leaves the previously stored value in place.
                if (it.answerExtractTemplat.answersDoubleInterval != 0) {
                    KeyValueStore.putInt(StringDecoder.decode("", ""), it.answerExtractTemplat.answersDoubleInterval)
                }
                appViewModel().userTotalAnswerData().value = it.userTotalAnswer
            }
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)

        }, false)
    }

    fun getWxTaskNew() {
        request({
            getHttpRequestManger().getWxTaskNew()
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
            // Totals cover only open tasks and, within them, only unreceived items. Take an open
            // task with items (3/3 done, 0.5), (1/3 done, 0.2) and (3/3 done, 0.3, received). That
            // gives hasNoReceive true, noReceiveNum 0.5, noReceiveCount 1 and noCompleteNum 0.2.
            var hasNoRecive = false
            var noReceiveCount = 0
            var noReciveNum = 0.0
            var noCompleteNum = 0.0
            it.tasks?.forEach {
                if (it.open) it.items.forEach {
                    if (!it.received) {
                        if (it.taskProgress >= it.totalTaskNum) {
                            hasNoRecive = true
                            noReciveNum += it.rewardMoney
                            noReceiveCount++
                        } else {
                            noCompleteNum += it.rewardMoney
                        }
                    }
                }
            }
            // The computed totals are written onto the reply so observers of the app-wide data can
            // read them without recounting.
            it.hasNoReceive = hasNoRecive
            it.noReceiveNum = noReciveNum
            it.noReceiveCount = noReceiveCount
            it.noCompleteNum = noCompleteNum
            KeyValueStore.putInt(StringDecoder.decode("", ""), it.isNewUserGuidance)
            appViewModel().wxTaskNewData().setValue(it)
            // Chained here and on the error path, so the sign task refreshes whether or not this
            // request succeeds.
            getAlipaySignTask()
        }, {
            // Null tells app-wide observers that the task list could not be loaded.
            appViewModel().wxTaskNewData().setValue(null)
            getAlipaySignTask()
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
        }, false)
    }


    /**
     * 上报广告奖励结果
     */
    fun reportAdReward(ecpmBean: EcpmBean?, scene: Int) {
        request({
            getHttpRequestManger().reportAdReward(ecpmBean!!)
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.yuanBao)
            // Placement 106 marks the reward as a check-in reward for observers.
            if (ecpmBean?.adPlacement == 106){
                it.isCheckIn = true
            }
            it.adPlace = ecpmBean?.adPlacement ?: 0
            it.scene = scene
            adRewardData.setValue(it)
            // Each successful report refreshes the task list, which then refreshes the sign task.
            getWxTaskNew()
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
        }, false)
    }


    fun reportUserAnswerData(
        answerResults: Int,
        cashReward: Double,
        awardType: Int,
        answerTime: Long,
        isGuideGesture: Int,
        isRedPacket: Int,
        answerId: Long,
        sceneType: Int,
        doubleReward: Int = 0,
    ) {
        // With seven arguments that do not fit this method's parameter types, the call resolves to
        // the imported reportUserAnswerData. cashReward and awardType are not sent, and awardType
        // is only copied onto the reply below.
        request({
            coroutineScope { reportUserAnswerData(
                answerResults,
                answerTime,
                isGuideGesture,
                isRedPacket,
                answerId,
                sceneType,
                doubleReward
            ) }
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.userHaveCashNum)
            // The added cash and the minimum cash for a double prize are stored before the reply
            // is posted.
            KeyValueStore.putDouble(StringDecoder.decode("", ""), it.addCash)
            KeyValueStore.putDouble(
                StringDecoder.decode("", ""),
                it.doublePrizeMinCashNum
            )
            it.awardType = awardType
            userCashInfo.value = it
            KeyValueStore.putInt(StringDecoder.decode("", ""), it.answerProgress)
            // The reply's punish records go to the risk control manager, with true as the second
            // argument.
            RiskControlManager.getInstance().handlePunishRecords(it.riskPunishRecord, true)
            // Only scene type 2 fires the app-wide reported and refresh events.
            if (sceneType == 2) {
                appViewModel().answerReportedEvent().value = true
                appViewModel().answerRefreshEvent().value = true
            }

        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
            // On failure, observers receive null and the user sees a toast with the error code and
            // message.
            userCashInfo.value = null
            ToastUtils.showShort(it.errCode.toString() + "" + it.message)
        }, false)

    }


    fun shortVideo2Report(
        cashReward: Double,
        yuanBao: Int,
        sceneType: Int,
        userYuanBao: Int,
        isShowAnima: Boolean,
    ) {
        request({
            // 上报的场景类型最大为 3
            val scene = if (sceneType > 3) 3 else sceneType
            getHttpRequestManger().shortVideo2Report(
                yuanBao, scene
            )
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
            // The unclamped scene type is put back on the reply, so observers see 5 where 3 was
            // sent.
            it.sceneType = sceneType
            // The balance is computed locally from the caller's figures; for example, 120 held
            // plus 30 earned gives 150.
            it.userHaveYuanbao = userYuanBao + yuanBao
            it.isShowAnima = isShowAnima
            // Progress and added cash are stored before the post, matching the order used in
            // reportUserAnswerData.
            KeyValueStore.putInt(StringDecoder.decode("", ""), it.answerProgress)
            KeyValueStore.putDouble(StringDecoder.decode("", ""), it.addCash)
            videoReportData.value = it
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
        }, false)
    }



}
