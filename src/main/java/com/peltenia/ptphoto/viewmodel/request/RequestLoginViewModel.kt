/*
 * Handles account sign-in for the app's screens. Each login method starts a network call through
 * the shared request manager using BaseViewModel.request. On success it writes the returned
 * profile, token, id and level into KeyValueStore, then reports the result. Results reach the UI
 * through the three LiveData fields, the app-wide currentUserLogin value, a LoginCallback, or a
 * LiveData that logOff creates per call. When AppConfig.checkVersionResult() is true, the Alipay
 * and WeChat bindings compare the returned id with the stored one and drop the update if they
 * differ. Failed plain and visitor logins publish a placeholder profile with id 0 instead of an
 * error.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.visitorLogin
import androidx.lifecycle.MutableLiveData
import cn.thinkingdata.analytics.TDAnalytics
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.getAppManager
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.data.model.bean.UserInfoVo22
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import com.hjq.toast.Toaster
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import org.json.JSONObject

/**
 * 登录业务类
 */
class RequestLoginViewModel : BaseViewModel() {

    /**
     * Guards bindWx against overlapping calls. It is cleared when a WeChat request starts and set
     * back in both its success and error callbacks, so any call made while a request is pending is
     * ignored.
     */
    private var bindable : Boolean = true

    /**
     * Used only by bindWx after a successful, accepted WeChat binding.
     */
    private val userInfoModel = RequestUserInfoModel()
    /**
     * Receives the profile from login, and from visitorLogin when no callback is given. On failure
     * it receives the id-0 placeholder, so observers must check the id rather than rely on an
     * error signal.
     */
    var userInfoLiveData = MutableLiveData<UserInfoVo22>()
    /**
     * Set only by bindAlipay, and only when the type argument is 1 or 2. Any other type leaves it
     * untouched.
     */
    var typeLiveData = MutableLiveData<Int>()
    /**
     * Set only by bindWx, only to true, and only when its isWithdrawal argument is true.
     */
    var withdrawalLiveData = MutableLiveData<Boolean>()

    //登录
    fun login(code: String) {
        // The success lambda runs only after the server answers. The order of the writes below
        // does not matter to each other, but all of them happen before the LiveData is set.
        request({ getHttpRequestManger().login(code) }, { info ->
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + info)

            KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
            KeyValueStore.putObject(StringDecoder.decode("", ""), info.userInfoVo)
            KeyValueStore.putInt(StringDecoder.decode("", ""), info.userLevel)
            KeyValueStore.putString(StringDecoder.decode("", ""), info.userInfoVo?.token)
            KeyValueStore.putString(StringDecoder.decode("", ""), info.userInfoVo?.id.toString())
            // Posted last, so observers reading KeyValueStore see the new token and id.
            userInfoLiveData.value = info.userInfoVo
        }, { e ->
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.message)
            // On failure, observers still get a non-null profile. Its id is 0 and most fields are
            // empty strings, while the avatar, nickname and token come from decoded values.
            val userInfoVo = UserInfoVo22()
            userInfoVo.account =""
            userInfoVo.createTime = ""
            userInfoVo.currentAppVersion= ""
            userInfoVo.currentChannel = ""
            userInfoVo.currentImei = ""
            userInfoVo.currentIp = ""
            userInfoVo.email = ""
            userInfoVo.headImageUrl = StringDecoder.decode("", "")
            userInfoVo.id = 0
            userInfoVo.nickName = StringDecoder.decode("", "")
            userInfoVo.password = ""
            userInfoVo.phone = ""
            userInfoVo.phoneCode = ""
            userInfoVo.registerAppVersion = ""
            userInfoVo.registerChannel = ""
            userInfoVo.registerImei = ""
            userInfoVo.registerIp = ""
            userInfoVo.salt = ""
            userInfoVo.state = ""
            userInfoVo.token = StringDecoder.decode("", "")
            userInfoVo.updateTime = ""
            userInfoLiveData.value = userInfoVo
        })
    }

    //ali登录
    fun bindAlipay(code: String, type: Int) {
        // Both lookups default to an empty string, so the non-null assertions below only fail if
        // the store returns null despite the default.
        val alipayOpenId = KeyValueStore.getStringOr(StringDecoder.decode("", ""), "")
        val alipayUserId = KeyValueStore.getStringOr(StringDecoder.decode("", ""), "")
        request({ getHttpRequestManger().bindAlipay(
            code,
                alipayOpenId!!,
                alipayUserId!!)}, { info ->
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + info)

            //再登陆时判断登陆的用户 是否与正在登陆用户id一致
            if (AppConfig.checkVersionResult()) {
                // Kotlin's nullable String equals treats two nulls as equal. A null returned id
                // therefore passes only when the stored id is also null.
                if (!info.userInfoVo?.id?.toString().equals(KeyValueStore.getString(StringDecoder.decode("", "")))) {
                    //如果前台正在登陆的不是该账号 提示并返回
                    Toaster.show(StringDecoder.decode("", ""));
                    val jsonObject333 = JSONObject();
                    jsonObject333.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    TDAnalytics.track(StringDecoder.decode("", ""), jsonObject333);
                    // Leaves only this success lambda. Nothing below runs, so the stored session,
                    // typeLiveData and currentUserLogin keep their previous state.
                    return@request
                }
            }
            //存入新的用户信息
            KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
            // LiveData.setValue notifies active observers immediately, so they run before the
            // profile writes that follow.
            if (type == 1) {
                typeLiveData.value = 1
            } else if (type == 2) {
                typeLiveData.value = 2
            }
            KeyValueStore.putObject(StringDecoder.decode("", ""), info.userInfoVo)
            KeyValueStore.putInt(StringDecoder.decode("", ""), info.userLevel)
            KeyValueStore.putString(StringDecoder.decode("", ""), info.userInfoVo?.token)
            KeyValueStore.putString(StringDecoder.decode("", ""), info.userInfoVo?.id.toString())
            // Unlike the other login paths, this one also stores the answer counts returned by the
            // server.
            KeyValueStore.putInt(StringDecoder.decode("", ""), info.userRightAnswer)
            KeyValueStore.putInt(StringDecoder.decode("", ""), info.userTotalAnswer)
            val jsonObject3 = JSONObject();
            jsonObject3.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            TDAnalytics.track(StringDecoder.decode("", ""), jsonObject3);

            // Updating the app-wide login value is the last step, after storage and tracking, so
            // anything observing it sees the stored session already in place.
            getAppManager().currentUserLogin.value = info
        }, { e ->
            val jsonObject3 = JSONObject();
            // The error path records a tracking event and shows the exception message to the user.
            // It changes no stored state.
            jsonObject3.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            TDAnalytics.track(StringDecoder.decode("", ""), jsonObject3);
            Toaster.show(e.message)
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.message)
        })
    }


    //微信登录
    fun bindWx(code: String,isWithdrawal: Boolean) {
        // When a WeChat request is already running, this call does nothing and no callback fires.
        if(bindable){
            bindable = false
            request({ getHttpRequestManger().bindWx(code) }, { info ->
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + info)
                // The flag is reset before the id check, so a rejected account still re-enables
                // binding.
                bindable = true
                //再登陆时判断登陆的用户 是否与正在登陆用户id一致
                if (AppConfig.checkVersionResult()) {
                    // Uses the same id comparison as bindAlipay. A mismatch returns before any
                    // stored value or LiveData changes.
                    if (!info.userInfoVo?.id?.toString().equals(KeyValueStore.getString(
                            StringDecoder.decode("", "")
                        ))
                    ) {
                        //如果前台正在登陆的不是该账号 提示并返回
                        Toaster.show(StringDecoder.decode("", ""));
                        val jsonObject333 = JSONObject();
                        jsonObject333.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        TDAnalytics.track(StringDecoder.decode("", ""), jsonObject333);
                        return@request
                    }
                }
                KeyValueStore.putObject(StringDecoder.decode("", ""), info.userInfoVo)
                KeyValueStore.putInt(StringDecoder.decode("", ""), info.userLevel)
                KeyValueStore.putString(StringDecoder.decode("", ""), info.userInfoVo?.token)
                KeyValueStore.putString(StringDecoder.decode("", ""), info.userInfoVo?.id.toString())
                KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
                // withdrawalLiveData is set after the session is stored, so its observers can use
                // the new token.
                if (isWithdrawal) {
                    withdrawalLiveData.value = true
                }
                val jsonObject3 = JSONObject();
                jsonObject3.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                TDAnalytics.track(StringDecoder.decode("", ""), jsonObject3);
                // Runs only on an accepted binding, before currentUserLogin changes.
                userInfoModel.checkParams(17)
                getAppManager().currentUserLogin.value = info
            }, { e ->
                bindable = true
                // Failure restores bindable just above and records a tracking event. The stored
                // session is left as it was.
                val jsonObject3 = JSONObject();
                jsonObject3.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                TDAnalytics.track(StringDecoder.decode("", ""), jsonObject3);
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.message)
            })
        }
    }

    //游客登录
    fun visitorLogin(lister: LoginCallback?) {
        // The result goes to the callback when one is given, and otherwise to userInfoLiveData.
        // Storage is written the same way in both cases.
        request({ getHttpRequestManger().visitorLogin() }, { info ->
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + info)

            KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
            KeyValueStore.putObject(StringDecoder.decode("", ""), info.userInfoVo)
            KeyValueStore.putInt(StringDecoder.decode("", ""), info.userLevel)
            KeyValueStore.putString(StringDecoder.decode("", ""), info.userInfoVo?.token)
            KeyValueStore.putString(StringDecoder.decode("", ""), info.userInfoVo?.id.toString())
            // With a callback, userInfoLiveData is not updated, so screens observing it will not
            // see this login.
            if (lister != null) {
                lister.onSuccess(info.userInfoVo)
            } else {
                userInfoLiveData.value = info.userInfoVo
            }
        }, { e ->
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.message)
            // The placeholder is published only when there is no callback. Otherwise onFailed
            // receives an empty code and the placeholder is discarded.
            val userInfoVo = UserInfoVo22()
            userInfoVo.account =""
            userInfoVo.createTime = ""
            userInfoVo.currentAppVersion= ""
            userInfoVo.currentChannel = ""
            userInfoVo.currentImei = ""
            userInfoVo.currentIp = ""
            userInfoVo.email = ""
            userInfoVo.headImageUrl = StringDecoder.decode("", "")
            userInfoVo.id = 0
            userInfoVo.nickName = StringDecoder.decode("", "")
            userInfoVo.password = ""
            userInfoVo.phone = ""
            userInfoVo.phoneCode = ""
            userInfoVo.registerAppVersion = ""
            userInfoVo.registerChannel = ""
            userInfoVo.registerImei = ""
            userInfoVo.registerIp = ""
            userInfoVo.salt = ""
            userInfoVo.state = ""
            userInfoVo.token = StringDecoder.decode("", "")
            userInfoVo.updateTime = ""
            if (lister != null) {
                lister.onFailed("")
            } else {
                userInfoLiveData.value = userInfoVo
            }
        })
    }

    /**
     * Each call returns a new LiveData that has no value until the request completes, so callers
     * must observe the returned instance. It becomes true on success and false on failure, and no
     * stored values are changed here.
     */
    fun logOff() : MutableLiveData<Boolean> {
        val userWithdrawalResponse = MutableLiveData<Boolean>()
        request({getHttpRequestManger().cancellation() } , {
            LogUtils.i(StringDecoder.decode("", "")+it)
            userWithdrawalResponse.value = true
        },{
            userWithdrawalResponse.value = false
            LogUtils.i(StringDecoder.decode("", "")+it.message)
        })
        return userWithdrawalResponse
    }


    /**
     * Lets visitorLogin report to a caller directly instead of through userInfoLiveData. onSuccess
     * may receive a null profile if the response has none.
     */
    interface LoginCallback {
        fun onSuccess(userInfo: UserInfoVo22?)
        fun onFailed(code: String?)
    }

}
