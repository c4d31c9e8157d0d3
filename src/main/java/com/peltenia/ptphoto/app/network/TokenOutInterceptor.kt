/*
 * Parses every response body as an ApiResponse to act on app-wide codes. It records the server
 * time, schedules a logout, opens an exit or log-off screen, or fills appendInfo. The body is read
 * into a string and reattached, so callers still get the full content.
 */
package com.peltenia.ptphoto.app.network

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.elvetor.ad.utils.TimeUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.getApp
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.UserLoginInfo
import com.peltenia.ptphoto.data.model.bean.UserWithdrawalResponse
import com.peltenia.ptphoto.ui.activity.TipExitAppActivity
import com.peltenia.ptphoto.ui.activity.TipLogOffActivity
import com.peltenia.ptphoto.utils.AdConfigManager
import com.peltenia.ptphoto.utils.RxTimers
import com.common.json.gson.GsonProvider
import me.hgj.jetpackmvvm.base.appContext
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

class TokenOutInterceptor : Interceptor {

    private val gsonLazy = lazy { GsonProvider.gson() }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        // 处理token失效，需要登陆的情况，将ApiResponse转换成对象，统一判定是否登陆
        var response = chain.proceed(request)

        // Responses without a body or content type pass through untouched.
        if (response.body() != null && response.body()!!.contentType() != null) {
            val contentType = response.body()!!.contentType()
            // string() consumes the stream, so a new body is made from the same text before
            // anything else can read it.
            val soureString: String = response.body()!!.string()
            val responseBody = ResponseBody.create(contentType, soureString)

            val apiResponse = try {
                getGson().fromJson(soureString, ApiResponse::class.java)
            } catch (e: JsonParseException) {
                null // 非 JSON 的响应体（如图片、HTML 错误页）不做登录判定，原样返回
            }
            apiResponse?.let {
                // 同步获取服务器时间戳
                if (it.timeStamp > 0L) {
                    AdConfigManager.setServerTime(it.timeStamp)
                }
            }
            // With no parsed response the safe call yields null and toString() turns it into
            // "null". Only the first matching else-if branch below acts.
            val errorCode = apiResponse?.getResponseCode().toString()
            if (errorCode == StringDecoder.decode("", "")) {
                // token失效了，延迟一秒后发送登出通知
                RxTimers.timer(1000L).subscribe({
                    notifyLogout(it)
                }, ::onSubscribeError)

            } else if (errorCode == StringDecoder.decode("", "") || errorCode == StringDecoder.decode("", "")) {
                val intent = Intent(appContext, TipExitAppActivity::class.java)
                try {
                    // The login data is parsed for its cutOffTime only when the request URL holds
                    // either decoded fragment. Any failure here is swallowed, and the screen opens
                    // without that extra.
                    if (chain.request().url().toString().contains(StringDecoder.decode("", "")) || chain.request().url().toString().contains(StringDecoder.decode("", ""))) {
                        val data = getGson().fromJson(apiResponse?.respData.toString(), UserLoginInfo::class.java)
                        intent.putExtra(
                            StringDecoder.decode("", ""),
                            "${StringDecoder.decode("", "")}${TimeUtils.getDate(data.cutOffTime, StringDecoder.decode("", ""))}"
                        )
                    }
                } catch (e: Exception) {
                }
                // A new-task flag is needed to start an activity from the application context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                appContext.startActivity(intent)
            } else if (errorCode == StringDecoder.decode("", "") && apiResponse?.getResponseData() is UserWithdrawalResponse) {
                apiResponse?.appendInfo = (apiResponse?.getResponseData() as UserWithdrawalResponse).type.toString()
            } else if (errorCode == StringDecoder.decode("", "")) {
                val logOffIntent = Intent(appContext, TipLogOffActivity::class.java)
                logOffIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                appContext.startActivity(logOffIntent)
            }

            // The returned response carries the rebuilt body, so downstream readers see the same
            // text even when a branch above has run.
            response = response.newBuilder()
                .body(responseBody)
                .build()
        }

        return response

    }

    /**
     * 通知登出
     */
    private fun notifyLogout(it: Long?) {
        // Sets the app's logoutLiveData to true so its observers can react.
        getApp().logoutLiveData.value = true
    }

    /**
     * 订阅发射异常
     */
    private fun onSubscribeError(it: Throwable?) {
    }

    fun getGson(): Gson = gsonLazy.value
}
