package com.peltenia.ptphoto.viewmodel.state

import com.peltenia.ptphoto.data.model.bean.AlipaySignBean
import com.peltenia.ptphoto.data.model.bean.CurrentCashBean
import com.peltenia.ptphoto.data.model.bean.UserLoginInfo
import com.peltenia.ptphoto.data.model.bean.WxTaskNewBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * App-wide events, held by YoYoApplication. Callers reach one value under several names; each name below
 * that is not a value of its own answers the value it stands for.
 */
class AppViewModel : BaseViewModel() {

    /** back pressed at the main screen: asks MainFragment to confirm the exit */
    val exitRequest = EventLiveData<Boolean>()
    val backPressedSignal get() = exitRequest

    /** the user who just logged in */
    val userLoginInfo = EventLiveData<UserLoginInfo>()
    fun userLoginInfo() = userLoginInfo
    fun userLoginInfoEvent() = userLoginInfo
    val loginEvent get() = userLoginInfo
    val currentUserLogin get() = userLoginInfo

    /** the logged-in user's login state */
    val loginResult = EventLiveData<Boolean>()
    val loginStateFlag get() = loginResult

    /** session ended (token expired): the start screen clears its data and asks for consent again */
    val logoutLiveData = EventLiveData<Boolean>()
    fun loginStatus() = logoutLiveData

    /** code from WeChat sign-in */
    val wxLoginResult = EventLiveData<String>()
    fun wxCodeEvent() = wxLoginResult
    fun loginToken() = wxLoginResult

    /** tab to show on the main screen (utils.Tab id) */
    val switchTab = EventLiveData<Int>()
    fun tabEvent() = switchTab
    val tabSelect get() = switchTab
    val tabLiveData get() = switchTab
    val pageIndex get() = switchTab

    /** collected lines, stations or settings changed: lists reload */
    val refreshEvent = EventLiveData<Boolean>()
    fun refreshEvent() = refreshEvent
    @JvmName("refreshEventOf")
    fun getRefreshEvent() = refreshEvent
    val refreshFlag get() = refreshEvent
    val refreshLiveData get() = refreshEvent
    fun refreshFlagEvent() = refreshEvent
    val refreshStationList get() = refreshEvent
    val stationRefreshEvent get() = refreshEvent
    fun homeRefreshEvent() = refreshEvent
    fun reportHomePressEvent() = refreshEvent
    fun getHistoryChanged() = refreshEvent

    /** current city name, shown as the bus home title */
    val mWatcher = EventLiveData<String>()
    fun getTitleChanged() = mWatcher

    val currentCash = EventLiveData<CurrentCashBean>()
    val cashLiveData get() = currentCash

    /** set as the vip page closes */
    val exitFlag = EventLiveData<Boolean>()

    val userFlag = EventLiveData<Int>()
    fun userFlag() = userFlag
    val cityEvent = EventLiveData<Boolean>()
    val cityEventBack = EventLiveData<Boolean>()
    val homeTabEvent = EventLiveData<Int>()
    val adTrigger = EventLiveData<Int>()
    val showAdPlacement = EventLiveData<Int>()
    val badgeVisible = EventLiveData<Boolean>()
    val countUpdate = EventLiveData<Int>()
    val hideBottomNav = EventLiveData<Boolean>()
    val notificationCheck = EventLiveData<Boolean>()
    val tripIconVisible = EventLiveData<Boolean>()
    val widgetConfigRefresh = EventLiveData<Boolean>()
    val specialTabSelected = EventLiveData<Boolean>()
    val videoTabSelected = EventLiveData<Boolean>()
    val mineTabShown = EventLiveData<Boolean>()
    val tryVipPageClosed = EventLiveData<Boolean>()
    fun tryVipPageClosed() = tryVipPageClosed
    val loadingLiveData = EventLiveData<Boolean>()
    fun loadingLiveData() = loadingLiveData
    val cashInfoUpdated = EventLiveData<Boolean>()
    fun cashInfoUpdated() = cashInfoUpdated
    val personalRecommendStatus = EventLiveData<Boolean>()
    fun personalRecommendStatus() = personalRecommendStatus
    val alipaySignData = EventLiveData<AlipaySignBean>()
    fun alipaySignData() = alipaySignData
    val wxTaskNewData = EventLiveData<WxTaskNewBean?>()
    fun wxTaskNewData() = wxTaskNewData
    val userTotalAnswerData = EventLiveData<Int>()
    fun userTotalAnswerData() = userTotalAnswerData
    val answerRefreshEvent = EventLiveData<Boolean>()
    fun answerRefreshEvent() = answerRefreshEvent
    val answerReportedEvent = EventLiveData<Boolean>()
    fun answerReportedEvent() = answerReportedEvent
}
