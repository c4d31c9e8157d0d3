/*
 * Hosts the app's main screen. The companion `launch` entry starts either the new-user guide
 * activity or this activity, and passes tab type and tab position extras to it. On creation, the
 * activity installs a back handler that pops the navigation stack or raises the app-wide
 * back-pressed signal. It also applies the intent's tab extras to the main ViewPager2. When the ad
 * config's attribute source is positive, it initializes the risk SDK and later fetches and stores
 * a device fingerprint. The companion also holds an ad config and a timestamp, which `onResume`
 * uses to show an ad shortly after the user returns from a result page.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2

import cn.tongdun.mobrisk.TDRisk

import com.xzy.gjcxfwzs.R as XzyR
import com.yoyo.common.interfaces.WakeSplashActivity
import com.peltenia.ptphoto.R
import com.peltenia.ptphoto.app.appState
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.util.SoundPlayer
import com.peltenia.ptphoto.risk.init.RiskSdkInitializer
import com.peltenia.ptphoto.data.model.bean.AdConfigBean
import com.peltenia.ptphoto.data.model.bean.TabConfig
import com.peltenia.ptphoto.databinding.ActivityMainBinding
import com.peltenia.ptphoto.utils.AdConfigManager
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.RxTimers
import com.peltenia.ptphoto.viewmodel.request.RequestHomeViewModel
import com.peltenia.ptphoto.viewmodel.state.MainViewModel
import com.peltenia.ptphoto.viewmodel.state.NavNewGuideViewModel

import com.blankj.utilcode.util.LogUtils

import me.hgj.jetpackmvvm.network.manager.NetState

import kotlin.math.abs

/**
 * 主Activity
 */
class MainActivity : BaseActivity1<MainViewModel, ActivityMainBinding>() ,WakeSplashActivity{

    private val tag = javaClass.simpleName
    private val requestHomeViewModel = RequestHomeViewModel()

    var exitTime: Long = 0

    companion object {
        // 结果页返回时待展示的广告配置及点击返回的时间
        private var resultPageBackAdConfig: AdConfigBean? = null
        /**
         * Both fields live in the companion, so they are shared by every MainActivity instance.
         * `onResume` reads them and clears the config once it has been shown.
         */
        private var lastResultPageClickBackTime: Long = 0

        /**
         * 获取并保存设备指纹
         */
        private fun requestBlackBox(aLong: Long?) {
            // TDRisk delivers the fingerprint string through a callback, which hands it straight
            // to `saveBlackBox` for filtering and storage.
            TDRisk.getBlackBox { s ->
                saveBlackBox(s)
            }
        }

        /**
         * An empty result is dropped. A value shorter than 512 characters is stored in
         * KeyValueStore. A longer one, for example 600 characters, is not stored and is only
         * reported as an analytics event.
         */
        private fun saveBlackBox(callback: String) {
            LogUtils.i(com.peltenia.ptphoto.StringDecoder.decode("", ""), com.peltenia.ptphoto.StringDecoder.decode("", "") + callback)
            if (!TextUtils.isEmpty(callback)) {
                if (callback.length < 512) {
                    KeyValueStore.putString(
                        com.peltenia.ptphoto.StringDecoder.decode("", ""),
                        callback
                    )
                } else {
                    AnalyticsUtil.trackEvent(com.peltenia.ptphoto.StringDecoder.decode("", ""))
                }
            }
        }

        /**
         * 判断是否需要显示新手引导（引导步骤在 0..3 之间时显示）
         */
        private fun shouldShowNewGuide(): Boolean {
            // 如果不允许广告，直接显示主页
            if (!AppConfig.isAdAllowed()) {
                // With ads disallowed, the guide is skipped and `launch` goes straight to
                // MainActivity.
                return false
            }

            // A new NavNewGuideViewModel is built here only to read the saved guide step. Steps 0
            // through 3 inclusive show the guide, so step 2 returns true while step 4 or -1
            // returns false.
            val newGuideViewModel = NavNewGuideViewModel()
            val currentStep = newGuideViewModel.getCurrentGuideStep()
            LogUtils.d(com.peltenia.ptphoto.StringDecoder.decode("", "") + currentStep)

            if (currentStep in 0..3) {
                return true
            }
            LogUtils.d(com.peltenia.ptphoto.StringDecoder.decode("", "") + currentStep + com.peltenia.ptphoto.StringDecoder.decode("", ""))
            return false
        }

        /**
         * 启动方法
         */
        fun launch(context: Context, tabType: Int, tabPosition: Int) {
            // Every target gets FLAG_ACTIVITY_NEW_TASK so that a non-Activity context can start
            // it. Any exception while checking the guide step or starting the guide falls back to
            // starting MainActivity with the same two extras.
            try {
                if (shouldShowNewGuide()) {
                    LogUtils.d(com.peltenia.ptphoto.StringDecoder.decode("", ""))
                    // Inside `apply`, `this` is the class object, which `Intent(context, this)`
                    // uses as the target component.
                    NavNewGuideBActivity::class.java.apply {
                        Intent(context, this).run {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                putExtra(com.peltenia.ptphoto.StringDecoder.decode("", ""), tabType)
                                putExtra(com.peltenia.ptphoto.StringDecoder.decode("", ""), tabPosition)
                                context.startActivity(this)
                        }
                    }
                } else {
                    LogUtils.d(com.peltenia.ptphoto.StringDecoder.decode("", ""))
                    MainActivity::class.java.apply {
                        Intent(context, this).run {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            putExtra(com.peltenia.ptphoto.StringDecoder.decode("", ""), tabType)
                            putExtra(com.peltenia.ptphoto.StringDecoder.decode("", ""), tabPosition)
                            context.startActivity(this)
                        }
                    }
                }
            } catch (e: Exception) {
                MainActivity::class.java.apply {
                    Intent(context, this).run {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra(com.peltenia.ptphoto.StringDecoder.decode("", ""), tabType)
                        putExtra(com.peltenia.ptphoto.StringDecoder.decode("", ""), tabPosition)
                        context.startActivity(this)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 处理返回键
        onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            // If the nav host shows any destination other than MainFragment, back pops one level.
            // At MainFragment, or with no current destination, the activity does not finish
            // itself; it sets `backPressedSignal` to true for its observers.
            override fun handleOnBackPressed() {
                val navController = Navigation.findNavController(this@MainActivity, XzyR.id.host_fragment)
                if (navController.currentDestination != null && navController.currentDestination!!.id != XzyR.id.MainFragment) {
                    navController.navigateUp()
                } else {
                    // 触发返回键信号
                    appState().backPressedSignal.value = true
                }
            }
        })

        // Hands this activity to AdHelper before any ad can be shown from here.
        AdHelper.setActivityRef(this)
        // Tab extras from the creating intent are applied here; intents delivered later are
        // applied in `onNewIntent`.
        handleTabIntent(intent)
        // Risk SDK setup and the fingerprint request run only when `attributeSource` is positive.
        // The fingerprint is fetched when `RxTimers.timer(3000)` emits after init, not
        // immediately.
        if (AdConfigManager.getInstance().attributeSource > 0) {
            RiskSdkInitializer.init(this)
            RxTimers.timer(3000).subscribe { aLong -> requestBlackBox(aLong) }
        }

    }

    override fun createObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.i(com.peltenia.ptphoto.StringDecoder.decode("", ""), com.peltenia.ptphoto.StringDecoder.decode("", ""))
    }

    override fun onNetworkStateChanged(netState: NetState) {
        super.onNetworkStateChanged(netState)
    }

    /**
     * Sound setup runs again on every start. A failure is only logged, so the activity still
     * starts.
     */
    override fun onStart() {
        super.onStart()
        try {
            SoundPlayer.initSounds()
        } catch (e: Exception) {
            LogUtils.i(com.peltenia.ptphoto.StringDecoder.decode("", ""), com.peltenia.ptphoto.StringDecoder.decode("", ""))
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.i(com.peltenia.ptphoto.StringDecoder.decode("", ""), com.peltenia.ptphoto.StringDecoder.decode("", "") + resultPageBackAdConfig + com.peltenia.ptphoto.StringDecoder.decode("", "") + lastResultPageClickBackTime)

        // The stored ad shows only if a config is set and the back-press time is within 2000 of
        // the current time in either direction, since `abs` is used. For example, back at 10000
        // and resume at 11500 shows the ad, while resume at 12500 does not. The config is cleared
        // only after showing, so it shows at most once.
        if (resultPageBackAdConfig != null && abs(System.currentTimeMillis() - lastResultPageClickBackTime) < 2000) {
            showResultPageAd(resultPageBackAdConfig)
            resultPageBackAdConfig = null
        }
    }

    override fun onNewIntent(intent: Intent) {
        LogUtils.i(com.peltenia.ptphoto.StringDecoder.decode("", ""), com.peltenia.ptphoto.StringDecoder.decode("", ""))
        super.onNewIntent(intent)
        // Runs when an existing instance receives a new launch intent, so its tab extras move the
        // pager again.
        handleTabIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 显示结果页返回广告
     */
    private fun showResultPageAd(adConfig: AdConfigBean?) {
        // Nothing is shown while the activity is finishing or when no config is stored.
        if (isFinishing || adConfig == null) {
            return
        }
        AdHelper.showAdForBean(this, adConfig, null)
    }

    /**
     * 跳转到指定 Tab
     * @param tabType Tab 类型 (1-8)
     * @param tabPosition Tab 位置
     */
    private fun selectTab(tabType: Int, tabPosition: Int) {
        // If no TabConfig is saved, the pager is left unchanged. Types 1 through 8 map to the
        // index of the first configured tab with that type, and any other type jumps to index 0.
        // The pager is looked up by id with a safe call, so a missing view is skipped, and the
        // switch is made without animation.
        val tabConfig = KeyValueStore.getObjectByClass(
            com.peltenia.ptphoto.StringDecoder.decode("", ""),
            TabConfig::class.java
        )
        if (tabConfig != null) {
            when (tabType) {
                1 -> findViewById<ViewPager2?>(R.id.mainViewpager)?.setCurrentItem(
                    findTabIndex(tabConfig, 1),
                    false
                )

                2 -> findViewById<ViewPager2?>(R.id.mainViewpager)?.setCurrentItem(
                    findTabIndex(tabConfig, 2),
                    false
                )

                3 -> findViewById<ViewPager2?>(R.id.mainViewpager)?.setCurrentItem(
                    findTabIndex(tabConfig, 3),
                    false
                )

                4 -> findViewById<ViewPager2?>(R.id.mainViewpager)?.setCurrentItem(
                    findTabIndex(tabConfig, 4),
                    false
                )

                5 -> findViewById<ViewPager2?>(R.id.mainViewpager)?.setCurrentItem(
                    findTabIndex(tabConfig, 5),
                    false
                )

                6 -> findViewById<ViewPager2?>(R.id.mainViewpager)?.setCurrentItem(
                    findTabIndex(tabConfig, 6),
                    false
                )

                7 -> findViewById<ViewPager2?>(R.id.mainViewpager)?.setCurrentItem(
                    findTabIndex(tabConfig, 7),
                    false
                )

                8 -> findViewById<ViewPager2?>(R.id.mainViewpager)?.setCurrentItem(
                    findTabIndex(tabConfig, 8),
                    false
                )

                else -> findViewById<ViewPager2?>(R.id.mainViewpager)?.setCurrentItem(0, false)
            }
        }
    }

    /**
     * 查找指定 Tab 类型的配置索引
     * @param tabConfig Tab 配置
     * @param tabType 要查找的 Tab 类型
     * @return Tab 索引，未找到返回 0
     */
    private fun findTabIndex(tabConfig: TabConfig, tabType: Int): Int {
        // The linear scan returns the first match, so duplicate types resolve to the earliest
        // index. For example, types [3, 1, 1] with tabType 1 give index 1. An absent type gives 0,
        // which is indistinguishable from the first tab.
        for (i in tabConfig.tabConfig.indices) {
            if (tabType == tabConfig.tabConfig[i].tabType) {
                return i
            }
        }
        return 0 // 默认返回第一个 Tab
    }

    private fun handleTabIntent(intent: Intent) {
        val tabType = intent.getIntExtra(com.peltenia.ptphoto.StringDecoder.decode("", ""), 0)
        // A missing or non-positive tab type leaves the current tab untouched. Only type 1 reads a
        // position extra; every other type uses position 0.
        if (tabType <= 0) return

        val tabPosition = when (tabType) {
            1 -> intent.getIntExtra(com.peltenia.ptphoto.StringDecoder.decode("", ""), 0)
            else -> 0
        }

        selectTab(tabType, tabPosition)
    }

}
