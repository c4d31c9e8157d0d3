/*
 * Drives a settings screen that shows the stored profile and answer counts, routes taps to other
 * screens, and runs WeChat and Alipay login binding. Login starts from getWxLoginDialog: the
 * Alipay path finishes inside alipaySign's callback, while the WeChat path finishes later, when
 * createObserver's wxCodeEvent observer receives a code while awaitingWxLogin is set.
 * refreshUserInfo fills the views from KeyValueStore, then asks the home view model for fresh
 * answer data. The answerWithdrawData observer writes those counts back to the store and the
 * views, so the next refresh starts from them. paramMap is scratch state shared by every analytics
 * call that sends parameters.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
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
import com.peltenia.ptphoto.databinding.FragmentSettingApprovalBinding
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
import com.xzy.gjcxfwzs.R
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclick

class SettingApprovalFragment : BaseFragment1<SettingViewModel, FragmentSettingApprovalBinding>() {
    /**
     * Reused by the Alipay failure handler and reportRta. Each clears it before filling it, so
     * entries from one call do not reach the next.
     */
    private val paramMap: MutableMap<String, String> = mutableMapOf<String, String>()

    /**
     * Each request view model is scoped to this fragment and created on first access through the
     * private getters below.
     */
    private val userInfoVmLazy by viewModels<RequestUserInfoModel>()
    private val configVmLazy by viewModels<RequestConfigViewModel>()
    private val homeVmLazy by viewModels<RequestHomeViewModel>()
    private val loginVmLazy by viewModels<RequestLoginViewModel>()

    /**
     * Passed to bindWx and reset right after. Only the WeChat button handler and the code observer
     * write it, and both set it to false.
     */
    private var loginFlag = false
    private var wxLoginDialog: WxLoginDialog? = null
    /**
     * Set when the user picks WeChat. The code observer binds only while this is true, so a code
     * that arrives without a pending request here is not bound. It is cleared after one bind, so a
     * repeated delivery does not bind twice.
     */
    private var awaitingWxLogin = false

    /**
     * Dismisses any dialog still showing before building a new one, so repeated taps do not stack
     * dialogs. The field keeps the newest dialog so the Alipay success path and the code observer
     * can close it.
     */
    private fun getWxLoginDialog() {
        //构建对话框
        if (wxLoginDialog != null) {
            wxLoginDialog?.dismiss()
        }
        wxLoginDialog = WxLoginDialog(requireContext(), object : WxLoginDialog.LoginCallback {
            override fun onAlipayLogin() {
                alipaySign()
            }

            override fun onWechatLogin() {
                // Both flags are set before WeChat opens, because the resulting code returns
                // asynchronously through the app view model's wxCodeEvent.
                awaitingWxLogin = true
                loginFlag = false
                WxLoginUtils.loginWeChat(requireActivity())
            }
        })
        wxLoginDialog?.show()
    }

    /**
     * Requests signature data, then passes its url to AlipayAuthHelper. Each call adds a new
     * observer on the returned LiveData.
     */
    private fun alipaySign() {
        // 获取阿里签名
        getUserInfoViewModel().aliSignature()
            .observe(this) { data ->
                AlipayAuthHelper.authenticate(
                    requireActivity(), data.url,
                    object : AlipayAuthHelper.AuthCallback {
                        override fun onSuccess(auth: Boolean, result: PayResult?) {
                            wxLoginDialog?.dismiss()
                            // The bind is skipped when this stored boolean is true. The RTA report
                            // below runs either way.
                            if (!KeyValueStore.getBoolean(StringDecoder.decode("", ""))) {
                                getLoginViewModel().bindAlipay(result?.authCode.toString(), 0)
                            }
                            reportRta(StringDecoder.decode("", ""))
                        }

                        override fun onFailure(s: String, memo: String) {
                            paramMap.clear()
                            paramMap[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                            // Chooses between two event names depending on whether the failure
                            // text contains a given substring. Both events send the same one-entry
                            // map.
                            if (s.contains(StringDecoder.decode("", ""))) {
                                AnalyticsUtil.trackEventWithParams(
                                    StringDecoder.decode("", ""),
                                    paramMap
                                )
                            } else {
                                AnalyticsUtil.trackEventWithParams(
                                    StringDecoder.decode("", ""),
                                    paramMap
                                )
                            }
                        }
                    }
                )
            }
    }

    /**
     * Registers four observers: WeChat code, login info, home refresh, and answer data. The answer
     * data they write is requested by refreshUserInfo and by the home refresh event.
     */
    override fun createObserver() {
        super.createObserver()
        appViewModel().wxCodeEvent().observeInFragment(this) { wxCode ->
            if (TextUtils.isEmpty(wxCode)) {
                return@observeInFragment
            }
            // The dialog is dismissed for any non-empty code, even when no bind follows.
            wxLoginDialog?.dismiss()
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + wxCode)
            if (awaitingWxLogin &&
                !KeyValueStore.getBoolean(StringDecoder.decode("", ""))
            ) {
                getLoginViewModel().bindWx(wxCode,loginFlag)
                loginFlag = false
                awaitingWxLogin = false
            }
        }

        // Shows the three views that initView hides for logged-out users. It stores both counters
        // before calling refreshUserInfo, which reads them back from the store.
        appViewModel().userLoginInfoEvent().observeInFragment(this) { dataBean ->
            mViewBind.D.visibility = View.VISIBLE
            mViewBind.q.visibility = View.VISIBLE
            mViewBind.r.visibility = View.VISIBLE
            KeyValueStore.putInt(StringDecoder.decode("", ""), dataBean.userRightAnswer)
            KeyValueStore.putInt(StringDecoder.decode("", ""), dataBean.userTotalAnswer)
            refreshUserInfo()
        }

        appViewModel().homeRefreshEvent().observeInFragment(this) {
            // The `true` argument is the same one refreshUserInfo passes, and the result also
            // arrives through answerWithdrawData.
            getHomeViewModel().getAnswerWithdrawConfig(true)
        }

        // Bound to viewLifecycleOwner, so it stops with the view. Because it writes the store as
        // well as y and A, a later refreshUserInfo shows the same numbers before the next fetch
        // returns.
        getHomeViewModel().answerWithdrawData.observe(viewLifecycleOwner) { data ->
            KeyValueStore.putInt(StringDecoder.decode("", ""), data.userRightAnswer)
            KeyValueStore.putInt(StringDecoder.decode("", ""), data.userTotalAnswer)
            mViewBind.y.text = "${data.userRightAnswer}"
            mViewBind.A.text = "${data.userTotalAnswer}"
        }
    }

    /**
     * Reads the stored UserInfoVo22 object. If it is null, every field read through `?.` yields
     * null, so the default avatar and default name are shown.
     */
    fun refreshUserInfo() {
        val dataBean = KeyValueStore.getObjectByClass(
            StringDecoder.decode("", ""),
            UserInfoVo22::class.java
        )
        //加载头像head view
        activity?.let {
            // Skipped when the fragment has no activity. The image is resized to 130×130 and
            // cropped by CircleTransform. RESOURCE caching stores the decoded, transformed result.
            // Placeholder and error use the same drawable, so a missing or failing URL looks the
            // same as loading.
            Glide.with(it)
                .load(dataBean?.headImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(130, 130)
                .error(R.drawable.wx_default_head_view)
                .placeholder(R.drawable.wx_default_head_view)
                .transform(CircleTransform())
                .into(mViewBind.o)
        }
        //用户名称
        if (!TextUtils.isEmpty(dataBean?.nickName)) {
            mViewBind.H.text = dataBean?.nickName
        } else {
            // Used when the nickname is null or "".
            mViewBind.H.text = StringDecoder.decode("", "")
        }

        val argumentText = arguments?.getString(StringDecoder.decode("", ""))
        mViewBind.E.text = argumentText

        // Each counter defaults to 0 when its key is absent. For example, a fresh install shows
        // "0" for all three until answer data arrives.
        mViewBind.F.text = KeyValueStore.getIntOr(StringDecoder.decode("", ""), 0).toString()
        mViewBind.y.text = KeyValueStore.getIntOr(StringDecoder.decode("", ""), 0).toString()
        mViewBind.A.text = KeyValueStore.getIntOr(StringDecoder.decode("", ""), 0).toString()
        mViewBind.E.text = KeyValueStore.getString(StringDecoder.decode("", ""))

        // y and A are overwritten again once this fetch returns through the answerWithdrawData
        // observer.
        getHomeViewModel().getAnswerWithdrawConfig(true)
        // Sets the app-wide refresh flag every time the profile is redrawn.
        appViewModel().refreshFlagEvent().value = true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Hidden until userLoginInfoEvent fires; that observer sets them back to VISIBLE.
        if (!AppConfig.isLoggedIn()) {
            mViewBind.D.setVisibility(View.GONE)
            mViewBind.q.setVisibility(View.GONE)
            mViewBind.r.setVisibility(View.GONE)
        }
        showAd(35)
        // w is hidden when either review mode or simple mode is on, and shown otherwise.
        if (AppConfig.isReviewMode() || AppConfig.isSimpleMode()) {
            mViewBind.w.visibility = View.GONE
        } else {
            mViewBind.w.visibility = View.VISIBLE
        }
    }

    /**
     * Draws the profile first, then wires all eight click targets to one handler.
     */
    override fun lazyLoadData() {

        refreshUserInfo()

        setOnclick(
            mViewBind.o,
            mViewBind.v,
            mViewBind.u,
            mViewBind.q,
            mViewBind.t,
            mViewBind.p,
            mViewBind.s,
            mViewBind.D,
        ) {
            // The tapped view is matched by equality against each bound view.
            when (it) {
                mViewBind.o -> {
                    // When already logged in, this branch does nothing.
                    if (!AppConfig.isLoggedIn()) {
                        getWxLoginDialog()
                    }
                }

                mViewBind.v -> {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    // This branch and the u branch both open the web fragment with two string
                    // arguments. They differ only in the decoded values passed.
                    nav().navigateAction(
                        R.id.action_to_webFragment, Bundle().apply {
                            putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        },
                    )
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                    SoundPlayer.playSound(4)
                }

                mViewBind.u -> {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    nav().navigateAction(
                        R.id.action_to_webFragment, Bundle().apply {
                            putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        },
                    )
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                    SoundPlayer.playSound(4)
                }

                mViewBind.q -> {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    nav().navigateAction(R.id.action_settingFragment_to_accountLogoutFragment)
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                    SoundPlayer.playSound(4)
                }

                mViewBind.t -> {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    nav().navigateAction(R.id.action_settingFragment_to_personalRecommendFragment)
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                    SoundPlayer.playSound(4)
                }

                mViewBind.p -> {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    nav().navigateAction(R.id.action_settingFragment_to_aboutUsFragment)
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                    SoundPlayer.playSound(4)
                }

                mViewBind.s -> {
                    nav().navigateAction(R.id.action_settingFragment_to_complaintFragment)
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                    SoundPlayer.playSound(4)
                }

                mViewBind.D -> {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    // Confirming navigates up and switches the shared tab event to HOME. No stored
                    // login state is changed in this method.
                    requireContext().let { it1 ->
                        UserLoginOutDialog(
                            it1,
                            object : UserLoginOutDialog.BackCallback {
                                override fun onConfirm() {
                                    nav().navigateUp()
                                    appViewModel().tabEvent().value = Tab.HOME
                                }
                            },
                        )
                    }.show()
                    SoundPlayer.playSound(4)
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                }
            }
            // Runs after the `when`, whichever view was tapped.
            SoundPlayer.playSound(4)
        }
    }

    private fun showAd(location: Int) {
        val adInfo = AdConfigManager.getInstance().getAdConfigForLocation(location)
        // Shows an ad only when a config exists for the location and its adId is positive. A null
        // config or an adId of 0 shows nothing.
        if (adInfo != null && adInfo.adId > 0) {
            AdHelper.showAd(activity, adInfo.adPlace, object : AdHelper.AdEventListener {
                override fun onLoaded(ecpmBean: EcpmBean, paySuccess: Boolean) {
                }

                override fun onError(s: String?) {
                }

                override fun onClick() {
                }

                override fun onDismissed() {
                }

                override fun onEcpmReady(ecpmBean: EcpmBean) {
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not only the first display.
        AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }


    private fun getConfigViewModel(): RequestConfigViewModel {
        return configVmLazy
    }

    private fun getHomeViewModel(): RequestHomeViewModel {
        return homeVmLazy
    }

    private fun getLoginViewModel(): RequestLoginViewModel {
        return loginVmLazy
    }

    private fun getUserInfoViewModel(): RequestUserInfoModel {
        return userInfoVmLazy
    }

    /**
     * Tracks a start event before requesting RTA info. On success it sends two events from
     * paramMap. The second is sent after one more assignment, so it carries whatever the first
     * left in the map plus that value. With a null dataBean, `dataBean?.rtaStatus.toString()`
     * yields the text "null".
     */
    private fun reportRta(status: String) {
        AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
        getConfigViewModel().getRtaInfo(object : RequestConfigViewModel.RtaInfoListener {
            override fun onSuccess(dataBean: RtaBean?) {
                paramMap.clear()
                paramMap[StringDecoder.decode("", "")] = status
                paramMap[StringDecoder.decode("", "")] = dataBean?.rtaStatus.toString()
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), paramMap)
                paramMap[StringDecoder.decode("", "")] = dataBean?.rtaStatus.toString()
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), paramMap)
            }

            override fun onFailed(s: String) {
                // On failure only a single event without parameters is sent, and paramMap is left
                // as it was.
                AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
            }
        })
    }
}
