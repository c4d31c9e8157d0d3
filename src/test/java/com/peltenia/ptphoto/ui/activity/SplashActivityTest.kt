package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.elvetor.ad.interfaces.SplashAdListener
import com.elvetor.ad.main.IAdFactory
import com.peltenia.ptphoto.data.model.bean.AdConfigBean
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.ui.widget.dialog.NetErrorDialog
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.await
import com.xzy.gjcxfwzs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy
import java.nio.file.Paths
import java.security.Permission

// Native graphics: a sandbox of its own, so the app-wide singletons the start path fills (network clients bound to
// this test's backend, ad config) do not reach the other test classes.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashActivityTest {
    private fun startedClass(): String? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun freshInstallShowsThePrivacyDialogWhoseLinksOpenWebActivity() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val text = dialog.findViewById<TextView>(R.id.tv_content).text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)
        links[1].onClick(dialog.findViewById(R.id.tv_content))
        assertEquals(WebActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun agreeingLogsInAsVisitorThenStopsAtTheNetErrorDialog() {
        val backend = BackendServer.start(0, Paths.get("stubs/backend/data"))
        System.setProperty("backend.url", backend.url())
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
            val end = System.currentTimeMillis() + 30_000
            while (ShadowDialog.getLatestDialog() !is NetErrorDialog && System.currentTimeMillis() < end) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // Visitor login reached the backend stand-in. Before the tab config is asked for, loadConfigAndEnter
            // checks for a token under a hidden key; every key is the same slot, which now holds a flag, so the
            // check answers "no token" and the network-error dialog shows (retry loops the same way).
            assertEquals(1, backend.users.size)
            // Consent started analytics: the switch request went out and its answer (off) was reported back.
            await { synchronized(backend.reports) { backend.reports.firstOrNull { it["sign"].orEmpty().contains("eventCode=shushu_state") } } }
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            assertNull(startedClass())
        } finally {
            backend.stop()
        }
    }

    @Test
    fun refusingEndsTheApp() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var exitStatus: Int? = null
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit")
            }
        })
        try {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()
        } catch (expected: SecurityException) {
        } finally {
            System.setSecurityManager(previous)
        }
        assertEquals(0, exitStatus)
    }

    @Test
    fun deepLinkGoesThroughDeepLinkHandler() {
        // A link as a browser hands it over: its path ("/…") is not the handler's main route, so nothing opens.
        Robolectric.buildActivity(LaunchHelperActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("app://main/tab?count=2"))).setup()
        assertNull(startedClass())
        // Data whose path is the main route with a tab count: right after the app started it goes through Splash,
        // later links go straight to the main screen.
        val route = StringDecoder.decode("", "")
        YoYoApplication.getInstance().onCreate() // the process starts now (Robolectric's cold start took longer than 3 s)
        val link = Uri.Builder().path(route).appendQueryParameter(route, "2").build()
        Robolectric.buildActivity(LaunchHelperActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        assertEquals(SplashActivity::class.java.name, startedClass())
        Robolectric.buildActivity(LaunchHelperActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        assertEquals(MainActivity::class.java.name, startedClass())
    }

    @Test
    fun aSplashAdFailingWithoutAMessageGoesOn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // An ad layer whose splash request fails with no message (the stand-in networks always give one).
        val noAd = Proxy.newProxyInstance(IAdFactory::class.java.classLoader, arrayOf(IAdFactory::class.java)) { _, method, args ->
            if (method.name == "loadSplashAd") (args[3] as SplashAdListener).onRequestError(null, null)
            null
        }
        SplashActivity::class.java.getDeclaredField("adFactory").apply { isAccessible = true }.set(splash, noAd)
        SplashActivity::class.java.getDeclaredMethod("loadSplashAd", AdConfigBean::class.java)
            .apply { isAccessible = true }.invoke(splash, AdConfigBean(adId = 2595))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is NetErrorDialog)
    }
}
