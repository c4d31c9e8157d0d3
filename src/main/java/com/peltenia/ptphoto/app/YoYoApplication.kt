package com.peltenia.ptphoto.app

import android.app.Application
import app.activity.ActivityStackTracker
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.viewmodel.state.AppViewModel
import com.peltenia.ptphoto.viewmodel.state.EventViewModel
import report.analytics.ReportManager

class YoYoApplication : Application() {

    /** app-scope view model behind appViewModel and its other names (AppKt) */
    lateinit var appViewModel: AppViewModel
        private set

    private val activityTracker = ActivityStackTracker()

    var mAppStartTime = 0L
        private set

    /** RTA type; nothing in the app sets it, so it stays 0 */
    var mRtaType = 0
    val rtaType get() = mRtaType
    @JvmName("rtaTypeOf")
    fun getRtaType() = mRtaType

    /** device advertising id: no OAID provider is on the device, so it stays empty */
    var OAID = ""
    @JvmName("oaidOf")
    fun getOAID() = OAID

    /** whether the analytics SDK was enabled by the server (ReportManager) */
    var analyticsSdkEnabled = false
        private set

    /** permission settings as last given by the start screen or the ad config */
    var permissionSettingsGranted = false
        private set

    /** where the user last left for home from */
    var homePress: com.peltenia.ptphoto.utils.HomePress? = null

    /** consent given (init called) */
    var initialized = false
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        mAppStartTime = System.currentTimeMillis()
        appViewModel = AppViewModel()
        eventViewModelInstance = EventViewModel(appViewModel)
        registerActivityLifecycleCallbacks(activityTracker)
        AnalyticsUtil.preInitUmeng(this)
    }

    /** No activity of the app is started (visible). */
    fun isBackground() = activityTracker.startedCount == 0

    /** Starts what may only run after the user consented to the privacy terms. */
    fun init(agreed: Boolean, mainProcess: Boolean) {
        if (!agreed || initialized) return
        initialized = true
        LogUtils.i("YoYoApplication", "init after consent, main process: $mainProcess")
        AnalyticsUtil.initUmeng(this)
        ReportManager.checkSwitch()
    }

    fun updatePermissionSettings(granted: Boolean) {
        permissionSettingsGranted = granted
    }

    fun initAnalyticsSdk(application: Application, appId: String) {
        analyticsSdkEnabled = true
    }

    /** The analytics SDK stand-in keeps no user properties; only logged while it is enabled. */
    fun setSSUserProperties() {
        if (analyticsSdkEnabled) LogUtils.i("YoYoApplication", "user properties")
    }

    companion object {
        lateinit var instance: YoYoApplication
        lateinit var eventViewModelInstance: EventViewModel

        // The same Application under the other names callers use.
        @JvmName("instanceOf")
        fun getInstance() = instance
        fun instance() = instance
        fun loadRiskPunishRecords() = instance
        fun riskPunishRecords() = instance
        fun getAppContext() = instance
        fun appContext() = instance
        val context get() = instance
        @JvmName("contextOf")
        fun getContext() = instance
    }
}
