/*
 * Hosts single screens of the mine and settings area in a bare activity through a one-destination
 * navigation graph, and opens their dialogs and activities directly, then checks the effects on
 * the shared backend and the key-value store. Counts on the backend are read before each action
 * and compared after, because the shared backend keeps records from earlier tests. The log-off,
 * log-out and VIP tests first log in as a visitor and wait until a stored flag is true, so its
 * later value shows whether the account was cleared. A Resources shadow answers one identifier
 * name with a real dimension, and a view-tree search finds the web page's WebView.
 */
package com.peltenia.ptphoto.ui

import android.content.res.Resources
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import backend.BackendServer
import com.peltenia.ptphoto.await
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.UserLoginInfo
import com.peltenia.ptphoto.ui.activity.OpenVipCardActivity
import com.peltenia.ptphoto.ui.activity.TryOpenVipActivity
import com.peltenia.ptphoto.ui.activity.TipLogOffActivity
import com.peltenia.ptphoto.ui.activity.WebActivity
import com.peltenia.ptphoto.ui.fragment.me.ComplaintFragment
import com.peltenia.ptphoto.ui.fragment.setting.AccountLogOffFragment
import com.peltenia.ptphoto.ui.fragment.setting.PersonalRecommendFragment
import com.peltenia.ptphoto.ui.widget.dialog.AccountLogOffDialog
import com.peltenia.ptphoto.ui.widget.dialog.CustomServiceDialog
import com.peltenia.ptphoto.ui.widget.dialog.OpenVipSuccessDialog
import com.peltenia.ptphoto.ui.widget.dialog.UserLoginOutDialog
import com.peltenia.ptphoto.ui.widget.dialog.WxLoginDialog
import com.peltenia.ptphoto.viewmodel.request.RequestLoginViewModel
import com.xzy.gjcxfwzs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowResources
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.security.Permission

/**
 * An empty AppCompatActivity, giving fragments and dialogs a themed host that adds no behaviour of
 * its own.
 */
class MineHostActivity : AppCompatActivity()

/** The status-bar identifier the log-off/log-out dialogs look up is a hidden string; give it a real dimension. */
@Implements(Resources::class)
class HiddenIdentifierResources : ShadowResources() {
    /**
     * Robolectric injects the Resources instance being shadowed, which the forwarding call below
     * needs.
     */
    @RealObject private lateinit var real: Resources

    @ForType(Resources::class)
    interface Real {
        @Direct fun getIdentifier(name: String?, defType: String?, defPackage: String?): Int
    }

    /**
     * Exactly one name is answered with android.R.dimen.app_icon_size; every other lookup is
     * forwarded unchanged to the real implementation.
     */
    @Implementation
    fun getIdentifier(name: String?, defType: String?, defPackage: String?): Int =
        if (name == StringDecoder.decode("", "")) android.R.dimen.app_icon_size
        else reflector(Real::class.java, real).getIdentifier(name, defType, defPackage)
}

/**
 * Depth-first search: a WebView is returned without looking into its children, a ViewGroup
 * contributes its children's results in order, and any other view gives an empty list.
 */
private fun View.webViews(): List<android.webkit.WebView> =
    if (this is android.webkit.WebView) listOf(this)
    else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).webViews() } } ?: emptyList()

@RunWith(RobolectricTestRunner::class)
class MineScreensTest {
    // Shared across tests, so sizes are compared with a count taken at the start of a test, never
    // against fixed numbers.
    private val backend = BackendServer.shared()

    /** utilcode initialises itself from its own content provider, which the test host does not start; KV as at start. */
    @org.junit.Before
    fun init() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        com.peltenia.ptphoto.app.util.MmkvInitializer.initMmkv(RuntimeEnvironment.getApplication())
    }

    // Turns a condition into the nullable value await polls for: true once the condition holds,
    // null until then.
    private fun waitUntil(what: () -> Boolean) = await { true.takeIf { what() } }

    // Each call builds a new activity; commitNow attaches the NavHostFragment at once so its
    // navController exists, and the one-destination graph with id 1 makes F the start destination,
    // created when the looper is idled.
    private inline fun <reified F : Fragment> show(): F {
        val activity = Robolectric.buildActivity(MineHostActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.createGraph(startDestination = 1) { fragment<F>(1) }
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment as F
    }

    // No callback is passed, so completion is seen only through the backend gaining one user and
    // the stored flag turning true.
    private fun visitorLogin() {
        val users = backend.users.size
        RequestLoginViewModel().visitorLogin(null)
        waitUntil { backend.users.size == users + 1 && KeyValueStore.getBoolean(StringDecoder.decode("", "")) }
    }

    @Test
    fun complaintNeedsATagAndADescriptionThenReachesTheBackend() {
        val sent = backend.complaints.size
        val screen = show<ComplaintFragment>()
        // the service centre config shows the customer-service entry, whose tap opens the customer-service dialog
        val entry = ArrayList<View>().also { screen.requireView().findViewsWithText(it, screen.getString(R.string.complaint_customer_service), View.FIND_VIEWS_WITH_TEXT) }.single()
        // The entry shows only once the service-centre config has arrived, so the test waits for
        // it before clicking.
        waitUntil { entry.visibility == View.VISIBLE }
        entry.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is CustomServiceDialog)
        // The first submit has no tag chosen; the second, after picking the first tag, still has
        // no description.
        screen.mViewBind.n.performClick()
        // findViewHolderForAdapterPosition returns null for an unbound row, so the !! needs the
        // tag list to be laid out already.
        screen.mViewBind.u.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.mViewBind.n.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // An unchanged count shows that both incomplete submits were refused before reaching the
        // backend.
        assertEquals(sent, backend.complaints.size)

        screen.mViewBind.w.setText("the bus came late")
        screen.mViewBind.n.performClick()
        // Submit now has a tag and a description, so exactly one complaint is expected, carrying
        // the typed text as problemDescription.
        waitUntil { backend.complaints.size == sent + 1 }
        assertEquals("the bus came late", backend.complaints.last()["problemDescription"])
    }

    @Test
    fun recommendationSwitchIsKeptAcrossARestart() {
        val first = show<PersonalRecommendFragment>()
        assertTrue(first.mViewBind.o.isChecked)
        first.mViewBind.o.performClick()
        // The second show builds a new activity and fragment, so its unchecked switch can only
        // come from the stored choice.
        assertFalse(show<PersonalRecommendFragment>().mViewBind.o.isChecked)
    }

    @Test
    @Config(shadows = [HiddenIdentifierResources::class])
    fun logOffNeedsTheAgreementThenRemovesTheAccount() {
        visitorLogin()
        val users = backend.users.size
        val screen = show<AccountLogOffFragment>()
        // Without the agreement box checked, the log-off button does not open the confirm dialog.
        screen.mViewBind.A.performClick()
        assertFalse(ShadowDialog.getLatestDialog() is AccountLogOffDialog)

        screen.mViewBind.o.isChecked = true
        screen.mViewBind.A.performClick()
        // Confirming in the dialog sends the log-off, which removes one backend user and starts
        // the tip screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_logoff).performClick()
        waitUntil { backend.users.size == users - 1 }
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below still
        // returns it.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(TipLogOffActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        // The stored flag that visitorLogin waited for is false again, so the local login state
        // was cleared too.
        assertFalse(KeyValueStore.getBoolean(StringDecoder.decode("", "")))
    }

    @Test
    @Config(shadows = [HiddenIdentifierResources::class])
    fun logOutClearsTheAccount() {
        visitorLogin()
        val activity = Robolectric.buildActivity(MineHostActivity::class.java).setup().get()
        // Shown directly on the bare host; the empty lambda ignores the dialog's callback.
        val exit = UserLoginOutDialog(activity) {}.apply { show() }
        // Allows every permission except exit, which throws, so the exit in the click path unwinds
        // into the catch below instead of stopping the test JVM; the finally removes the manager
        // again.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit")
        })
        try {
            exit.findViewById<View>(R.id.tv_exit_app).performClick()
        } catch (expected: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
        // The flag is false even though exit was cut short, so the store was cleared before the
        // exit call.
        assertFalse(KeyValueStore.getBoolean(StringDecoder.decode("", "")))
    }

    @Test
    fun weChatLoginIsRefusedWithoutTheApp() {
        val activity = Robolectric.buildActivity(MineHostActivity::class.java).setup().get()
        var asked = false
        val login = WxLoginDialog(activity, object : WxLoginDialog.LoginCallback {
            override fun onWechatLogin() { asked = true }
            override fun onAlipayLogin() { asked = true }
        }).apply { show() }
        // No WeChat app is installed in the test environment, so the click must neither call back
        // nor close the dialog nor log in.
        login.findViewById<View>(R.id.rl_wx_login_btn).performClick()
        assertFalse(asked)
        assertTrue(login.isShowing)
        assertFalse(KeyValueStore.getBoolean(StringDecoder.decode("", "")))
    }

    @Test
    fun webPageOpensTheGivenAddress() {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra(StringDecoder.decode("", ""), "https://example.com/terms")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        // Idling lets any posted work that sets up the page and loads the address run before the
        // WebView is searched.
        shadowOf(Looper.getMainLooper()).idle()
        val web = activity.window.decorView.webViews().single()
        // The WebView shadow records the last address passed to loadUrl, so the assertion shows
        // the page loaded exactly the given address.
        assertEquals("https://example.com/terms", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun vipScreensShowTheServedPricesPaymentAnswersUnpaidAndAMemberIsNotChargedAgain() {
        // The VIP screens need a logged-in user before they request prices and payment.
        visitorLogin()
        // the card screen shows the served price cards but the last (the new-user offer)
        val cards = Robolectric.buildActivity(OpenVipCardActivity::class.java).setup().get().mViewBind.z
        // Waits both for two served cards in the adapter and for at least one laid-out row, since
        // getChildAt needs a row on screen.
        waitUntil { cards.adapter!!.itemCount == 2 && cards.childCount > 0 }
        val first = cards.getChildAt(0)
        assertEquals("月卡", first.findViewById<TextView>(R.id.vip_price_type).text.toString())
        assertEquals("18.0", first.findViewById<TextView>(R.id.real_price).text.toString())
        // The controller is kept so the same activity can be checked for finishing at the end.
        val controller = Robolectric.buildActivity(TryOpenVipActivity::class.java).setup()
        waitUntil { controller.get().mViewBind.tvTryOpenVipPrice.text.toString() == "18.0" }
        val pays = backend.reportCount("tradeAppPay")
        controller.get().mViewBind.btnOpenVip.performClick()
        // The click reaches the backend as one more tradeAppPay report; the test waits for that
        // before checking the outcome.
        waitUntil { backend.reportCount("tradeAppPay") == pays + 1 }
        shadowOf(Looper.getMainLooper()).idle()
        // An unpaid order must not show the success dialog or give any user a memberType.
        assertFalse(ShadowDialog.getLatestDialog() is OpenVipSuccessDialog)
        assertTrue(backend.users.values.none { it.has("memberType") })

        // Every backend user becomes a member, and a new UserLoginInfo on the app view model makes
        // the screen react; finishing shows that a member is sent away instead of charged again.
        backend.users.values.forEach { it.addProperty("memberType", 1) }
        appViewModel().userLoginInfo.value = UserLoginInfo()
        waitUntil { controller.get().isFinishing }
    }
}
