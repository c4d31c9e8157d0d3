/*
 * Runs the app's launch screen: it holds first use behind a license-agreement dialog, shows a
 * progress bar, may log in as a visitor, requests a splash ad and then opens MainActivity.
 * onCreate reads launch extras and subscribes to app-wide login LiveData, then calls
 * showUserLicenseDialog. That call starts either proceedAfterAgreement on first consent or
 * checkAdAndEnter once consent exists. Both ad paths reach loadSplashAd, whose callbacks may chain
 * into loadSecondSplashAd and usually end in loadConfigAndEnter, which waits for the tab config
 * before launching the main screen. Shared state lives in KeyValueStore flags and in guard fields
 * such as adLoading, secondAdLoading and loginRetrying, which stop repeated callbacks from
 * starting the same request twice.
 */
package com.peltenia.ptphoto.ui.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.elvetor.ad.bean.RequestAdInfo
import com.elvetor.ad.bean.SdkInfo
import com.elvetor.ad.interfaces.SplashAdListener
import com.elvetor.ad.main.IAdFactory
import com.elvetor.ad.main.PermissionSettings
import com.elvetor.ad.main.YyAdManager
import com.elvetor.ad.utils.StringUtil
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.util.SoundPlayer
import com.peltenia.ptphoto.app.util.WxLoginUtils
import com.peltenia.ptphoto.commonfunction.antifraud.RepeatedClickMonitor
import com.peltenia.ptphoto.commonfunction.antifraud.RiskControlManager
import com.peltenia.ptphoto.commonfunction.attribution.AdAttributionReporter
import com.peltenia.ptphoto.commonfunction.notification.NotificationNewUtils
import com.peltenia.ptphoto.data.model.bean.AdConfigBean
import com.peltenia.ptphoto.data.model.bean.AliSignBean
import com.peltenia.ptphoto.data.model.bean.PayResult
import com.peltenia.ptphoto.data.model.bean.UserInfoVo22
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.widget.SplashHorizontalProgressBar
import com.peltenia.ptphoto.ui.widget.dialog.ConfirmDialog
import com.peltenia.ptphoto.ui.widget.dialog.NetErrorDialog
import com.peltenia.ptphoto.ui.widget.dialog.WxLoginFullScreenDialog
import com.peltenia.ptphoto.utils.AdConfigManager
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AlipayAuthHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.HomePress
import com.peltenia.ptphoto.utils.RxTimers
import com.peltenia.ptphoto.utils.SpanAgreementBuilder
import com.peltenia.ptphoto.viewmodel.request.RequestConfigViewModel
import com.peltenia.ptphoto.viewmodel.request.RequestHomeViewModel
import com.peltenia.ptphoto.viewmodel.request.RequestLoginViewModel
import com.peltenia.ptphoto.viewmodel.request.RequestUserInfoModel
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.hgj.jetpackmvvm.network.NetworkUtil
import org.json.JSONObject

/**
 * Every route to the main screen goes through loadConfigAndEnter. The only other exits here are
 * finish() when the location-90 config has an adType other than 1, and System.exit when the user
 * refuses the agreement.
 */
class SplashActivity : AppCompatActivity() {

    private val TAG = StringDecoder.decode("", "")


    /**
     * Both view models are built with plain constructors rather than a ViewModelProvider, so each
     * SplashActivity instance owns its own and they don't outlive it across a configuration
     * change.
     */
    private val loginViewModel: RequestLoginViewModel = RequestLoginViewModel()
    private val userInfoModel: RequestUserInfoModel = RequestUserInfoModel()
    /**
     * Scratch map for the Alipay analytics parameters. Each use clears it first, because the
     * signature, success and failure callbacks all reuse this one instance.
     */
    private val map: MutableMap<String, String> = HashMap()
    private var progressText: TextView? = null
    private var welcomeImage: ImageView? = null

    //Sdk的流度管理类
    private var adFactory: IAdFactory? = null
    /**
     * Factory for the fallback ad, kept apart from adFactory; it is created lazily on the first
     * loadSecondSplashAd call.
     */
    private var adFactoryTwo: IAdFactory? = null

    //广告的 广告容器
    private var splashContainer: ViewGroup? = null
    /**
     * Container for the fallback ad; its request error hides it before the app moves on.
     */
    private var splashContainerTwo: ViewGroup? = null

    //进度条
    private var progressDisposable: Disposable? = null

    val requestConfigViewModel = RequestConfigViewModel()

    /**
     * When true, showWxLoginDialog builds the dialog but runs visitorLogin instead of showing it.
     */
    private var autoVisitorLogin = false
    private var loginPending = false
    /**
     * Checked by the agreement OK button: while true, pressing OK doesn't start the post-consent
     * flow, though MapHelper is still initialised.
     */
    private var loginInProgress = false

    /**
     * Copies a boolean extra from broadcasts whose action equals loginAction into KeyValueStore.
     * If the intent carries no extras, the stored value is null.
     */
    private var loginReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == loginAction) {
                val extras = intent.extras
                val value = extras?.getBoolean(StringDecoder.decode("", ""))
                KeyValueStore.putObject(StringDecoder.decode("", ""), value)
            }
        }
    }


    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied after super.onCreate but before setContentView, so the splash
        // layout inflates with CaigeSplashTheme2.
        setTheme(R.style.CaigeSplashTheme2)
        LogUtils.i(TAG, StringDecoder.decode("", ""))
        setContentView(R.layout.activity_splash)

        progressText = findViewById(R.id.tv_bottom_progress_copy)
        // A transparent status bar with light mode gives dark status icons drawn over the splash
        // layout.
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)
        splashContainer = findViewById(R.id.splash_view)
        splashContainerTwo = findViewById(R.id.splash_view_two)
        welcomeImage = findViewById(R.id.welcome_image)

        AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))

        // Launch extras are read inside a try so a malformed intent can't stop the splash.
        // adScenes falls back to 1 when the extra is absent, so ads are tried unless the caller
        // passed 0.
        try {
            this.adScenes = intent.getIntExtra(KEY_AD_SCENES, 1)
            this.mainTabIndex = intent.getIntExtra(StringDecoder.decode("", ""), 0)
            this.mainSubIndex = intent.getIntExtra(StringDecoder.decode("", ""), 0)


            this.pushId = intent.getIntExtra(StringDecoder.decode("", ""), 0)
            this.pushType = intent.getIntExtra(StringDecoder.decode("", ""), 0)
            this.notificationId = intent.getIntExtra(StringDecoder.decode("", ""), 0)
            // A non-zero pushId means the splash came from a push. pushType 1 is the
            // notification-bar case, which logs one event and cancels notificationId; any other
            // type logs a different event and leaves notifications alone.
            if (pushId != 0) {
                val map = HashMap<String, String>()
                map[StringDecoder.decode("", "")] = pushId.toString()
                if (pushType == 1) {
                    //通知栏唤醒

                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), map)
                    //取消通知
                    NotificationNewUtils.getInstance().cancelNotification(this, notificationId)
                } else {
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), map)

                }

            }
        } catch (e: Exception) {

        }

        // Starts either the consent dialog or, when consent was already given, the ad-and-enter
        // path.
        showUserLicenseDialog()

        // WeChat login results arrive here as a token after onWechatLogin starts the login. The
        // token is bound only while a stored login flag is false, and loginType 2 marks the WeChat
        // path, against 1 for Alipay.
        appViewModel().loginToken().observeInActivity(this, Observer {

            if (!KeyValueStore.getBoolean(StringDecoder.decode("", ""))) {
                loginType = 2
                loginViewModel.bindWx(it, false)
            }

        })
        // Any completed login refreshes the ad config from the server, closes the login dialog and
        // moves on toward the main screen.
        appViewModel().userLoginInfo().observeInActivity(this, Observer {

            AdConfigManager.getInstance()
                .requestConfigFromServer(YoYoApplication.getInstance().applicationContext, true)
            wxLoginDialog?.dismiss()
            loadConfigAndEnter()
        })
        appViewModel().userFlag().observeInActivity(this, Observer { flag ->
            if (KeyValueStore.getBoolean(StringDecoder.decode("", ""))) {
                userInfoModel.checkParams(flag)
            }
        })

        // A login-status change wipes every KeyValueStore entry, so consent and login flags are
        // reset and the agreement dialog is offered again.
        appViewModel().loginStatus().observeInActivity(this, Observer {
            KeyValueStore.clearAll()
            showUserLicenseDialog()
        })
        // Returning-user path: when this stored flag is set, the progress bar starts at once and
        // event 2 is reported, in addition to whatever showUserLicenseDialog has already started.
        if (KeyValueStore.getBoolean(StringDecoder.decode("", ""))) {
            startProgressAnimation()
            userInfoModel.checkParams(2)
            KeyValueStore.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            YoYoApplication.getInstance().homePress = HomePress.home_click
        }
    }


    /**
     * Branches on AppConfig.isAgreed(). Without consent it shows the agreement dialog: cancel
     * reports event 14 and ends the process, while OK starts proceedAfterAgreement. With consent
     * it fetches A/B config, writes two stored flags and goes to checkAdAndEnter.
     */
    private fun showUserLicenseDialog() {

        if (!AppConfig.isAgreed()) {

            val mDialog = ConfirmDialog(
                this,
                R.layout.user_license_dialog_layout
            )
            mDialog.setTitleText(R.string.str_dialog_user_title)
                .setCancelText(R.string.mind_clear_permission_cancel)
                .setOkText(R.string.mind_clear_permission_grand)
                .setContent(SpanAgreementBuilder(this).build())
                .enableBackKey()
                .setCancelListener { cancel ->
                    //不同意退出
                    userInfoModel.checkParams(14)
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                    mDialog.dismiss()
                    // System.exit ends the whole process, not only this activity, so refusing the
                    // agreement leaves nothing running.
                    System.exit(0)
                }
                .setOkListener { ok ->
                    //同意并使用
                    if (!loginInProgress) {
                        startProgressAnimation()
                        mDialog.dismiss()

                        loginPending = false
                        proceedAfterAgreement(false, mDialog)
                    }
                    MapHelper.instance.initSdk()
                }
                .setDismissListener {
                }
                .show()
            // Marks homePress as permission_dialog while the dialog is up; proceedAfterAgreement
            // later moves it to splash.
            YoYoApplication.getInstance().homePress = HomePress.permission_dialog
        } else {

            val viewModel = RequestHomeViewModel()
            viewModel.getAbTestConfig(StringDecoder.decode("", ""))

            KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
            KeyValueStore.putBoolean(StringDecoder.decode("", ""), false)
            //已经同意
            checkAdAndEnter()
        }
    }

    /**
     * Runs after consent, and again with isRetry = true after each visitor-login attempt. Without
     * network it only shows the net-error dialog and returns. Otherwise it initialises the app
     * and, after a 2500 ms timer, either starts a visitor login when a stored string matches a
     * fixed value, or reports 100104 and requests the splash ad.
     */
    private fun proceedAfterAgreement(isRetry: Boolean, dialog: ConfirmDialog) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNetErrorDialog()
            return
        }
        dialog.dismiss()
        YoYoApplication.getInstance().homePress = HomePress.splash
        // The first-consent flag is written only on the first pass, so retries after a visitor
        // login don't write it again.
        if (!isRetry) {
            KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
        }
        val json = JSONObject()
        json.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), json)
        // Notification use is turned off in the ad SDK's permission settings before the
        // application is told about the updated permissions and initialised.
        PermissionSettings.setCanUseNotification(false)
        YoYoApplication.getInstance().updatePermissionSettings(true)
        YoYoApplication.getInstance().init(true, true)
        // The stored login state is read only when the 2500 ms timer fires, after init(true, true)
        // has been called. If the timer errors, 100104 is still reported and the flow enters the
        // main screen without an ad.
        RxTimers.timer(2500).subscribe({
            if (StringDecoder.decode("", "")
                    .equals(KeyValueStore.getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", "")))
            ) {
                // On success the cached ad config and the risk check are refreshed, and the method
                // calls itself with isRetry = true, so the stored value is read again after
                // another 2500 ms. On failure a NetErrorDialog offers that same retry.
                loginViewModel.visitorLogin(object : RequestLoginViewModel.LoginCallback {
                    override fun onSuccess(userInfoVo: UserInfoVo22?) {
                        LogUtils.i(TAG, StringDecoder.decode("", ""))
                        AdConfigManager.getInstance().loadConfigFromCache(applicationContext)
                        RiskControlManager.getInstance().checkRisk(applicationContext, null)
                        proceedAfterAgreement(true, dialog)
                    }

                    override fun onFailed(errorMsg: String?) {
                        LogUtils.i(TAG, StringDecoder.decode("", ""))
                        NetErrorDialog(this@SplashActivity, object : NetErrorDialog.NetErrorCallBack {
                            override fun onRetry() {
                                proceedAfterAgreement(true, dialog)
                            }
                        }).show()
                    }
                })
                // Returning here keeps the ad request below from running while the visitor login
                // is still pending.
                return@subscribe
            }
            AdAttributionReporter.report(this, 100104, true)
            SoundPlayer.initSounds()
            AdConfigManager.getInstance().requestConfigFromServer(this, true)
            LogUtils.i(TAG, StringDecoder.decode("", ""))
            requestSplashAd()
        }, {
            AdAttributionReporter.report(this, 100104, true)
            loadConfigAndEnter()
        })
        // Attribution code 100105 is reported on every pass that gets past the network check,
        // retries included.
        AdAttributionReporter.report(YoYoApplication.getInstance().applicationContext, 100105, true)
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

    }


    /**
     * Set to true by the primary ad's onAdShow. The 6000 ms check in checkAdAndEnter reads it
     * together with isFinishing.
     */
    private var adShown: Boolean = false
    /**
     * Decides on a splash ad for a user who has already agreed. adScenes 0 enters directly. A
     * location-90 config with adType 1 loads that ad, and any other adType finishes the activity
     * without opening the main screen. With no config yet, the first call (finishOnTimeout = true)
     * waits 2000 ms and retries once with false; that retry enters directly if the config is still
     * missing.
     */
    private fun checkAdAndEnter(finishOnTimeout: Boolean = true) {

        LogUtils.i(TAG, StringDecoder.decode("", "") + adScenes)
        if (adScenes == 0) {
            loadConfigAndEnter()
            return
        }

        val adConfigBean = AdConfigManager.getInstance().getAdConfigForLocation(90)
        val adSecondsBean = AdConfigManager.getInstance().getAdConfigForLocation(137)

        if (adConfigBean != null) {
            if (adConfigBean.adType == 1) {
                loadSplashAd(adConfigBean)
            } else {

                LogUtils.e(TAG, StringDecoder.decode("", ""))
                finish()
                return
            }
        } else {
            if (!finishOnTimeout) {
                LogUtils.e(TAG, StringDecoder.decode("", ""))
                loadConfigAndEnter()
            } else {
                LogUtils.e(TAG, StringDecoder.decode("", ""))

                RxTimers.timer(2000).subscribe({
                    checkAdAndEnter(false)
                }, {
                    loadConfigAndEnter()
                })


                RxTimers.timer(6000).subscribe({
                    if (!adShown && !isFinishing) {

                    }
                }, {
                    loadConfigAndEnter()
                })
            }
        }
    }

    var isRequestSplashNumber = 1

    /**
     * Final step toward the main screen, reached from ad outcomes, logins and retries. If a stored
     * string matches a fixed value it shows the net-error dialog instead. Otherwise it initialises
     * the app on channel type 37, sends a one-time risk report, refreshes user properties and
     * sounds, and waits for the tab config. A non-null config is cached and MainActivity opens at
     * mainTabIndex/mainSubIndex; null, or any exception, shows the net-error dialog.
     */
    private fun loadConfigAndEnter() {
        try {
            if (StringDecoder.decode("", "")
                    .equals(
                        KeyValueStore.getStringOr(
                            StringDecoder.decode(
                                "",
                                ""
                            ), StringDecoder.decode(
                                "",
                                ""
                            )
                        )
                    )
            ) {
                showNetErrorDialog()
                return
            }

            if (AppConfig.getChannelType() == 37) {
                YoYoApplication.getInstance().init(true, true)
            }

            // The flag reads as true when absent, so the risk-tips report (event 98) is sent on
            // the first call after a fresh install and is switched off right after.
            if (KeyValueStore.getBooleanOr(
                    StringDecoder.decode(
                        "",
                        ""
                    ), true)
            ) {
                KeyValueStore.putBoolean(
                    StringDecoder.decode(
                        "",
                        ""
                    ), false
                )
                userInfoModel.checkParams(98, AdConfigManager.getInstance().getRiskTips().toString())

            }

            YoYoApplication.getInstance().setSSUserProperties()


            //开始初始化音乐播放器
            SoundPlayer.initSounds()

            // The observer is bound to this activity's lifecycle. finish() runs right after
            // MainActivity is launched, and the fade animations replace the default transition.
            requestConfigViewModel.getTabConfig().observe(this) {

                if (it != null) {
                    KeyValueStore.putObject(StringDecoder.decode("", ""), it)
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + System.currentTimeMillis())
                    MainActivity.launch(this, mainTabIndex, mainSubIndex)
                    finish()
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    // Closes any net-error dialog left open by an earlier failed attempt.
                    netErrorDialog?.dismiss()
                } else {
                    showNetErrorDialog()
                }
            }


        } catch (e: Exception) {

            showNetErrorDialog()
        }
    }

    /**
     * Builds a location-90 request without server config. The position id comes from the first
     * AppConfig feature check that returns true, in the order written. One id table is used when
     * isAdAllowed() is true and a parallel table otherwise. Example: if isFeatureLowerT() is false
     * and isFeatureLowerQ() is true, an allowed user gets 5356 and a disallowed one 5360. When no
     * check matches, the id is 5081 or 5083. Moving a branch changes the id for any build that
     * passes several checks.
     */
    private fun requestSplashAd() {
        LogUtils.i(TAG, StringDecoder.decode("", ""))
        if (AppConfig.isAdAllowed()) {
            val adConfigBean = AdConfigBean()
            if (AppConfig.isFeatureLowerT()) {
                adConfigBean.adId = 5081
            } else if (AppConfig.isFeatureLowerQ()) {
                adConfigBean.adId = 5356
            } else if (AppConfig.isFeatureLowerV()) {
                adConfigBean.adId = 5398
            } else if (AppConfig.isFeatureLowerP()) {
                adConfigBean.adId = 5403
            } else if (AppConfig.isFeatureLowerU()) {
                adConfigBean.adId = 5476
            } else if (AppConfig.isFeatureLowerR()) {
                adConfigBean.adId = 5481
            } else if (AppConfig.isFeatureLowerN()) {
                adConfigBean.adId = 5506
            } else if (AppConfig.isFeatureLowerW()) {
                adConfigBean.adId = 10104
            } else if (AppConfig.isFeatureG0()) {
                adConfigBean.adId = 10072
            } else if (AppConfig.isFeatureG()) {
                adConfigBean.adId = 10228
            } else if (AppConfig.isFeatureA()) {
                adConfigBean.adId = 10221
            } else if (AppConfig.isFeatureV()) {
                adConfigBean.adId = 10025
            } else if (AppConfig.isFeatureI0()) {
                adConfigBean.adId = 10343
            } else if (AppConfig.isFeatureE()) {
                adConfigBean.adId = 10352
            } else if (AppConfig.isFeatureE0()) {
                adConfigBean.adId = 10367
            } else if (AppConfig.isFeatureH()) {
                adConfigBean.adId = 10360
            } else if (AppConfig.isFeatureLowerY()) {
                adConfigBean.adId = 10375
            } else if (AppConfig.isFeatureU()) {
                adConfigBean.adId = 10475
            } else if (AppConfig.isFeatureLowerI()) {
                adConfigBean.adId = 10504
            } else if (AppConfig.isFeatureLowerM()) {
                adConfigBean.adId = 10509


            } else {
                adConfigBean.adId = 5081
            }
            // Place 90 is the same location that checkAdAndEnter reads from the server config.
            adConfigBean.adPlace = 90
            loadSplashAd(adConfigBean)
        } else {
            val adConfigBean = AdConfigBean()
            if (AppConfig.isFeatureLowerT()) {
                adConfigBean.adId = 5083
            } else if (AppConfig.isFeatureLowerQ()) {
                adConfigBean.adId = 5360
            } else if (AppConfig.isFeatureLowerV()) {
                adConfigBean.adId = 5402
            } else if (AppConfig.isFeatureLowerP()) {
                adConfigBean.adId = 5407
            } else if (AppConfig.isFeatureLowerU()) {
                adConfigBean.adId = 5475
            } else if (AppConfig.isFeatureLowerR()) {
                adConfigBean.adId = 5480
            } else if (AppConfig.isFeatureLowerN()) {
                adConfigBean.adId = 5505
            } else if (AppConfig.isFeatureLowerW()) {
                adConfigBean.adId = 10103
            } else if (AppConfig.isFeatureG0()) {
                adConfigBean.adId = 10071
            } else if (AppConfig.isFeatureG()) {
                adConfigBean.adId = 10229
            } else if (AppConfig.isFeatureA()) {
                adConfigBean.adId = 10222
            } else if (AppConfig.isFeatureV()) {
                adConfigBean.adId = 10024
            } else if (AppConfig.isFeatureI0()) {
                adConfigBean.adId = 10344
            } else if (AppConfig.isFeatureE()) {
                adConfigBean.adId = 10351
            } else if (AppConfig.isFeatureE0()) {
                adConfigBean.adId = 10366
            } else if (AppConfig.isFeatureH()) {
                adConfigBean.adId = 10359
            } else if (AppConfig.isFeatureLowerY()) {
                adConfigBean.adId = 10374
            } else if (AppConfig.isFeatureU()) {
                adConfigBean.adId = 10478
            } else if (AppConfig.isFeatureLowerI()) {
                adConfigBean.adId = 10503
            } else if (AppConfig.isFeatureLowerM()) {
                adConfigBean.adId = 10508

            } else {
                adConfigBean.adId = 5083
            }
            adConfigBean.adPlace = 90
            loadSplashAd(adConfigBean)
        }


    }

    /**
     * Loads the fallback splash into splashContainerTwo after the primary ad fails or closes while
     * location 137 has a config. secondAdLoading is set first and isn't reset here, so this runs
     * at most once per activity. Both the error and the close callbacks end in loadConfigAndEnter.
     */
    private fun loadSecondSplashAd(bean: AdConfigBean) {
        if (secondAdLoading) return
        secondAdLoading = true

        if (adFactoryTwo == null) {
            adFactoryTwo = YyAdManager.getAdFactory(applicationContext)
        }

        LogUtils.i(TAG, StringDecoder.decode("", ""))


        val adPositionId = bean.adId
        // Position and request code are both bean.adId, and the SDK and overall timeouts are both
        // 5000 ms.
        val builder = RequestAdInfo.Builder()
            .setPosition(adPositionId)
            .setRequestCode(adPositionId)
            .setSdkTimeOutMillis(5000)
            .setTimeOutMillis(5000)
            .setRequestPlace(bean.adPlace)
            .build()

        adFactoryTwo?.loadSplashAd(this, builder, splashContainerTwo, object : SplashAdListener {

            override fun onAdLoad(sdkInfo: SdkInfo) {
            }

            // Zoom-out is allowed only while the activity isn't finishing.
            override fun isSupportZoomOut(sdkInfo: SdkInfo?): Boolean {
                return !isFinishing
            }

            override fun onRequestError(sdkInfo: SdkInfo?, errorMsg: String?) {
                LogUtils.i(
                    TAG,
                    StringDecoder.decode(
                        "",
                        ""
                    ) + sdkInfo?.requestTimes + StringDecoder.decode(
                        "",
                        ""
                    ) + sdkInfo + StringDecoder.decode(
                        "",
                        ""
                    ) + errorMsg
                )
                LogUtils.i(
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
                // Hides the second container before moving on to the main screen.
                splashContainerTwo?.visibility = View.GONE

                // This extra ThinkingData event fires only for position 2595, and only while a
                // stored flag is false.
                if (!KeyValueStore.getBoolean(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    ) && adPositionId == 2595
                ) {
                    cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), JSONObject())
                }

                AdHelper.reportAdRequest(
                    StringDecoder.decode(
                        "",
                        ""
                    ), bean.adPlace,
                    StringDecoder.decode(
                        "",
                        ""
                    ), "", errorMsg, sdkInfo
                )
                isRequestTwoSpalshSuccess = false
                loadConfigAndEnter()

            }

            override fun onAdShow(sdkInfo: SdkInfo?) {
                LogUtils.i(TAG, StringDecoder.decode("", ""))
                sdkInfo?.showStartTime = System.currentTimeMillis()

                isRequestTwoSpalshSuccess = true
                // Two separate stored counters each go up by one per impression, for example 4
                // becomes 5. A missing key counts as 0, and user properties are refreshed after
                // each write.
                val rewardGold = KeyValueStore.getIntOr(
                    StringDecoder.decode(
                        "",
                        ""
                    ), 0
                )
                val code = rewardGold + 1
                KeyValueStore.putInt(StringDecoder.decode("", ""), code)
                YoYoApplication.getInstance().setSSUserProperties()

                val gold = KeyValueStore.getIntOr(
                    StringDecoder.decode(
                        "",
                        ""
                    ), 0
                )
                val vl = gold + 1
                KeyValueStore.putInt(StringDecoder.decode("", ""), vl)
                YoYoApplication.getInstance().setSSUserProperties()

                AdHelper.reportAdEventWithEcpm(
                    StringDecoder.decode(
                        "",
                        ""
                    ), bean.adPlace,
                    "", "", "", sdkInfo
                )
                KeyValueStore.putString(
                    StringDecoder.decode(
                        "",
                        ""
                    ), StringDecoder.decode(
                        "",
                        ""
                    )
                )
                YoYoApplication.getInstance().homePress = HomePress.home_click
                // The overlay needs the SDK info's gromoreSourceInt, so it is skipped when the
                // callback gets no sdkInfo.
                if (sdkInfo != null) {
                    AdHelper.showAdOverlay(bean, sdkInfo.gromoreSourceInt)
                }
            }

            override fun onAdClick(sdkInfo: SdkInfo) {
                LogUtils.i(TAG, StringDecoder.decode("", ""))
                RepeatedClickMonitor.getInstance().checkRepeatedClick(1, sdkInfo)
                AdHelper.reportAdEvent(StringDecoder.decode("", ""), bean.adPlace, "", "", "", sdkInfo)

            }

            // Closing the fallback ad always leads to loadConfigAndEnter. The exposure is recorded
            // with RepeatedClickMonitor after that call has been made.
            override fun onAdClose(sdkInfo: SdkInfo, clickType: Boolean) {
                AdHelper.reportAdEventExtended(StringDecoder.decode("", ""), bean.adPlace, "", "", "", "", sdkInfo)
                loadConfigAndEnter()

                RepeatedClickMonitor.getInstance().onAdExposure(1, sdkInfo)

            }

            override fun onAdReady(sdkInfo: SdkInfo?) {
                AdHelper.reportAdEvent(
                    StringDecoder.decode(
                        "",
                        ""
                    ), bean.adPlace, sdkInfo
                )
            }

            override fun onAdRendered(sdkInfo: SdkInfo?) {
            }

        })

    }


    /**
     * Current login dialog. showWxLoginDialog dismisses and replaces it, and the userLoginInfo
     * observer in onCreate dismisses it after a login.
     */
    private var wxLoginDialog: WxLoginFullScreenDialog? = null
    /**
     * 1 marks the Alipay binding and 2 the WeChat binding; each is set just before its bind call.
     */
    private var loginType = 1


    /**
     * Waits 1500 ms per attempt. If the stored login flag is already true, it enters the main
     * screen. Otherwise, when loginRetrying is false and a required stored string is still empty,
     * it schedules itself again, so it keeps polling until that value appears. Once the value is
     * present it reports event 20 and starts a visitor login, setting loginRetrying so overlapping
     * calls skip the request. Success enters the main screen, failure only shows a toast, and a
     * timer error enters directly.
     */
    fun visitorLogin() {
        RxTimers.timer(1500).subscribe({
            if (KeyValueStore.getBoolean(StringDecoder.decode("", ""))) {
                loadConfigAndEnter()
            } else if (!loginRetrying) {
                if (TextUtils.isEmpty(KeyValueStore.getStringOr(StringDecoder.decode("", ""), ""))) {
                    visitorLogin()
                    return@subscribe
                }
                userInfoModel.checkParams(20)
                loginViewModel.visitorLogin(object :
                    RequestLoginViewModel.LoginCallback {
                    override fun onSuccess(userInfoVo: UserInfoVo22?) {

                        LogUtils.i(TAG, StringDecoder.decode("", ""))
                        loadConfigAndEnter()
                        loginRetrying = false
                    }


                    override fun onFailed(errorMsg: String?) {
                        LogUtils.i(TAG, StringDecoder.decode("", ""))
                        loginRetrying = false

                        ToastUtils.showShort(StringDecoder.decode("", ""))

                    }
                })
                loginRetrying = true
            }
        }, {
            loadConfigAndEnter()
        })

    }

    /**
     * Replaces any existing login dialog with a new one offering Alipay, WeChat or close. Alipay
     * fetches a signature, runs authentication with its url and binds the returned auth code.
     * WeChat hands off to WxLoginUtils, and the token comes back through the loginToken observer
     * in onCreate. Closing falls back to a visitor login and reopens this dialog if that fails.
     */
    private fun showWxLoginDialog() {
        wxLoginDialog?.dismiss()
        wxLoginDialog = WxLoginFullScreenDialog(this, object :
            WxLoginFullScreenDialog.LoginCallback {


            override fun onAlipayLogin() {
                userInfoModel.checkParams(18)
                // The signature arrives through LiveData observed with this activity as owner; its
                // url starts the Alipay authentication.
                userInfoModel.aliSignature().observe(this@SplashActivity, Observer<AliSignBean> {
                    map.clear()
                    map[StringDecoder.decode("", "")] = YoYoApplication.getInstance()?.getRtaType().toString()
                    map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), map)
                    userInfoModel.checkParams(19)
                    AlipayAuthHelper.authenticate(this@SplashActivity, it.url, object :
                        AlipayAuthHelper.AuthCallback {
                        override fun onSuccess(success: Boolean, authResource: PayResult?) {
                            if (wxLoginDialog != null) {
                                wxLoginDialog?.dismiss()
                            }
                            map.clear()
                            map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                            map[StringDecoder.decode("", "")] = YoYoApplication.getInstance().getRtaType().toString()
                            AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), map)
                            // Binding happens only while the stored login flag is false, with
                            // loginType 1 marking the Alipay path.
                            if (!KeyValueStore.getBoolean(StringDecoder.decode("", ""))) {
                                //绑定阿里登录
                                loginType = 1
                                loginViewModel.bindAlipay(authResource?.authCode.toString(), 0)
                            }


                        }

                        override fun onFailure(resultCode: String, resultMessage: String) {
                            map.clear()
                            map[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                            // contains with ignoreCase = false makes this a case-sensitive
                            // substring test on resultCode, which picks one of two failure events.
                            if (resultCode.contains(StringDecoder.decode("", ""), false)) {
                                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), map)
                            } else {
                                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), map)
                            }
                        }
                    })


                })
            }

            override fun onWechatLogin() {

                userInfoModel.checkParams(16)
                WxLoginUtils.loginWeChat(this@SplashActivity)

            }

            // Closing without a stored login falls back to a visitor login; loginRetrying keeps
            // repeated closes from starting more requests. With a login already stored, it enters
            // directly.
            override fun onClose() {

                userInfoModel.checkParams(20)
                if (KeyValueStore.getBoolean(StringDecoder.decode("", "")) == false) {
                    if (!loginRetrying) {
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                        loginViewModel.visitorLogin(object : RequestLoginViewModel.LoginCallback {

                            override fun onSuccess(userInfoVo: UserInfoVo22?) {
                                LogUtils.i(TAG, StringDecoder.decode("", ""))

                                loadConfigAndEnter()
                                loginRetrying = false


                            }

                            override fun onFailed(errorMsg: String?) {
                                loginRetrying = false
                                LogUtils.i(TAG, StringDecoder.decode("", ""))
                                ToastUtils.showShort(StringDecoder.decode("", ""))
                                showWxLoginDialog()
                            }

                        })
                        loginRetrying = true
                    }
                } else {
                    loadConfigAndEnter()
                }
            }
        }
        )

        if (autoVisitorLogin) {
            visitorLogin()

        } else {
            wxLoginDialog?.show()

            cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), JSONObject())
            userInfoModel.checkParams(4)

        }
    }


    /**
     * Records whether the fallback ad reached onAdShow; its request error sets it back to false.
     */
    var isRequestTwoSpalshSuccess = false


    /**
     * Requests the primary splash into splashContainer, using either server config from
     * checkAdAndEnter or the built-in ids from requestSplashAd. adLoading turns later calls into
     * no-ops for the rest of this activity, and the factory is created lazily. A request error or
     * a close moves on to the fallback ad when location 137 is configured and isFristRequest is
     * false; otherwise it goes to loadConfigAndEnter.
     */
    private fun loadSplashAd(bean: AdConfigBean) {
        if (adLoading) return
        adLoading = true

        if (adFactory == null) {
            adFactory = YyAdManager.getAdFactory(applicationContext)
        }

        val adPositionId = bean.adId
        val adPlace = bean.adPlace
        val builder = RequestAdInfo.Builder()
            .setPosition(adPositionId)
            .setRequestCode(adPositionId)
            .setSdkTimeOutMillis(5000)
            .setTimeOutMillis(5000)
            .setRequestPlace(adPlace)
            .build()
        adFactory?.loadSplashAd(this, builder, splashContainer, object : SplashAdListener {

            override fun onAdLoad(sdkInfo: SdkInfo) {
                AdHelper.reportAdRequest(
                    StringDecoder.decode(
                        "",
                        ""
                    ), bean.adPlace,
                    StringDecoder.decode(
                        "",
                        ""
                    ), "", "", sdkInfo
                )

            }

            override fun onAdShow(sdkInfo: SdkInfo?) {
                adShown = true //广告展示成功
                LogUtils.i(TAG, StringDecoder.decode("", ""))
                AdConfigManager.getInstance().recordDisplay(bean)

                RepeatedClickMonitor.getInstance().recordClick(1, sdkInfo)
                sdkInfo?.showStartTime = System.currentTimeMillis()

                // Event 34 carries the position id as text, for example "5081" for the default id
                // when ads are allowed.
                userInfoModel.checkParams(34, adPositionId.toString())
                val rewardGold = KeyValueStore.getIntOr(
                    StringDecoder.decode(
                        "",
                        ""
                    ), 0
                )
                val code = rewardGold + 1
                KeyValueStore.putInt(StringDecoder.decode("", ""), code)
                YoYoApplication.getInstance().setSSUserProperties()

                val gold = KeyValueStore.getIntOr(
                    StringDecoder.decode(
                        "",
                        ""
                    ), 0
                )
                val vl = gold + 1
                KeyValueStore.putInt(
                    StringDecoder.decode(
                        "",
                        ""
                    ), vl
                )
                YoYoApplication.getInstance().setSSUserProperties()

                AdHelper.reportAdEventWithEcpm(
                    StringDecoder.decode("", ""),
                    bean.adPlace,
                    "", "", "", sdkInfo
                )

                KeyValueStore.putString(
                    StringDecoder.decode(
                        "",
                        ""
                    ), StringDecoder.decode(
                        "",
                        ""
                    )
                )
                YoYoApplication.getInstance().homePress = HomePress.home_click
                if (sdkInfo != null) {
                    AdHelper.showAdOverlay(bean, sdkInfo.gromoreSourceInt)
                }

            }

            override fun isSupportZoomOut(sdkInfo: SdkInfo?): Boolean {
                LogUtils.i(TAG, StringDecoder.decode("", ""))
                return !isFinishing
            }

            override fun onRequestError(sdkInfo: SdkInfo?, errorMsg: String?) {

                LogUtils.i(
                    TAG,
                    StringDecoder.decode(
                        "",
                        ""
                    ) + sdkInfo?.requestTimes + StringDecoder.decode(
                        "",
                        ""
                    ) + sdkInfo + StringDecoder.decode(
                        "",
                        ""
                    ) + errorMsg
                )
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

                // The error parameters always include the position id and the place. sdkVersion
                // and source are added only when sdkInfo exists and StringUtil.isNull rejects the
                // value, and the error message only when it isn't null.
                val errorParams = HashMap<String, String>()
                errorParams[StringDecoder.decode("", "")] = adPositionId.toString()
                errorParams[StringDecoder.decode("", "")] = adPlace.toString()
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.sdkVersion)) {
                        errorParams[StringDecoder.decode("", "")] = sdkInfo.sdkVersion
                    }
                    if (!StringUtil.isNull(sdkInfo.source)) {
                        errorParams[StringDecoder.decode("", "")] = sdkInfo.source
                    }
                }
                errorParams[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                if (errorMsg != null) {
                    errorParams[StringDecoder.decode("", "")] = errorMsg
                }
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), errorParams)
                // Event 33 receives the id and the error text, with an empty string when errorMsg
                // is null.
                userInfoModel.checkParams(33, adPositionId.toString(), errorMsg ?: "")

                if (!KeyValueStore.getBoolean(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    ) && adPositionId == 2595
                ) {
                    cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), JSONObject())
                }

                AdHelper.reportAdRequest(
                    StringDecoder.decode(
                        "",
                        ""
                    ), bean.adPlace,
                    StringDecoder.decode(
                        "",
                        ""
                    ), "", errorMsg, sdkInfo
                )

                // Fallback order: if the location-137 config exists and isFristRequest is false,
                // the first container is cleared and a second request is made into the other
                // container. Otherwise the splash ends here.
                val adLocationConfig = AdConfigManager.getInstance()
                    .getAdConfigForLocation(137)
                if (adLocationConfig != null && !isFristRequest) {
                    splashContainer?.run { removeAllViews() }

                    cn.thinkingdata.analytics.TDAnalytics.track(
                        StringDecoder.decode("", ""),
                        JSONObject().apply { put(StringDecoder.decode("", ""), StringDecoder.decode("", "")) })
                    loadSecondSplashAd(adLocationConfig)
                } else {
                    loadConfigAndEnter()
                }

            }

            override fun onAdReady(sdkInfo: SdkInfo?) {
                AdHelper.reportAdEvent(
                    StringDecoder.decode(
                        "",
                        ""
                    ), bean.adPlace, sdkInfo
                )
            }

            override fun onAdRendered(sdkInfo: SdkInfo?) {
            }

            override fun onAdClick(sdkInfo: SdkInfo) {
                LogUtils.i(TAG, StringDecoder.decode("", ""))
                RepeatedClickMonitor.getInstance().checkRepeatedClick(1, sdkInfo)

                AdHelper.reportAdEvent(
                    StringDecoder.decode(
                        "",
                        ""
                    ), bean.adPlace,
                    "", "", "", sdkInfo
                )
            }

            override fun onAdClose(sdkInfo: SdkInfo, clickType: Boolean) {
                AdHelper.reportAdEventExtended(StringDecoder.decode("", ""), bean.adPlace, "", "", "", "", sdkInfo)
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

                val adLocationConfig = AdConfigManager.getInstance()
                    .getAdConfigForLocation(137)
                // Same fallback as onRequestError, so a closed ad and a failed one lead to the
                // same next step.
                if (adLocationConfig != null && !isFristRequest) {
                    splashContainer?.run { removeAllViews() }

                    cn.thinkingdata.analytics.TDAnalytics.track(
                        StringDecoder.decode("", ""),
                        JSONObject().apply { put(StringDecoder.decode("", ""), StringDecoder.decode("", "")) })
                    loadSecondSplashAd(adLocationConfig)
                } else {
                    loadConfigAndEnter()
                }

                RepeatedClickMonitor.getInstance().onAdExposure(1, sdkInfo)

            }

        })
        // Issued right after the splash request without waiting for its callbacks. It uses the
        // config for location 35 and null as the third argument.
        AdHelper.loadAd(this, AdConfigManager.getInstance().getAdConfigForLocation(35), null)
    }



    /**
     * Drives the bottom progress bar from 1 to 100. Values are emitted on an IO thread 120 ms
     * apart, so a full run takes about 12 s (100 × 120 ms), and each value is applied on the main
     * thread. The bar follows this timer only, not any loading step, so leaving the splash earlier
     * just stops the updates through the isFinishing check.
     */
    private fun startProgressAnimation() {
        val mProgressBar = findViewById<SplashHorizontalProgressBar>(R.id.custom_progress_bar)
        progressText?.let {
            it.visibility = View.VISIBLE
        }
        mProgressBar.setMax(100)
        Observable
            .create(ObservableOnSubscribe<Any> { emitter ->
                val mList = ArrayList<Any>()
                mList.clear()
                // The emitter never calls onComplete; updateProgress signals completion when it
                // sees 100.
                for (i in 1..100) {
                    emitter.onNext(i)
                    try {
                        Thread.sleep(120)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    progressDisposable = d
                }

                override fun onNext(value: Any) {
                    updateProgress((value as Number).toInt())
                }

                override fun onError(t: Throwable) {
                }

                override fun onComplete() {
                    LogUtils.d(StringDecoder.decode("", ""))
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                }

                private fun updateProgress(value: Int) {
                    // Updates are dropped once the activity is finishing, since the background
                    // emitter goes on until it has sent all 100 values.
                    if (isFinishing) return
                    mProgressBar.setProgress(value)
                    progressText?.let {
                        it.text = StringDecoder.decode("", "") + value + ""
                    }
                    // onComplete here is this observer's own method called directly, so it only
                    // writes the two log lines.
                    if (value == 100) {
                        onComplete()
                    }
                }
            })
    }


    /**
     * Public and false by default; while it stays false, a failed or closed primary ad may fall
     * back to location 137.
     */
    var isFristRequest = false
    /**
     * True while a visitor login started by visitorLogin or by the dialog's close button is
     * pending; both callbacks of each request reset it.
     */
    private var loginRetrying: Boolean = false
    private var pushId: Int = 0
    private var pushType = 0
    private var notificationId: Int = 0
    /**
     * Action compared by loginReceiver before it copies the broadcast's boolean extra.
     */
    private val loginAction = StringDecoder.decode("", "")
    var isShortcut: Boolean = false
    /**
     * Set on the first loadSplashAd call and not reset here, so the primary ad is requested at
     * most once per activity.
     */
    private var adLoading: Boolean = false
    private var secondAdLoading: Boolean = false

    /**
     * 0 skips the splash ad in checkAdAndEnter; onCreate sets it from the intent, with 1 as the
     * default.
     */
    private var adScenes = 0
    /**
     * Tab and sub-tab passed to MainActivity.launch once the tab config arrives.
     */
    private var mainTabIndex = 0
    private var mainSubIndex = 0




    companion object {
        @JvmField
        val KEY_AD_SCENES = StringDecoder.decode("", "")

        /**
         * Opens the splash without an ad-scene extra, so onCreate falls back to adScenes 1.
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start it, and any exception while
         * starting is swallowed.
         */
        fun start(fromActivity: Context, tabIndex: Int = 0, subIndex: Int = 0, pushID: Int = 0) {
            try {
                val starter = Intent(fromActivity, SplashActivity::class.java)
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                starter.putExtra(StringDecoder.decode("", ""), tabIndex)
                starter.putExtra(StringDecoder.decode("", ""), subIndex)
                starter.putExtra(StringDecoder.decode("", ""), pushID)
                fromActivity.startActivity(starter)
            } catch (e: Exception) {

            }
        }

        /**
         * Like start, but passes adScenes, where 0 makes checkAdAndEnter skip the ad. No push id
         * is sent, so onCreate's push tracking is skipped.
         */
        fun launch(context: Context, adScenes: Int, tabIndex: Int, subIndex: Int) {
            try {
                val starter = Intent(context, SplashActivity::class.java)
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                starter.putExtra(KEY_AD_SCENES, adScenes)
                starter.putExtra(StringDecoder.decode("", ""), tabIndex)
                starter.putExtra(StringDecoder.decode("", ""), subIndex)
                context.startActivity(starter)
            } catch (e: Exception) {

            }
        }

    }

    /**
     * Event 26 is reported on every call, but the dialog is built and shown only while
     * netErrorDialog is null. The field keeps the first dialog, so after that only the report is
     * sent. Retry runs loadConfigAndEnter and visitorLogin together.
     */
    fun showNetErrorDialog() {
        userInfoModel.checkParams(26)
        if (netErrorDialog == null) {
            netErrorDialog = NetErrorDialog(this, object : NetErrorDialog.NetErrorCallBack {
                override fun onRetry() {
                    loadConfigAndEnter()
                    visitorLogin()
                }
            })
            netErrorDialog?.show()
        }

    }

    var netErrorDialog: NetErrorDialog? = null

    override fun onResume() {
        super.onResume()
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + System.currentTimeMillis())


    }


    var isInputPasswordInto = false

    /**
     * The primary container's views are removed and the field cleared before adFactory is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        splashContainer?.removeAllViews()
        splashContainer = null
        adFactory?.destroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    var isCloseSplash = 1
}
