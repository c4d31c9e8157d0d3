package com.peltenia.ptphoto.viewmodel.state

import com.peltenia.ptphoto.data.model.bean.ReportBehaviorBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/** App-wide events reached through eventViewModel; the ones [app] also holds answer its values. */
class EventViewModel(private val app: AppViewModel) : BaseViewModel() {

    /** ad behaviour to report */
    val reportBehaviorEvent = EventLiveData<ReportBehaviorBean>()
    fun reportBehaviorEvent() = reportBehaviorEvent

    val refreshEvent = app.refreshEvent
    fun reportHomePressEvent() = refreshEvent
    fun getRequestHomeVipEvent() = app.exitFlag
    fun getLoginResultCallback() = app.switchTab
    fun getLoginSuccessEvent() = app.userLoginInfo
}
