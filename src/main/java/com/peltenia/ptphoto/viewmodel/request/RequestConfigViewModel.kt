/*
 * Fetches several server configurations and sends reports, each through the `request` helper with
 * a suspend block, a success handler and a failure handler. Most methods pass results to listener
 * interfaces by way of helper callback objects. `getTabConfig` returns LiveData instead.
 * `getCommonAdConfig` and `getCommonBeforeConfig` handle results inline with logging, and
 * `getCommonAdConfig` also sends TDAnalytics events before and after its request. The only shared
 * state is `userInfoModel`, which is touched only when the tab config request fails.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.commonBeforeConfigRequest
import com.peltenia.ptphoto.data.repository.request.getCommonConfig
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.yy.common.safe.XiaobaiSaveSpUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskConfigBean
import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetConfigBean
import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigResp
import com.peltenia.ptphoto.commonfunction.notification.bean.ResidentNoticeConfigBean
import com.peltenia.ptphoto.data.model.bean.ConfigBean
import com.peltenia.ptphoto.data.model.bean.RtaBean
import com.peltenia.ptphoto.data.model.bean.TabConfig
import com.peltenia.ptphoto.data.model.bean.commonBeforeConfigBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import com.peltenia.ptphoto.utils.AppConfig

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

import org.json.JSONObject

import kotlin.math.abs

class RequestConfigViewModel : BaseViewModel() {
    /**
     * Used only by the failure path of `getTabConfig`, which calls `checkParams(25)` on it for two
     * specific error codes.
     */
    private val userInfoModel = RequestUserInfoModel()

    /**
     * Has no members and is only a parameter type for `bindConfigCallback`.
     */
    interface ConfigCallback

    /**
     * The first four listeners take a nullable failure message; the desk widget, risk and RTA
     * listeners below declare it non-null.
     */
    interface CommonBeforeConfigListener {
        fun onSuccess(data: commonBeforeConfigBean)
        fun onFailed(msg: String?)
    }

    interface CommonConfigListener {
        fun onSuccess(data: ConfigBean)
        fun onFailed(msg: String?)
    }

    interface NoticeConfigListener {
        fun onSuccess(data: NoticeConfigResp?)
        fun onFailed(msg: String?)
    }

    interface ResidentNoticeListener {
        fun onSuccess(data: ResidentNoticeConfigBean?)
        fun onFailed(msg: String?)
    }

    fun bindConfigCallback(configCallback: ConfigCallback) {
    }

    interface DeskWidgetConfigListener {
        fun onSuccess(data: DeskWidgetConfigBean?)
        fun onFailed(msg: String)
    }

    interface RiskConfigListener {
        fun onSuccess(data: RiskConfigBean?)
        fun onFailed(msg: String)
    }

    interface RtaInfoListener {
        fun onSuccess(data: RtaBean?)
        fun onFailed(msg: String)
    }

    fun getResidentNoticeConfig(listener: ResidentNoticeListener) {
        // A new success or failure helper wrapping the listener is built for each result and then
        // invoked with that result.
        request(
            { requestResidentNoticeConfig()},
            { ResidentNoticeConfigSuccess(listener)(it) },
            { ResidentNoticeConfigFailure(listener)(it) }
        )
    }

    /**
     * 获取通用广告配置
     */
    fun getCommonAdConfig(listener: CommonConfigListener) {
        // Sends an event with no properties before any request work starts.
        val a = JSONObject()
        cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), a)

        val a1 = JSONObject()
        // The second event carries the user id and an ad flag.
        a1.put(
            StringDecoder.decode("", ""),
            XiaobaiSaveSpUtils.getInstance().userId
        )
        // The flag is 1 when `AppConfig.isAdAllowed()` is true and 0 otherwise, so the event
        // always contains the key.
        if (AppConfig.isAdAllowed()) {
            a1.put(StringDecoder.decode("", ""), 1)
        } else {
            a1.put(StringDecoder.decode("", ""), 0)
        }
        cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), a1)

        // The third event carries only the user id.
        val a4 = JSONObject()
        a4.put(StringDecoder.decode("", ""), XiaobaiSaveSpUtils.getInstance().userId)
        cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), a4)

        //请求开始时间
        val startTimeMillis = System.currentTimeMillis()
        request(
            { getHttpRequestManger().getCommonConfig() },
            //成功回调
            {
                LogUtils.i(StringDecoder.decode("", ""), "${StringDecoder.decode("", "")}$it")
                // The listener runs before the delay is measured, so the reported delay includes
                // the time spent in the listener's `onSuccess`.
                listener?.onSuccess(it)

                // Elapsed milliseconds since `startTimeMillis`, for example 1000 to 1350 gives
                // 350. `abs` keeps the value positive if the clock moves backwards: 5000 to 4800
                // gives 200.
                val requestDelayMillis = abs(System.currentTimeMillis() - startTimeMillis)

                val a2 = JSONObject()
                a2.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                a2.put(StringDecoder.decode("", ""), requestDelayMillis.toString())
                // On success the third property is an empty string; the failure branch puts the
                // error message there instead.
                a2.put(StringDecoder.decode("", ""), "")
                cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), a2)

            },
            //失败回调
            {
                LogUtils.i(StringDecoder.decode("", ""), "${StringDecoder.decode("", "")}${it.message}")
                listener?.onFailed(it.message)
                val requestDelayMillis = abs(System.currentTimeMillis() - startTimeMillis)

                val a2 = JSONObject()
                a2.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                a2.put(StringDecoder.decode("", ""), requestDelayMillis.toString())
                // `it.message` may be null, and org.json's `put` with a null value removes the key
                // rather than storing null.
                a2.put(StringDecoder.decode("", ""), it.message)
                cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), a2)

            }
        )

    }

    /**
     * A null listener still sends the request; the result is then only logged.
     */
    fun getCommonBeforeConfig(listener: CommonBeforeConfigListener?) {
        request(
            { commonBeforeConfigRequest() },
            {
                LogUtils.i(StringDecoder.decode("", ""), "${StringDecoder.decode("", "")}$it")
                listener?.onSuccess(it)
            },
            {
                LogUtils.i(StringDecoder.decode("", ""), "${StringDecoder.decode("", "")}${it.message}")
                listener?.onFailed(it.message)
            }
        )
    }

    fun getRtaInfo(listener: RtaInfoListener){
        // Same pattern as the resident notice request: a per-result helper object wraps the
        // listener.
        request(
            {fetchRtaInfo()},
            {
                RtaSuccessCallback(listener)(it)
            },
            {
                RtaFailureCallback(listener)(it)
            }
        )
    }

    /**
     * 反诈配置获取
     */
    fun getRiskConfig(listener: RiskConfigListener){
        // Anti-fraud config is delivered through per-result success and failure helpers built
        // around the listener.
        request(
            {fetchRiskConfig()},
            {
                RiskConfigSuccessCallback(listener)(it)
            },
            {
                RiskConfigFailureCallback(listener)(it)
            }
        )
    }

    /**
     * 反诈上报
     */
    fun reportRisk(
        accessibilityEnabled: Int,
        binderAppNum: Int,
        binderAppNumStatus: Int,
        isModifier: Int
    ) {
        request(
            {
                // The call is fully qualified so that it resolves to the top-level function, not
                // to this member of the same name.
                com.peltenia.ptphoto.viewmodel.request.reportRisk(
                    accessibilityEnabled,
                    binderAppNum,
                    binderAppNumStatus,
                    isModifier
                )
            },
            {
                // No listener is involved, so the caller gets nothing back from the report.
                ReportRiskSuccessCallback(it)
            },
            {
                ReportRiskFailureCallback(it)
            }
        )
    }

    //上报用户应用信息
    fun submitUserAppInfo(authTypes: String) {
        // Qualified for the same reason as in `reportRisk`, since this member has the same name.
        request(
            { com.peltenia.ptphoto.viewmodel.request.submitUserAppInfo(authTypes) },
            {
                SubmitUserAppInfoSuccessCallback(it)
            },
            {
                RequestConfigViewModelSubmitUserAppInfo3(it)
            }
        )
    }

    /**
     * Each call creates a fresh LiveData with no initial value. It is filled by
     * `TabConfigCallback` on success or set to null on failure, so observers need to handle a null
     * value.
     */
    fun getTabConfig(): MutableLiveData<TabConfig?> {
        val data = MutableLiveData<TabConfig?>()

        request(
            { fetchTabConfig() },
            { TabConfigCallback(data)(it) },
            {
                // Only these two error codes trigger `checkParams(25)`; every failure, including
                // these, then posts null.
                if (it.errCode == StringDecoder.decode("", "") || it.errCode == StringDecoder.decode("", "")
                ) {
                    userInfoModel.checkParams(25)
                }
                // Setting `value` needs the main thread, so this assumes `request` delivers
                // failures there.
                data.value = null
                LogUtils.i(StringDecoder.decode("", ""), "${StringDecoder.decode("", "")}${it.message}")
            })

        return data
    }

    fun getDeskWidgetConfig(listener: DeskWidgetConfigListener){
        // Desk widget config is passed to the listener through per-result helper objects.
        request(
            {  requestDeskWidgetConfig()  },
            { DeskWidgetConfigSuccess(listener)(it) },
            { DeskWidgetConfigFailure(listener)(it) }
        )
    }

    /**
     * 领取新人奖励状态查询
     */
    fun getReciveNewPeopleRewardStatus() {
        // No listener or return value, so the status result is handled only inside the helper
        // callbacks.
        request(
            { requestNewPeopleRewardStatus() },
            { NewPeopleRewardSuccess(it) },
            { NewPeopleRewardFailure(it) }
        )
    }

}
