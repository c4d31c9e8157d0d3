/*
 * Drives a settings screen that shows the stored user's avatar, nickname, phone and three
 * counters, routes taps to navigation, a logout dialog or a WeChat/Alipay login choice, and
 * requests an ad for location 35. initView sets view visibility from AppConfig flags, lazyLoadData
 * fills the data and registers one click handler, and createObserver listens to shared
 * appViewModel events and to homeViewModel's answer data. WeChat login takes two steps:
 * selectLoginType sets pendingWxLogin before launching WeChat, and the later wxLoginResult
 * observer binds the returned code only while that flag is set. Answer counts are written to
 * KeyValueStore by both the login-info and answer-data observers, so refreshUserInfo can read them
 * back when no phone argument was passed.
 */
package com.peltenia.ptphoto.ui.fragment.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.util.SoundPlayer
import com.peltenia.ptphoto.app.util.WxLoginUtils
import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.data.model.bean.PayResult
import com.peltenia.ptphoto.data.model.bean.RtaBean
import com.peltenia.ptphoto.data.model.bean.UserInfoVo22
import com.peltenia.ptphoto.databinding.FragmentSettingBinding
import com.peltenia.ptphoto.ui.widget.CircleTransform
import com.peltenia.ptphoto.ui.widget.dialog.UserLoginOutDialog
import com.peltenia.ptphoto.ui.widget.dialog.WxLoginDialog
import com.peltenia.ptphoto.utils.AdConfigManager
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AlipayAuthHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.Tab
import com.peltenia.ptphoto.viewmodel.request.RequestConfigViewModel
import com.peltenia.ptphoto.viewmodel.request.RequestHomeViewModel
import com.peltenia.ptphoto.viewmodel.request.RequestLoginViewModel
import com.peltenia.ptphoto.viewmodel.request.RequestUserInfoModel
import com.peltenia.ptphoto.viewmodel.state.SettingViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * 设置界面
 */
class SettingFragment : BaseFragment1<SettingViewModel, FragmentSettingBinding>() {

    /**
     * Kept so a new dialog replaces the previous one, and so login results can dismiss whichever
     * dialog is open.
     */
    private var wxLoginDialog: WxLoginDialog? = null
    /**
     * Read once in initView from KeyValueStore, defaulting to true when nothing is stored; it
     * gates whether tapping q opens the login dialog.
     */
    private var isAgreed: Boolean = false
    /**
     * Set only when the user picks WeChat; a wxLoginResult arriving while this is false dismisses
     * the dialog and is logged, but nothing is bound.
     */
    private var pendingWxLogin = false
    /**
     * Passed to bindWx with the code; selectLoginType resets it to false before launching WeChat,
     * so in the paths shown it is false at bind time.
     */
    private var pendingBind = false
    /**
     * These four view models come from viewModels(), so they are scoped to this fragment; state
     * shared with other screens comes from appViewModel instead.
     */
    private val userInfoViewModel: RequestUserInfoModel by viewModels()
    private val configViewModel: RequestConfigViewModel by viewModels()
    private val homeViewModel: RequestHomeViewModel by viewModels()
    private val loginViewModel: RequestLoginViewModel by viewModels()
    /**
     * One reused map of analytics parameters; each event path clears it before filling it, so keys
     * from an earlier event do not carry into the next.
     */
    private val rtaParams: MutableMap<String, String> = HashMap()

    /**
     * The appViewModel listeners use observeInFragment, while answerWithdrawData is bound to
     * viewLifecycleOwner so it stops when the view is destroyed.
     */
    override fun createObserver() {
        super.createObserver()
        appViewModel.wxLoginResult.observeInFragment(this) { result ->
            if (!TextUtils.isEmpty(result)) {
                // Reached only for a non-empty result, so an empty or null value leaves an open
                // dialog in place.
                wxLoginDialog?.dismiss()
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result)
                // Both flags are cleared only when the stored boolean is false and the bind
                // request is sent; when it is true they stay set, and the next result is checked
                // again.
                if (pendingWxLogin) {
                    if (!KeyValueStore.getBoolean(StringDecoder.decode("", ""))) {
                        loginViewModel.bindWx(result, pendingBind)
                        pendingBind = false
                        pendingWxLogin = false
                    }
                }
            }
        }
        // Login info reveals the five views that initView hides when feature F is off, stores the
        // right and total answer counts, then redraws from storage.
        appViewModel.userLoginInfo.observeInFragment(this) {
            mViewBind.H.visibility = View.VISIBLE
            mViewBind.t.visibility = View.VISIBLE
            mViewBind.r.visibility = View.VISIBLE
            mViewBind.A.visibility = View.VISIBLE
            mViewBind.B.visibility = View.VISIBLE
            KeyValueStore.putInt(StringDecoder.decode("", ""), it.userRightAnswer)
            KeyValueStore.putInt(StringDecoder.decode("", ""), it.userTotalAnswer)
            refreshUserInfo()
        }
        // A refresh event re-fetches answer data; the result arrives in the answerWithdrawData
        // observer below.
        appViewModel.refreshEvent.observeInFragment(this) {
            homeViewModel.getAnswerWithdrawConfig(true)
        }

        // Stores the same two counts as the login path and writes them straight into C and E, so
        // the screen updates without a full refreshUserInfo.
        homeViewModel.answerWithdrawData.observe(viewLifecycleOwner) {
            KeyValueStore.putInt(StringDecoder.decode("", ""), it.userRightAnswer)
            KeyValueStore.putInt(StringDecoder.decode("", ""), it.userTotalAnswer)
            mViewBind.C.text = it.userRightAnswer.toString()
            mViewBind.E.text = it.userTotalAnswer.toString()
        }

    }


    override fun initView(savedInstanceState: Bundle?) {
        // The default of true applies only when the key has never been written.
        isAgreed = KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), true)
        // With feature F off, these five views start hidden until a userLoginInfo event shows
        // them.
        if (!AppConfig.isFeatureF()) {
            mViewBind.H.visibility = View.GONE
            mViewBind.t.visibility = View.GONE
            mViewBind.r.visibility = View.GONE
            mViewBind.A.visibility = View.GONE
            mViewBind.B.visibility = View.GONE
        }
        // loadAdConfig shows nothing when no config exists for location 35 or its adId is not
        // positive.
        loadAdConfig(35)

        // y is visible only when both F0 and X are off; for example, F0 off with X on hides it.
        if (!AppConfig.isFeatureF0() && !AppConfig.isFeatureX()) {
            mViewBind.y.visibility = View.VISIBLE
        } else {
            mViewBind.y.visibility = View.GONE
        }
    }

    override fun lazyLoadData() {
        // Fills the screen from stored data before registering the handler; one lambda serves all
        // nine views, and the when picks a branch by view identity.
        refreshUserInfo()
        setOnclick(
            mViewBind.q,
            mViewBind.o,
            mViewBind.x,
            mViewBind.w,
            mViewBind.t,
            mViewBind.v,
            mViewBind.s,
            mViewBind.u,
            mViewBind.H
        ) {
            when (it) {
                mViewBind.q -> {
                    // Opens the login dialog only when feature F is off and isAgreed is true;
                    // otherwise the tap just plays the sound after the when.
                    if (!AppConfig.isFeatureF() && isAgreed) showWxLoginDialog()
                }

                mViewBind.o -> {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    nav().navigateUp()
                }

                mViewBind.x -> {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    // x and w go to the same web destination with two string arguments each and
                    // differ only in the decoded values and the tracked event.
                    nav().navigateAction(
                        R.id.action_to_webFragment, Bundle().apply {
                            putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        }
                    )
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                    SoundPlayer.playSound(4)
                }

                mViewBind.w -> {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    nav().navigateAction(
                        R.id.action_to_webFragment, Bundle().apply {
                            putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        }
                    )
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                    SoundPlayer.playSound(4)
                }

                mViewBind.t -> {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    // t is one of the five views that are hidden when feature F is off until login
                    // info arrives.
                    nav().navigateAction(R.id.action_settingFragment_to_accountLogoutFragment)
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                    SoundPlayer.playSound(4)
                }

                mViewBind.v -> {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    nav().navigateAction(R.id.action_settingFragment_to_personalRecommendFragment)
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                    SoundPlayer.playSound(4)
                }

                mViewBind.s -> {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    nav().navigateAction(R.id.action_settingFragment_to_aboutUsFragment)
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                    SoundPlayer.playSound(4)
                }

                mViewBind.u -> {
                    nav().navigateAction(R.id.action_settingFragment_to_complaintFragment)
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                    SoundPlayer.playSound(4)
                }

                mViewBind.H -> {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    // Only confirming leaves this screen and selects the home tab; dismissing the
                    // dialog any other way keeps the user here.
                    UserLoginOutDialog(requireContext(), object : UserLoginOutDialog.BackCallback {
                        override fun onConfirm() {
                            nav().navigateUp()
                            appViewModel.tabSelect.value = Tab.HOME
                        }
                    }).show()
                    SoundPlayer.playSound(4)
                    // 埋点记录
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                }
            }
            // Runs after every branch, including a q tap that opened nothing.
            SoundPlayer.playSound(4)
        }

    }

    override fun onResume() {
        super.onResume()
        // 埋点记录
        AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
    }

    private fun loadAdConfig(adId: Int) {
        // A null config or an adId of 0 or less shows no ad; otherwise the ad is shown at the
        // config's adPlace.
        val adConfig = AdConfigManager.getInstance().getAdConfigForLocation(adId)
        if (adConfig != null) {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adConfig.adId)
            if (adConfig.adId > 0) {
                // The listener's callbacks are all empty, so ad load, error and click events
                // change nothing on this screen.
                AdHelper.showAd(activity, adConfig.adPlace, AdListener())
            }
        }
    }

    private fun showWxLoginDialog() {
        // Dismisses any earlier dialog before creating a new one, so at most one dialog is
        // tracked; the callback maps WeChat to type 2 and Alipay to type 1.
        wxLoginDialog?.dismiss()
        wxLoginDialog = WxLoginDialog(requireContext(), object : WxLoginDialog.LoginCallback {
            override fun onWechatLogin() {
                selectLoginType(2)
            }

            override fun onAlipayLogin() {
                selectLoginType(1)
            }
        })
        wxLoginDialog?.show()
    }

    private fun selectLoginType(type: Int) {
        // 1 means Alipay; any other value, not just 2, takes the WeChat branch.
        if (type == 1) {
            //说明是支付宝登录
            userInfoViewModel.aliSignature().observe(this) { aliSignBean ->
                // 调用支付宝授权方法
                AlipayAuthHelper.authenticate(
                    requireActivity(),
                    aliSignBean.url,
                    object : AlipayAuthHelper.AuthCallback {
                        // Dismisses the dialog, binds the auth code only when the stored flag is
                        // false, then requests RTA info whether or not the bind ran.
                        override fun onSuccess(isSuccess: Boolean, result: PayResult?) {
                            if (wxLoginDialog != null) {
                                wxLoginDialog?.dismiss()
                            }
                            if (!KeyValueStore.getBoolean(StringDecoder.decode("", ""))) {
                                loginViewModel.bindAlipay(result?.authCode.toString(), 0)
                            }
                            requestRtaWithUser(StringDecoder.decode("", ""))
                        }

                        // Sends one of two events, chosen by whether errorCode contains a decoded
                        // marker; both carry the same one-key parameter map.
                        override fun onFailure(errorCode: String?, errorMessage: String?) {
                            rtaParams.clear()
                            rtaParams[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                            if (errorCode!!.contains(StringDecoder.decode("", ""))) {
                                AnalyticsUtil.trackEventWithParams(
                                    StringDecoder.decode("", ""),
                                    rtaParams
                                )
                            } else {
                                AnalyticsUtil.trackEventWithParams(
                                    StringDecoder.decode("", ""),
                                    rtaParams
                                )
                            }
                        }
                    })
            }
        } else {
            // The flags are set before launching WeChat because the result comes back later
            // through wxLoginResult, which binds only while pendingWxLogin is true.
            pendingWxLogin = true
            pendingBind = false
            WxLoginUtils.loginWeChat(requireActivity())
        }
    }

    private fun requestRtaWithUser(userId: String) {
        // Tracks the start of the request; on success, two parameterised events are sent from the
        // same map, the second after one more key is set.
        AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
        configViewModel.getRtaInfo(object : RequestConfigViewModel.RtaInfoListener {
            override fun onSuccess(rtaBean: RtaBean?) {
                rtaParams.clear()
                rtaParams[StringDecoder.decode("", "")] = userId
                rtaParams[StringDecoder.decode("", "")] = rtaBean?.rtaStatus.toString()
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    rtaParams
                )
                rtaParams[StringDecoder.decode("", "")] = rtaBean?.rtaStatus.toString()
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), rtaParams)
            }

            override fun onFailed(error: String) {
                // On failure, only a single event without parameters is tracked.
                AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
            }
        })
    }

    fun refreshUserInfo() {
        // Public because the userLoginInfo observer calls it as well as lazyLoadData; a missing
        // stored object leaves the nickname empty and shows the default avatar.
        val userInfo = KeyValueStore.getObjectByClass(StringDecoder.decode("", ""), UserInfoVo22::class.java)
        // Glide runs only while attached to an activity; the avatar is sized to 130x130 and
        // cropped to a circle, and RESOURCE caching stores that transformed result.
        activity?.let {
            Glide.with(it)
                .load(userInfo?.headImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(130, 130)
                .error(R.drawable.wx_default_head_view)
                .placeholder(R.drawable.wx_default_head_view)
                .transform(CircleTransform())
                .into(mViewBind.p)
        }
        mViewBind.L.text = userInfo?.nickName
        // The phone argument picks the data source: when it is absent or empty, counters come from
        // KeyValueStore (0 if unset), loginStateFlag is raised and fresh answer data is requested;
        // otherwise all three counters come from the arguments.
        val phone = arguments?.getString(StringDecoder.decode("", ""))
        mViewBind.I.text = phone
        if (phone == null || phone == "") {
            mViewBind.J.text = KeyValueStore.getIntOr(StringDecoder.decode("", ""), 0).toString()
            mViewBind.C.text = KeyValueStore.getIntOr(StringDecoder.decode("", ""), 0).toString()
            mViewBind.E.text = KeyValueStore.getIntOr(StringDecoder.decode("", ""), 0).toString()
            mViewBind.I.text = KeyValueStore.getString(StringDecoder.decode("", ""))
            appViewModel.loginStateFlag.value = true
            homeViewModel.getAnswerWithdrawConfig(true)
        } else {
            // A missing argument key yields 0 through getInt's default.
            mViewBind.J.text = arguments?.getInt(StringDecoder.decode("", ""), 0).toString()
            mViewBind.C.text = arguments?.getInt(StringDecoder.decode("", ""), 0).toString()
            mViewBind.E.text = arguments?.getInt(StringDecoder.decode("", ""), 0).toString()
        }
    }

    /**
     * Every callback is empty, so it exists only to satisfy AdHelper.showAd's listener parameter.
     */
    private class AdListener : AdHelper.AdEventListener {
        override fun onLoaded(ecpm: EcpmBean, isRewardedAd: Boolean) {
        }

        override fun onEcpmReady(ecpm: EcpmBean) {

        }

        override fun onDismissed() {
        }

        override fun onError(message: String) {

        }

        override fun onClick() {

        }
    }
}
