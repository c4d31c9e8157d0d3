/*
 * View model that loads the user's account data and an Ali signature through the jetpackmvvm
 * request helper and exposes the results as LiveData. getUserAccountInfo runs only when a stored
 * flag is set. On success it updates the application-wide cash LiveData, copies many account
 * fields into KeyValueStore, refreshes the statistics user properties when member status changes,
 * and publishes the user info last.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.aliSignature
import com.peltenia.ptphoto.data.repository.request.getUserAccountInfo
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.getYoYoApplication
import com.peltenia.ptphoto.app.network.model.NetworkResult
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.AliSignBean
import com.peltenia.ptphoto.data.model.bean.CommonUserInfo
import com.peltenia.ptphoto.data.model.bean.CurrentCashBean
import com.peltenia.ptphoto.data.model.bean.ExtractBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import com.peltenia.ptphoto.utils.AppConfig
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class RequestUserInfoModel : BaseViewModel() {

    /**
     * Set only after getUserAccountInfo has written all its fields to KeyValueStore.
     */
    val userInfoLiveData = MutableLiveData<CommonUserInfo>()

    /**
     * Set by the ExtractRecordSuccess and ExtractRecordError handlers of this package.
     */
    val extractRecordLiveData = MutableLiveData<NetworkResult<ExtractBean.RecordBean>>()

    /**
     * 获取支付宝签名
     */
    fun aliSignature(): MutableLiveData<AliSignBean> {
        // Each call creates a new LiveData and returns it at once; it is filled only if the
        // request succeeds and gets no value on failure.
        val data = MutableLiveData<AliSignBean>()
        request({ getHttpRequestManger().aliSignature() }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
            data.value = it
        }, {
            // The raw message is shown with no fallback when it is empty.
            ToastUtils.showShort(it.message)
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
        })
        return data
    }

    fun getUserAccountInfo() {
        // When the stored flag is false, no request is made and neither the LiveData nor
        // KeyValueStore changes.
        if (!KeyValueStore.getBoolean(StringDecoder.decode("", ""))) {
            return
        }

        request({ getHttpRequestManger().getUserAccountInfo() }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
            getYoYoApplication().cashLiveData.value = CurrentCashBean(it.userHaveCashNum, true)
            // Stores true only when wxStatus is exactly 1; any other value stores false.
            KeyValueStore.putBoolean(StringDecoder.decode("", ""), it.wxStatus == 1)
            // This flag is only ever set to true here, so an empty or null aliPayUserId leaves the
            // earlier stored value in place.
            if (!TextUtils.isEmpty(it.aliPayUserId)) {
                KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
            }
            KeyValueStore.putInt(StringDecoder.decode("", ""), it.userHaveScoreNum)
            KeyValueStore.putString(StringDecoder.decode("", ""), it.aliPayUserId)
            KeyValueStore.putInt(StringDecoder.decode("", ""), it.adVideoCount)
            KeyValueStore.putInt(StringDecoder.decode("", ""), it.answerProgress)
            KeyValueStore.putInt(StringDecoder.decode("", ""), it.lowGiftYuanBaoType)
            KeyValueStore.putInt(StringDecoder.decode("", ""), it.userHaveYuanBaoNum)
            KeyValueStore.putDouble(StringDecoder.decode("", ""), it.userHaveCashNum)
            KeyValueStore.putInt(StringDecoder.decode("", ""), it.userLevel)
            KeyValueStore.putString(StringDecoder.decode("", ""), it.userInfoVo.expireTime)
            KeyValueStore.putInt(StringDecoder.decode("", ""), it.userInfoVo.memberType)
            // The constant 6 is written only when AppConfig.isMonthlyMemberEnabled() is true;
            // otherwise that key keeps its old value.
            if (AppConfig.isMonthlyMemberEnabled()) {
                KeyValueStore.putInt(StringDecoder.decode("", ""), 6)
            }
            //如果是会员
            if (it.userInfoVo.memberType > 0) {
                // 首次变为会员时更新统计用户属性
                if (!KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), false)) {
                    // The flag is set before setSSUserProperties is called, and checking it first
                    // makes the call happen only on the transition, not on every refresh.
                    KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
                    YoYoApplication.instance.setSSUserProperties()
                }
                KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
            } else {
                // 会员状态取消时更新统计用户属性
                if (KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), false)) {
                    // Same pattern as the member branch: the flag is cleared first, and the
                    // properties are refreshed only on the change away from member.
                    KeyValueStore.putBoolean(StringDecoder.decode("", ""), false)
                    YoYoApplication.instance.setSSUserProperties()
                }
                KeyValueStore.putBoolean(StringDecoder.decode("", ""), false)
            }

            userInfoLiveData.value = it
        }, {
            // Failures are only logged, so observers keep their previous values.
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
        })
    }

    fun checkParams(type:Int, anonymous:String ="", reason:String ="", appendInfo:String =""){
    }
}
