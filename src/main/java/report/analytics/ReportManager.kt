/*
 * Sends analytics requests through Retrofit, with RxJava subscribing and observing on the io
 * scheduler. checkSwitch posts product, channel and version as a JSON body built by
 * buildRequestBody. From the reply it decides whether to start the analytics SDK, and it records
 * the outcome through reportEvent. reportEvent adds device and app fields to the caller's map,
 * puts the map as JSON into an eventCode/eventContent string, encrypts that with
 * DeviceInfo.encrypt and posts it. Its reply is only decompressed, decrypted and logged. Both
 * methods return at once and handle results on background threads.
 */
package report.analytics

import android.os.Build
import com.android.nativelib.NativeLib
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.elvetor.ad.utils.XSystemUtil
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.commonfunction.antifraud.DeviceInfo
import com.peltenia.ptphoto.commonfunction.antifraud.RetrofitFactory
import com.peltenia.ptphoto.commonfunction.attribution.AttributionApi
import com.peltenia.ptphoto.utils.AdConfigManager
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.GzipUtils
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Holds no state of its own; every call asks RetrofitFactory for a service with the same base URL.
 */
object ReportManager {

    private const val TAG = "YReportUtils:"

    /**
     * Returns before the server answers. A network error or an exception while handling the body
     * reports shushu_callback "false", while a null body is only logged.
     */
    fun checkSwitch() {
        val channel = AppConfig.getChannelType().toString()
        val appVersion = DeviceInfo.getVersionCode().toString()

        val eventContent = HashMap<String, Any>()
        eventContent["productType"] = "YOUR_APP_ID"
        eventContent["channel"] = channel
        eventContent["appVersion"] = appVersion

        RetrofitFactory.getRetrofit("https://reports.example")
            .create(AttributionApi::class.java)
            .checkThinkingSwitch(buildRequestBody(eventContent))
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe({ response: ResponseBody? ->
                if (response == null) {
                    LogUtils.i(TAG, "result is null")
                } else {
                    // string() reads the whole body and closes it, so the body can be read only
                    // once.
                    val result = response.string()
                    LogUtils.i(TAG, "result = $result")
                    // The switch is a plain substring test on the raw reply. If reportEvent or the
                    // SDK start throws after a "true" report, the catch also sends a "false"
                    // report.
                    try {
                        // The analytics SDK is only initialised when the server enables it
                        if (result.contains("true")) {
                            val analysisEvents = HashMap<String, String>()
                            analysisEvents["shushu_callback"] = "true"
                            reportEvent("shushu_state", analysisEvents)
                            YoYoApplication.loadRiskPunishRecords().initAnalyticsSdk(YoYoApplication.loadRiskPunishRecords(), "")
                        } else {
                            val analysisEvents = HashMap<String, String>()
                            analysisEvents["shushu_callback"] = "false"
                            reportEvent("shushu_state", analysisEvents)
                        }
                    } catch (throwable: Exception) {
                        LogUtils.e(TAG, "checkSSReportSwitch compressData Exception $throwable")
                        val analysisEvents = HashMap<String, String>()
                        analysisEvents["shushu_callback"] = "false"
                        reportEvent("shushu_state", analysisEvents)
                    }
                }
            }
            ) { throwable: Throwable? ->
                LogUtils.e(TAG, "checkSSReportSwitch throwable = $throwable")
                // The error callback covers request and subscription failures and reports "false"
                // the same way as the catch block.
                val analysisEvents = HashMap<String, String>()
                analysisEvents["shushu_callback"] = "false"
                reportEvent("shushu_state", analysisEvents)
            }
    }

    /**
     * Serialises the map with Gson and wraps it with a JSON UTF-8 media type; an empty map gives
     * the body {}.
     */
    fun buildRequestBody(requestHashMap: HashMap<String, Any>): RequestBody {
        val data = GsonUtils.toJson(requestHashMap)
        val mediaType = MediaType.parse("application/json;charset=UTF-8")
        return RequestBody.create(mediaType, data)
    }

    /**
     * Writes into the caller's map, so the fields below replace any caller keys with the same
     * names; for example, a caller's app_id is overwritten.
     */
    fun reportEvent(
        eventCode: String,
        eports: MutableMap<String, String>
    ) {
        eports["app_id"] = "YOUR_APP_ID"
        eports["imei"] = XSystemUtil.getIMEI(YoYoApplication.loadRiskPunishRecords().getApplicationContext())
        eports["oaid"] = YoYoApplication.loadRiskPunishRecords().getOAID()
        eports["android_id"] = XSystemUtil.getAndroidId(YoYoApplication.loadRiskPunishRecords().getApplicationContext())
        eports["phone_model"] = Build.MODEL
        eports["phone_brand"] = Build.BRAND
        // attribute_source is added only when positive; zero or a negative value leaves the key
        // absent, or leaves the caller's own value in place.
        if (AdConfigManager.getInstance().getAttributeSource() > 0) {
            eports["attribute_source"] = AdConfigManager.getInstance().getAttributeSource().toString()
        }
        eports["android_version"] = Build.VERSION.SDK_INT.toString()
        eports["app_version_name"] = AppUtils.getAppVersionName()
        eports["app_version_int"] = DeviceInfo.getVersionCode().toString()
        eports["app_channel"] = AppConfig.getChannelType().toString()
        eports["is_new_user"] = AnalyticsUtil.isFirstLaunch().toString()
        // The !! asserts a non-null result; a null throws NullPointerException on the calling
        // thread before any request is made.
        eports["active_time"] = KeyValueStore.getStringOr("active_time", "")!!
        eports["user_agree_time"] = KeyValueStore.getStringOr("user_agree_time", "")!!
        // earn_user_id falls back to "10000" when no token is stored.
        eports["earn_user_id"] = KeyValueStore.getStringOr("token", "10000")!!
        eports["retained_days"] = AnalyticsUtil.getLaunchCount().toString()

        // The anonymous TypeToken subclass keeps the Map<String, String> type available to Gson at
        // runtime despite erasure.
        val type = object : TypeToken<Map<String, String>>() {}.type
        val eventContent = GsonUtils.toJson(eports, type)
        // Builds "&eventCode=<code>&eventContent=<json>" with a leading ampersand, and the JSON is
        // not URL-encoded; for example, code "open" gives "&eventCode=open&eventContent={...}".
        val builder = StringBuilder()
        builder.append("&eventCode=")
        builder.append(eventCode)
        builder.append("&eventContent=")
        builder.append(eventContent)

        LogUtils.i(TAG, "newReport eventCode = $eventCode")

        // The reply is used only for logging, and nothing is returned to the caller.
        RetrofitFactory.getRetrofit("https://reports.example")
            .create(AttributionApi::class.java)
            .postEventReport(DeviceInfo.encrypt(builder, 4), "1")
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe({ response: ResponseBody? ->
                if (response == null) {
                    LogUtils.i(TAG, "result is null")
                } else {
                    val result = response.string()
                    LogUtils.i(TAG, "result = $result")
                    try {
                        // Decompression runs before the character swap and decryption; a null
                        // result stops the handling here.
                        val uncompressData = GzipUtils.decompressString(result)
                        if (uncompressData == null) {
                            LogUtils.i(TAG, "uncompressData is null")
                        } else {
                            // Switch '+' and '/' to the URL-safe '-' and '_'
                            var reportuncompressData = uncompressData.replace("\\+".toRegex(), "-")
                            reportuncompressData = reportuncompressData.replace("/".toRegex(), "_")
                            // Decrypts with the same mode 4 that was passed to encrypt; the output
                            // is only logged.
                            val nativeDecryptReportData = NativeLib.d(YoYoApplication.loadRiskPunishRecords().getApplicationContext(), reportuncompressData, 4)
                            LogUtils.i(TAG, "report_uncompressData = $nativeDecryptReportData")
                        }
                    } catch (throwable: Exception) {
                        LogUtils.e(TAG, "compressData Exception $throwable")
                    }
                }
            }
            ) { throwable: Throwable? ->
                LogUtils.e(TAG, "newReport throwable = $throwable")
            }
    }
}
