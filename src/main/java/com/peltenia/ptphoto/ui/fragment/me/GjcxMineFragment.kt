/*
 * Shows the personal-center screen: createObserver registers observers on two view models and then
 * starts the account and activity-rule requests, and each emission fills a text view. initView
 * sets static text and wires click handlers that navigate to other destinations or open the
 * collected bus line list. One handler counts taps within a time window before it opens the about
 * page. lazyLoadData sends one analytics event.
 */
package com.peltenia.ptphoto.ui.fragment.me

import android.os.Bundle
import androidx.collection.arrayMapOf
import androidx.fragment.app.viewModels
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.ActivityRuleBean
import com.peltenia.ptphoto.data.model.bean.CommonUserInfo
import com.peltenia.ptphoto.databinding.FragmentGjcxMineBinding
import com.peltenia.ptphoto.ui.activity.BusLineCollectListActivity
import com.peltenia.ptphoto.ui.widget.dialog.OpenAboutMySettingDialog
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.viewmodel.request.RequestUserInfoModel
import com.peltenia.ptphoto.viewmodel.request.RequestWifiViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import kotlin.math.abs

/**
 * 个人中心
 */
class GjcxMineFragment : BaseFragment1<BaseViewModel, FragmentGjcxMineBinding>() {

    /**
     * 请求用户信息模型
     */
    private val userInfoModel: RequestUserInfoModel by viewModels()
    private val wifiViewModel: RequestWifiViewModel by viewModels()

    /**
     * Taps counted in the current window; reset to 1 when a window starts and to 0 after
     * navigating.
     */
    private var clickCount = 0
    /**
     * Start time of the current tap window, not the time of the latest tap, since only a reset
     * updates it.
     */
    private var lastClickTime = 0L


    override fun createObserver() {
        super.createObserver()
        wifiViewModel.activityRuleLiveData.observe(this) {
            showActivityRule(it)

        }
        userInfoModel.userInfoLiveData.observe(this) {
            handleUserInfo(it)
        }
        // Both requests start after the observers are registered, so the handlers above receive
        // their results.
        userInfoModel.getUserAccountInfo()
       wifiViewModel. getActivityRule(StringDecoder.decode("", ""))
    }

    /**
     * 显示第一条活动规则
     */
    private fun showActivityRule(data: ActivityRuleBean?) {
        // Only the first rule is shown; null data, a null list or an empty list leave the text
        // unchanged.
        data?.activityRuleConfigVOList?.takeIf { it.isNotEmpty() }?.let {
            mViewBind.D.text = StringDecoder.decode("", "") + it[0].ruleContent
        }
    }

    private fun handleUserInfo(data: CommonUserInfo?) {
        // The user info content is not read; any non-null emission only triggers reloading the
        // stored name.
        data?.let { updateUserName() }
    }

    private fun updateUserName() {
        val stringOr = KeyValueStore.getString(StringDecoder.decode("", ""), "") as String
        // An empty stored value leaves the current text unchanged.
        if (stringOr.isNotEmpty()) mViewBind.E.text = StringDecoder.decode("", "") + stringOr
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.F.text = StringDecoder.decode("", "")
        setOnclickNoRepeat(mViewBind.x) { nav().navigateAction(R.id.action_settingFragment_to_personalRecommendFragment) }
        setOnclickNoRepeat(mViewBind.w) { nav().navigateAction(R.id.action_mainfragment_to_complaintFragment) }
        setOnclickNoRepeat(mViewBind.A) { nav().navigateAction(R.id.action_to_webFragment, Bundle().apply {
            putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }) }
        setOnclickNoRepeat(mViewBind.z) { nav().navigateAction(R.id.action_to_webFragment, Bundle().apply {
            putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }) }
        setOnclickNoRepeat(mViewBind.v) {
            BusLineCollectListActivity.start()
        }
        // 5 秒内连续点击 5 次进入关于页面
        setOnclickNoRepeat(mViewBind.B) {
            val currentTime = System.currentTimeMillis()

            // abs also resets on a backward clock jump of more than 5000 ms. Example: taps at 0,
            // 1000, 2000, 3000 and 4000 ms give counts 1 to 5 and navigate on the fifth; a tap at
            // 6000 ms after one at 0 restarts at 1.
            if (abs(currentTime - lastClickTime) > 5000) {
                clickCount = 1
                lastClickTime = currentTime
            } else {
                clickCount++
            }

            if (clickCount < 5) return@setOnclickNoRepeat

            // Resetting means another five taps are needed to navigate again.
            clickCount = 0;
            nav().navigateAction(R.id.action_settingFragment_to_aboutUsFragment)
        }
    }


    /**
     * Built on first access, which needs an attached context; its callback navigates to the about
     * page only on a true result.
     */
    private val openAboutMySettingDialog by lazy {
        OpenAboutMySettingDialog(requireContext(),
            object : OpenAboutMySettingDialog.ResultCallback {
                override fun onResult(isTrue: Boolean) {
                    if (isTrue) {
                        nav().navigateAction(R.id.action_settingFragment_to_aboutUsFragment)
                    }
                }
            })
    }

    override fun lazyLoadData() {
        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(Pair(StringDecoder.decode("", ""), StringDecoder.decode("", ""))))
    }
}
