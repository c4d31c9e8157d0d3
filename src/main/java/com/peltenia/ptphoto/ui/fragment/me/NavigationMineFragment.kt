/*
 * Builds the "mine" page, filling it from two view models and from stored values, and running a
 * repeating ad countdown. createObserver registers the LiveData observers first and only then
 * issues the user-info and activity-rule requests, so results reach the observers. initView wires
 * each row to a navigation action; the version row uses the shared clickCount and lastClickTime
 * fields to count taps. lazyLoadData sends an analytics event and starts a five-second countdown.
 * Each time it finishes, the countdown either shows an ad or restarts, so it runs on in a loop.
 */
package com.peltenia.ptphoto.ui.fragment.me

import android.os.Bundle
import androidx.collection.arrayMapOf
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.LogUtils
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.ActivityRuleBean
import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.data.model.bean.activityRuleConfigVOBean
import com.peltenia.ptphoto.databinding.FragmentNavigationMineBinding
import com.peltenia.ptphoto.ui.activity.BusLineCollectListActivity
import com.peltenia.ptphoto.ui.widget.dialog.OpenAboutMySettingDialog
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.FloatingWindowManager
import com.peltenia.ptphoto.viewmodel.request.RequestUserInfoModel
import com.peltenia.ptphoto.viewmodel.request.RequestWifiViewModel
import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import kotlin.math.abs

/**
 * 我的moudle主页
 */
class NavigationMineFragment : BaseFragment1<BaseViewModel, FragmentNavigationMineBinding>() {


    private val userInfoModel: RequestUserInfoModel by viewModels()
    private val wifiViewModel by viewModels<RequestWifiViewModel>()
    val logTag = NavigationMineFragment::class.java.simpleName

    private val aboutSettingDialog: OpenAboutMySettingDialog by lazy { OpenAboutMySettingDialog(requireContext(), object : OpenAboutMySettingDialog.ResultCallback{
        override fun onResult(value: Boolean) {
            if(value){
                nav().navigateAction(R.id.action_settingFragment_to_aboutUsFragment)
            }
        }
    }) }

    private var countDownTimer: CountDownTimerSupport? = null
    private var waitingForPermission = false

    private fun showUserName(){
        // The name comes from the key-value store, not from the observed LiveData value; a null or
        // empty result leaves tvUid unchanged.
        val userName = KeyValueStore.getStringOr(StringDecoder.decode("",""),"")
        if(!userName.isNullOrEmpty()){
            mViewBind.tvUid.text = StringDecoder.decode("","")+userName
        }
    }

    private fun showActivityRule(activityRule: ActivityRuleBean?){
        activityRule?.let {ac->
            ac.activityRuleConfigVOList?.let {
                // Only the first entry of a non-empty list is shown; a null bean, a null list or
                // an empty list leaves tvAppRecordNumber unchanged.
                if(it.isNotEmpty()){
                    val rule = it[0] as activityRuleConfigVOBean
                    mViewBind.tvAppRecordNumber.text = StringDecoder.decode("","") + rule.ruleContent
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()

        wifiViewModel.activityRuleLiveData.observe(this){
            showActivityRule(it)
        }

        // A null user info value is ignored; any non-null emission only triggers a fresh read of
        // the stored name.
        userInfoModel.userInfoLiveData.observe(this){
            it?.let {
                showUserName()
            }
        }

        // Both requests are issued after the observers above are registered, so their results
        // reach the observers.
        userInfoModel.getUserAccountInfo()
        var channel = StringDecoder.decode("","")
        wifiViewModel.getActivityRule(channel)
    }

    override fun initView(savedInstanceState: Bundle?) {

        mViewBind.tvVersion.text = StringDecoder.decode("","")

        setOnclickNoRepeat(mViewBind.rltMore) {
            nav().navigateAction(R.id.action_settingFragment_to_personalRecommendFragment)
        }

        //反馈
        setOnclickNoRepeat(mViewBind.rltFeedback) {
            nav().navigateAction(R.id.action_mainfragment_to_complaintFragment)
        }

        //用户协议
        setOnclickNoRepeat(mViewBind.rltUserAgreement) {
            nav().navigateAction(R.id.action_to_webFragment, Bundle().apply {
                putString(StringDecoder.decode("",""), StringDecoder.decode("",""))
                putString(StringDecoder.decode("",""), StringDecoder.decode("",""))
            })
        }

        //隐私政策
        setOnclickNoRepeat(mViewBind.rltPrivacy) {
            nav().navigateAction(R.id.action_to_webFragment, Bundle().apply {
                putString(StringDecoder.decode("",""), StringDecoder.decode("",""))
                putString(StringDecoder.decode("",""), StringDecoder.decode("",""))
            })
        }

        //征集的公交线路列表
        setOnclickNoRepeat(mViewBind.rltCollectBusLine) {
            BusLineCollectListActivity.start()
        }

        //  5 秒内连续点击五次进入关于我们
        setOnclickNoRepeat(mViewBind.rltVersion) {
            // The five-second window is measured from the first tap of a series, not the latest.
            // For example, taps at 0, 1, 2, 3 and 4 s give clickCount 5 at 4 s and navigate. A
            // fourth tap at 6 s would instead start a new series with count 1 and lastClickTime at
            // 6 s.
            val current = System.currentTimeMillis()
            // abs also treats a clock that moved backwards by more than five seconds as a new
            // series.
            if (abs(current - lastClickTime) > 5000) {
                clickCount = 1
                lastClickTime = current
            } else {
                clickCount++
            }

            if (clickCount < 5) return@setOnclickNoRepeat
            // The count is reset before navigating, so returning to this page needs five new taps.
            clickCount = 0
            nav().navigateAction(R.id.action_settingFragment_to_aboutUsFragment)
        }

    }

    /**
     * These fields persist across taps for as long as the fragment instance lives, and are read
     * only by the version-row handler.
     */
    private var clickCount = 0
    private var lastClickTime = 0L

    override fun lazyLoadData() {
        startCountDown()

        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("",""),  arrayMapOf(StringDecoder.decode("","") to StringDecoder.decode("","")))
    }

    // 5 秒倒计时，结束时若页面可见且没有其他悬浮窗则展示广告，之后重新开始倒计时
    private fun startCountDown() {

        // The countdown lasts 5000 ms and ticks every 1000 ms, so onTick fires about once per
        // second.
        countDownTimer = CountDownTimerSupport(5 * 1000L, 1000L)
        countDownTimer?.setOnCountDownTimerListener(object : OnCountDownTimerListener {

            override fun onTick(millisUntilFinished: Long) {
                // 倒计时剩余回调
                LogUtils.d(logTag, StringDecoder.decode("","") + millisUntilFinished)

                // When the flag is set, the current timer is stopped and a new one starts from the
                // full five seconds. The flag is cleared first so this happens once.
                if(waitingForPermission) {
                    waitingForPermission = false
                    countDownTimer?.stop()
                    countDownTimer = null
                    startCountDown()
                }
            }

            override fun onFinish() {
                // 倒计时结束回调
                if(isResumed){
                    // requireActivity is reached only while the fragment is resumed, when it is
                    // attached to an activity.
                    var hasOtherFloatingWindow = requireActivity().run {
                        FloatingWindowManager.hasOtherFloatingWindows(this)
                    }
                    if (!hasOtherFloatingWindow) {
                        LogUtils.d(logTag, StringDecoder.decode("",""))

                        // 5s广告
                        AdHelper.showAd(activity, 112, object : AdHelper.AdEventListener {
                            override fun onError(scence: String) {
                                countDownTimer = null
                                startCountDown()
                            }

                            override fun onEcpmReady(data: EcpmBean) {
                            }

                            override fun onLoaded(data: EcpmBean, idle: Boolean) {
                                countDownTimer = null
                                startCountDown()
                            }

                            override fun onClick() {
                            }

                            override fun onDismissed() {
                            }
                        })
                        // Returning here leaves the restart to the ad callbacks, so the fallback
                        // restart below does not also run.
                        return
                    }
                }

                // This is reached when the page is not resumed or another floating window is
                // present. The countdown starts again, so the check repeats every five seconds.
                countDownTimer = null
                startCountDown()
            }

            override fun onCancel() {
                // 倒计时取消回调
            }

        })
        countDownTimer?.start()
    }

    override fun onDestroyView() {
        // The timer is stopped before the view is torn down, so the listener does not keep firing
        // for a destroyed view.
        countDownTimer?.stop()
        super.onDestroyView()
    }



}
