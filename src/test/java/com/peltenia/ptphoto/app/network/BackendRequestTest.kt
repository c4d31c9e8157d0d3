package com.peltenia.ptphoto.app.network

import backend.BackendServer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.util.MmkvInitializer
import com.peltenia.ptphoto.await
import com.peltenia.ptphoto.commonfunction.antifraud.RetrofitFactory
import com.peltenia.ptphoto.commonfunction.attribution.AttributionSourceResp
import com.peltenia.ptphoto.commonfunction.attribution.RetrofitClient
import com.peltenia.ptphoto.data.model.bean.SubmitSuggestionBean
import com.peltenia.ptphoto.data.model.bean.UserInfoVo22
import com.peltenia.ptphoto.viewmodel.request.RequestConfigViewModel
import com.peltenia.ptphoto.viewmodel.request.RequestLoginViewModel
import com.peltenia.ptphoto.viewmodel.request.RequestMineViewModel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import report.analytics.ReportManager
import java.io.IOException
import java.net.SocketTimeoutException

/** Requests through the app's view models, repository, NetworkApi and interceptors to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendRequestTest {
    private val server = BackendServer.shared()

    /** At app start utilcode is initialised (by its AAR's provider) and the key-value store (MMKV) is opened. */
    @Before
    fun appStart() {
        Utils.init(YoYoApplication.instance)
        MmkvInitializer.initMmkv(YoYoApplication.instance)
    }

    @Test
    fun visitorLoginTabConfigAndLogOff() {
        var user: UserInfoVo22? = null
        RequestLoginViewModel().visitorLogin(object : RequestLoginViewModel.LoginCallback {
            override fun onSuccess(userInfo: UserInfoVo22?) { user = userInfo }
            override fun onFailed(code: String?) = throw AssertionError("login failed")
        })
        val token = await { user }.token
        assertTrue(server.users.containsKey(token))

        val tabs = RequestConfigViewModel().getTabConfig()
        assertEquals(listOf(47, 46, 52, 48), await { tabs.value }.tabConfig.map { it.tabType })

        val loggedOff = RequestLoginViewModel().logOff()
        assertEquals(true, await { loggedOff.value })
        assertFalse(server.users.containsKey(token))
    }

    @Test
    fun complaintReachesTheServer() {
        val model = RequestMineViewModel()
        model.submitSuggestion(SubmitSuggestionBean().apply {
            experienceEvaluation = 4
            problemType = "1"
            problemDescription = "bus 12 arrives late"
            contact = ""
        })
        assertEquals(true, await { model.getSubmitResult().value })
        assertEquals("bus 12 arrives late", server.complaints.last()["problemDescription"])
    }

    @Test
    fun anEventReportCarriesTheAppVersionCode() {
        ReportManager.reportEvent("version_check", HashMap())
        // the signed text (the stand-in cipher passes it through) ends in the event's content
        val sign = await { server.reports.lastOrNull { it["sign"]?.contains("eventCode=version_check") == true }?.get("sign") }
        val content = JsonParser.parseString(sign.substringAfter("&eventContent=")).asJsonObject
        assertEquals(AppUtils.getAppVersionCode().toString(), content["app_version_int"].asString)
    }

    @Test
    fun theAntiFraudAndReportRequestsKeepTheirOneClient() {
        // a client built anew for each call opens one more cache on the same folder
        assertSame(RetrofitFactory.getDefaultRetrofit(), RetrofitFactory.getDefaultRetrofit())
        assertSame(RetrofitFactory.getRetrofit("https://reports.example"), RetrofitFactory.getRetrofit("https://reports.example"))
    }

    private fun post(path: String) = Request.Builder().url(server.url() + path).post(RequestBody.create(null, ByteArray(0))).build()

    @Test
    fun aReplyThatIsNotCompressedFailsWithoutASecondRequest() {
        // the monitor service answers plain JSON, which the app's reply decoding cannot decompress
        for (decoding in listOf(EncryptionInterceptor(), ResponseDecryptInterceptor())) {
            val client = OkHttpClient.Builder().addInterceptor(decoding).build()
            val before = server.reportCount("yy-monitor/router/adReport")
            assertThrows(IOException::class.java) { client.newCall(post("yy-monitor/router/adReport")).execute() }
            assertEquals(before + 1, server.reportCount("yy-monitor/router/adReport"))
        }
    }

    @Test
    fun aReplyThatIsNotJsonPassesTheLoginCheckUnchanged() {
        // the event report service answers compressed text, which is no JSON
        val client = OkHttpClient.Builder().addInterceptor(TokenOutInterceptor()).build()
        val reply = client.newCall(post("datacenter/report/eventReport")).execute().body()!!.string()
        assertEquals(BackendServer.gzip("{}"), reply)
    }

    @Test
    fun aTimedOutRequestFailsWithoutBeingSentAgain() {
        var sent = 0
        val client = OkHttpClient.Builder()
            .addInterceptor(SignatureInterceptor())
            .addInterceptor { sent++; throw SocketTimeoutException("timeout") } // the network: no answer in time
            .build()
        assertThrows(SocketTimeoutException::class.java) { client.newCall(post("yoyo-earn/report/x")).execute() }
        assertEquals(1, sent)
    }

    @Test
    fun anAttributionAnswerWithoutASourceGivesNoSource() {
        // the stand-in's attribution answer carries the server time but no source; read as the attribution client's
        // converter (a plain Gson) reads it
        val answer = OkHttpClient().newCall(post("yy-monitor/router/userAttributeSource")).execute().body()!!.string()
        val bean = Gson().fromJson(answer, AttributionSourceResp::class.java).attributionSourceBean
        assertTrue(bean.systemTime > 0)
        assertEquals(-1, bean.source)
    }

    @Test
    fun attributionRequestsCarryTheClientHeader() {
        for (retrofit in listOf(RetrofitClient.getRetrofit(), RetrofitFactory.getDefaultRetrofit())) {
            var sent: Request? = null
            val client = (retrofit.callFactory() as OkHttpClient).newBuilder()
                .addNetworkInterceptor { sent = it.request(); it.proceed(it.request()) }
                .build()
            // the request reaches the server; reading the answer then stops at the log line's charset, a hidden name here
            runCatching { client.newCall(post("yy-monitor/router/report")).execute().close() }
            assertEquals(StringDecoder.decode("", ""), sent!!.header(StringDecoder.decode("", "")))
        }
    }
}
