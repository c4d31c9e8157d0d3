/*
 * Moves requests of one HTTP method onto the constructor's baseUrl and rebuilds their query as a
 * block of app, device and setting fields ordered by key, followed by the original query.
 * intercept converts the ad configuration's server time to seconds and passes it, along with the
 * original encoded query, to buildSignedQuery. The string it returns becomes everything after the
 * path and separator. buildSignedQuery also writes that string to KeyValueStore, so each rewritten
 * request overwrites the stored value. Requests with other methods are forwarded untouched, and
 * every failure is rethrown as an IOException.
 */
package com.peltenia.ptphoto.app.network

import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.elvetor.ad.utils.XSystemUtil
import com.yoyo.common.utils.TypeUtils
import com.yy.common.safe.XiaobaiSaveSpUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.util.AppChannelHelper
import com.peltenia.ptphoto.app.util.DeviceUtils
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.util.ValueCache
import com.peltenia.ptphoto.commonfunction.antifraud.DeviceInfo
import com.peltenia.ptphoto.utils.AdConfigManager
import com.peltenia.ptphoto.utils.AppConfig
import java.io.IOException
import java.util.TreeMap
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response

/**
 * 请求签名拦截器。
 */
class SignatureInterceptor(private var baseUrl: String = StringDecoder.decode("", "")) : Interceptor {

    /**
     * Only the first branch changes the request, and the other two branches proceed with the
     * original request as it is.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val type = StringDecoder.decode("", "")
            val request: Request = chain.request()
            val encrypt = TypeUtils.getBoolean(request.header(type))
            val decode = StringDecoder.decode("", "")
            val MEDIA_TYPE = MediaType.parse(decode)
            return if (request.method() == StringDecoder.decode("", "")) {
                // 生成带签名的新请求
                val newRequestBuilder = request.newBuilder()
                val query = request.url().encodedQuery()
                // Integer division by 1000 drops the remainder, so a server time of 12345678 gives
                // "12345". Requests within the same second therefore share this value.
                val seconds = (AdConfigManager.getServerTime() / 1000).toString()
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + request.url().encodedPath())

                // baseUrl replaces the original scheme and host, and only the encoded path is
                // kept. The original query is not kept as a separate part and is appended inside
                // the string from buildSignedQuery instead.
                val newRequest = newRequestBuilder
                    .url((baseUrl + request.url().encodedPath()).toString() + StringDecoder.decode("", "")  +
                            buildSignedQuery(query, seconds))
                    .build()

                val responBuilde = newRequestBuilder.build()
                val query1 = newRequest.url().query()
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + query1)

                chain.proceed(newRequest)
            } else if (request.method() == StringDecoder.decode("", "")) {
                chain.proceed(request)
            } else {
                chain.proceed(request)
            }
        } catch (e: Throwable) {
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.message)
            throw e as? IOException ?: IOException(e)
        }
    }

    private fun buildSignedQuery(query: String?, currenttime: String): String {
        // Keys are decoded on every call. Because the entries go into a map, two keys that decode
        // to the same text keep only the later value.
        val keyAction = StringDecoder.decode("", "")
        val keyOs = StringDecoder.decode("", "")
        val keyOt = StringDecoder.decode("", "")
        val keyKey = StringDecoder.decode("", "")

        val paramMap = mutableMapOf<String, String>()
        //加入签名算法参数
        paramMap[keyAction] = ValueCache.loadFirstValue()
        paramMap[keyOs] = ValueCache.loadSecondValue()
        // currenttime is the seconds string that intercept derives from AdConfigManager's server
        // time, not from the device clock.
        paramMap[keyOt] = currenttime
        paramMap[keyKey] = AppUtils.getAppVersionName()
        paramMap[StringDecoder.decode("", "")] = DeviceInfo.getVersionCode().toString()
        val VALUE_0 = StringDecoder.decode("", "")
        paramMap[StringDecoder.decode("", "")] = Build.VERSION.SDK_INT.toString()
        paramMap[StringDecoder.decode("", "")] = Build.MODEL
        paramMap[StringDecoder.decode("", "")] = Build.BRAND
        paramMap[StringDecoder.decode("", "")] = VALUE_0
        paramMap[StringDecoder.decode("", "")] = YoYoApplication.loadRiskPunishRecords().OAID
        paramMap[StringDecoder.decode("", "")] = XSystemUtil.getAndroidId(YoYoApplication.loadRiskPunishRecords().getApplicationContext())
        paramMap[StringDecoder.decode("", "")] = XSystemUtil.getIMEI(YoYoApplication.loadRiskPunishRecords().getApplicationContext())
        paramMap[StringDecoder.decode("", "")] = AppConfig.getChannelType().toString()
        paramMap[StringDecoder.decode("", "")] = AppConfig.getVersionCode().toString()
        // A fresh random UUID is generated for each request, so every query carries a distinct
        // value. Kotlin's String.replace removes the decoded text as a literal, not as a regex.
        paramMap[StringDecoder.decode("", "")] = UUID.randomUUID().toString().replace(StringDecoder.decode("", ""), "")
        // This field and the flag fields below map a boolean check to one of two decoded values.
        paramMap[StringDecoder.decode("", "")] = if (KeyValueStore.getBoolean(StringDecoder.decode("", ""))) StringDecoder.decode("", "") else StringDecoder.decode("", "")

        paramMap[StringDecoder.decode("", "")] = if(DeviceUtils.isSimReady(YoYoApplication.loadRiskPunishRecords().getApplicationContext())) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        paramMap[StringDecoder.decode("", "")] = if(DeviceUtils.isDevModeAllowed(YoYoApplication.loadRiskPunishRecords().getApplicationContext())) StringDecoder.decode("", "") else StringDecoder.decode("", "")

        // The attribution source is added only when it is positive, so zero or negative values
        // leave its key out of the query.
        if (AdConfigManager.getInstance().getAttributeSource() > 0) {
            paramMap[StringDecoder.decode("", "")] = AdConfigManager.getInstance().getAttributeSource().toString()
        }

        paramMap[StringDecoder.decode("", "")] = if(AppChannelHelper.isFlagOneEnabled()) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        paramMap[StringDecoder.decode("", "")] = if(AppChannelHelper.isFlagTwoEnabled()) StringDecoder.decode("", "") else StringDecoder.decode("", "")

        // A zero count is sent as the decoded fallback rather than "0". The count is read twice,
        // and the value written comes from the second read.
        paramMap[StringDecoder.decode("", "")] = if (XiaobaiSaveSpUtils.getInstance().count != 0) XiaobaiSaveSpUtils.getInstance().count.toString() else StringDecoder.decode("", "")
        // getStringOr is given "" as its default, so the !! fails only if the store itself returns
        // null.
        paramMap[StringDecoder.decode("", "")] = KeyValueStore.getStringOr(StringDecoder.decode("", ""),"")!!

        // TreeMap orders keys by natural String order, so the output does not depend on insertion
        // order: keys inserted as "b" then "a" are written as a, then b.
        val sortedMap = TreeMap(paramMap)
        // 创建 StringBuilder 用于拼接链接参数
        val sb = StringBuilder()
        // 迭代排序后的 Map，将每组键值对拼接到 StringBuilder 中
        for ((key, value) in sortedMap.entries) {
            if (key != null) {
                // Each entry is written as key, separator, value, terminator, so a terminator also
                // follows the last pair. Values are appended without URL escaping.
                sb.append(key).append(StringDecoder.decode("", "")).append(value).append(StringDecoder.decode("", ""))
            }
        }

        //直接链接query字符串
        val result = if (TextUtils.isEmpty(query)) {
            sb.toString()
        } else {
            sb.append(query).toString()
        }
        // The full string is stored before it is returned, replacing whatever the previous request
        // stored under this key.
        KeyValueStore.putString(StringDecoder.decode("", ""), result)
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "")+result)

        return result

    }
}
