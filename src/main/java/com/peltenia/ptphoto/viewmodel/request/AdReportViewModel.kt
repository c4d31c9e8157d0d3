/*
 * Sends ad show, ad close, watch-duration and user-behavior reports to the server through
 * getHttpRequestManger, each wrapped by the request helper from the base view model library. The
 * three ad reports pass the server's AdReportResponse, or the error's message, to the caller's
 * AdReportListener. The behavior report adds a device identifier and a time value, and ignores
 * both outcomes.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.adCloseReport
import com.peltenia.ptphoto.data.repository.request.adShowReport
import com.peltenia.ptphoto.data.repository.request.adShowToBackReport
import com.peltenia.ptphoto.data.repository.request.reportKeyBehavior
import com.peltenia.ptphoto.app.util.DeviceUtils
import com.peltenia.ptphoto.data.model.bean.AdReportBean
import com.peltenia.ptphoto.data.model.bean.AdReportResponse
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class AdReportViewModel : BaseViewModel() {

    /**
     * 上报广告观看时长
     */
    fun adShowToBackReport(bean: AdReportBean, watchDuration: Int, iAdReportListener: AdReportListener) {
        request({
            getHttpRequestManger().adShowToBackReport(bean, watchDuration)
        }, { iAdReportListener?.onSuccess(it) }, { iAdReportListener?.onFailed(it.message) })
    }

    /**
     * 广告展示上报
     */

    fun adShowReport(bean: AdReportBean, iAdReportListener: AdReportListener) {
        request({
            getHttpRequestManger().adShowReport(bean)
        }, { iAdReportListener?.onSuccess(it) }, { iAdReportListener?.onFailed(it.message) })
    }

    /**
     * 广告关闭上报
     */
    fun adCloseReport(bean: AdReportBean, iAdReportListener: AdReportListener) {
        request({
            getHttpRequestManger().adCloseReport(bean)
        }, { iAdReportListener?.onSuccess(it) }, { iAdReportListener?.onFailed(it.message) })
    }


    /**
     * 行为上报，附带设备标识及其时间
     */
    fun reportBehavior(type: Int, value1: String, value2: String, value3: String) {
        // Both identifiers are read before the request is started, so each call sends the values
        // current at that moment.
        val lcuid = DeviceUtils.getRandomDeviceId()
        val lcuid_time = DeviceUtils.getTimeDeviceId().toLong()
        // The success and failure callbacks below are empty, so a failed behavior report is
        // dropped without retry or notice to the caller.
        request({
            getHttpRequestManger().reportKeyBehavior(
                type = type,
                value1 = value1,
                value2 = value2,
                value3 = value3,
                lcuid = lcuid,
                lcuidTime = lcuid_time
            )
        }, {

        }, {

        })
    }

    /**
     * Implemented by callers of the three ad report methods; onFailed receives the error's
     * message, which may be null.
     */
    interface AdReportListener {
        fun onSuccess(response: AdReportResponse)
        fun onFailed(message: String?)
    }

}
