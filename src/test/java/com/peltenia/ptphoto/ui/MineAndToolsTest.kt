/*
 * Starts MainActivity under Robolectric with the served tab config cut to a single tab, then
 * drives the mine pages, the about-us screen, the tools hub, the wisdom tree and the review
 * settings tab by taps, checking which fragment the NavHostFragment shows. startTab must run first
 * in each test because it sets host, which screen() and settingsTab() read. tap pauses before each
 * click and idle drains the main looper after it, so navigation and posted work finish before the
 * next assertion. Results that reach the screens from the shared backend are awaited by polling
 * rather than assumed after one idle.
 */
package com.peltenia.ptphoto.ui

import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.peltenia.ptphoto.app.util.MmkvInitializer
import com.peltenia.ptphoto.await
import com.peltenia.ptphoto.data.model.bean.UserInfoVo22
import com.peltenia.ptphoto.viewmodel.request.RequestHomeViewModel
import com.peltenia.ptphoto.viewmodel.request.RequestLoginViewModel
import com.peltenia.ptphoto.ui.activity.WisdomTreeActivity
import com.peltenia.ptphoto.ui.fragment.MainFragment
import com.peltenia.ptphoto.ui.fragment.approval.PrivateToolsFragment
import com.peltenia.ptphoto.ui.fragment.approval.SettingApprovalFragment
import com.peltenia.ptphoto.ui.fragment.approval.WisdomTreeFragment
import com.peltenia.ptphoto.ui.fragment.me.ComplaintFragment
import com.peltenia.ptphoto.ui.fragment.me.GjcxMineFragment
import com.peltenia.ptphoto.ui.fragment.me.NavigationMineFragment
import com.peltenia.ptphoto.ui.fragment.setting.AboutUsFragment
import com.peltenia.ptphoto.ui.fragment.setting.PersonalRecommendFragment
import com.peltenia.ptphoto.ui.widget.dialog.OpenAboutMySettingDialog
import com.peltenia.ptphoto.ui.widget.dialog.WisdomTreeDialog
import com.xzy.gjcxfwzs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The mine page, about us, the small tools hub and the review settings tab: each from MainActivity with one stored tab. */
@RunWith(RobolectricTestRunner::class)
class MineAndToolsTest {
    /**
     * Set by every startTab call; reading it through screen() or settingsTab() before startTab
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var host: NavHostFragment

    @Before
    fun init() {
        Utils.init(RuntimeEnvironment.getApplication())
        // Both must be ready before any activity starts, since the screens read the key-value
        // store as they are created.
        MmkvInitializer.initMmkv(RuntimeEnvironment.getApplication())
        // Called only for its effect and the result is dropped, so the shared backend exists
        // before the first screen sends a request.
        BackendServer.shared()
    }

    /**
     * Runs every task already due on the main looper without moving its clock, so delayed tasks
     * stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app's click guard and its navigation guard each ignore a second go within 500 ms. */
    private fun tap(view: View) { Thread.sleep(550); view.performClick(); idle() }

    /**
     * The NavHostFragment's primary navigation fragment is the current destination; the !! throws
     * if navigation has not produced one yet.
     */
    private fun screen() = host.childFragmentManager.primaryNavigationFragment!!

    /** MainActivity with the served tab config reduced to one tab of [type]; answers that tab's screen. */
    private inline fun <reified F : Fragment> startTab(type: Int): F {
        // The single tab makes tabPage(0) the only page, so the tests need no knowledge of tab
        // order.
        val main = startMain(tabConfig(type))
        host = main.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment
        // The cast is checked because F is reified: a tab type that yields another page fails here
        // with ClassCastException rather than later.
        return main.tabPage(0) as F
    }

    /**
     * The settings page lives in MainFragment's child manager under "f0", the tag a ViewPager2
     * adapter gives position 0; it is looked up afresh so a tap goes to whichever instance is
     * attached at that moment.
     */
    private fun settingsTab() = (screen() as MainFragment).childFragmentManager.findFragmentByTag("f0") as SettingApprovalFragment

    @Test
    fun minePageShowsTheRecordTextFromTheBackend() {
        val mine = startTab<GjcxMineFragment>(48)
        val end = System.currentTimeMillis() + 5000
        // The record text arrives asynchronously, so the loop alternates idling and 10 ms sleeps,
        // leaving as soon as the text is non-empty or after 5 s; on timeout the assertion below
        // fails on the empty text.
        while (mine.mViewBind.D.text.isEmpty() && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
        assertTrue(mine.mViewBind.D.text.endsWith("公交出行服务助手"))
    }

    @Test
    fun fiveVersionTapsOpenAboutUsWhereAWrongPasswordShowsOnlyTheDiagnostics() {
        val mine = startTab<GjcxMineFragment>(48)
        // Each tap waits 550 ms, so every one of the four clicks counts; four are still not enough
        // to leave MainFragment.
        repeat(4) { tap(mine.mViewBind.B) }
        assertTrue(screen() is MainFragment)
        // The fifth counted click navigates, so the primary fragment is now the about-us screen.
        tap(mine.mViewBind.B)
        val about = screen() as AboutUsFragment

        // Clicked directly, without tap's pause or idling; the password dialog is expected to be
        // the latest dialog after the fifth click.
        repeat(5) { about.mViewBind.p.performClick() }
        val dialog = ShadowDialog.getLatestDialog() as OpenAboutMySettingDialog
        dialog.findViewById<EditText>(R.id.edit_number).setText("123456")
        tap(dialog.findViewById(R.id.btn_true))
        // The message is read from the latest toast's own view; the !! fails if that toast has no
        // view.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertTrue(toast.text.contains(Build.MODEL))
        // Both views staying GONE shows that the wrong password revealed nothing beyond the
        // diagnostic toast.
        assertEquals(View.GONE, about.mViewBind.v.visibility)
        assertEquals(View.GONE, about.mViewBind.s.visibility)
    }

    @Test
    fun theNavigationMinePageCountdownStopsWhenAnotherScreenCoversIt() {
        val mine = startTab<NavigationMineFragment>(54)
        tap(mine.mViewBind.rltFeedback)
        assertTrue(screen() is ComplaintFragment)
        // Advances the looper clock by 6 s and runs everything due; a next scheduled time of zero
        // afterwards means no delayed task is left, so the covered page stopped rescheduling its
        // countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
        host.navController.navigateUp() // back on the page, its countdown runs again
        idle()
        assertTrue(shadowOf(Looper.getMainLooper()).nextScheduledTaskTime > Duration.ZERO)
    }

    @Test
    fun toolsHubOpensTheWisdomTreeWhichShowsItsKnowledge() {
        // The tools hub's s view navigates to the wisdom tree, which becomes the primary fragment.
        tap(startTab<PrivateToolsFragment>(34).mViewBind.s)
        val tree = screen() as WisdomTreeFragment
        tap(tree.requireView().findViewById(R.id.img_get_knowledge))
        // The dialog is a fragment in the activity's manager, not the tree's child manager;
        // single() fails on zero or on several such dialogs.
        val dialog = tree.requireActivity().supportFragmentManager.fragments.filterIsInstance<WisdomTreeDialog>().single()
        assertEquals(tree.currentKnowledge, dialog.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun theWisdomTreeScreenShowsTheTreeWithItsKnowledge() {
        // The same fragment, here hosted by its own activity in fragment_container instead of
        // inside MainActivity's navigation.
        val activity = Robolectric.buildActivity(WisdomTreeActivity::class.java).setup().get()
        val tree = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as WisdomTreeFragment
        tap(tree.requireView().findViewById(R.id.img_get_knowledge))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WisdomTreeDialog>().single()
        assertEquals(tree.currentKnowledge, dialog.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun settingsTabCountsTheUsersAnswersAndItsRowsOpenTheirScreens() {
        // the counters are the backend's count of the answers this user reported: one right, one wrong
        var user: UserInfoVo22? = null
        // onFailed raises an AssertionError, so a refused login ends the test instead of leaving
        // await to time out.
        RequestLoginViewModel().visitorLogin(object : RequestLoginViewModel.LoginCallback {
            override fun onSuccess(userInfo: UserInfoVo22?) { user = userInfo }
            override fun onFailed(code: String?) = throw AssertionError("login failed")
        })
        // Blocks until the callback has stored a user, so the reports below go out for a logged-in
        // visitor.
        await { user }
        var handled = 0 // both answers' replies handled by the app (they write the store the tab reads) before the tab starts
        RequestHomeViewModel().apply {
            // observeForever needs no lifecycle owner; each emission of userCashInfo adds one, so
            // 2 means both replies were handled.
            userCashInfo.observeForever { handled++ }
            // The two reports differ only in their first and seventh arguments.
            reportUserAnswerData(1, 0.0, 0, 10L, 0, 0, 1L, 2)
            reportUserAnswerData(0, 0.0, 0, 10L, 0, 0, 2L, 2)
        }
        // The tab is started only after both replies have been handled, so its first read of the
        // store already sees them.
        await { true.takeIf { handled == 2 } }
        val tab = startTab<SettingApprovalFragment>(7)
        // The counters fill in asynchronously, so the test polls until y reads "1" and A reads
        // "2".
        await { true.takeIf { tab.mViewBind.y.text.toString() == "1" && tab.mViewBind.A.text.toString() == "2" } }

        tap(tab.mViewBind.s)
        assertTrue(screen() is ComplaintFragment)
        // navigateUp is followed by idle so the back navigation completes before settingsTab()
        // looks the page up.
        host.navController.navigateUp()
        idle()
        tap(settingsTab().mViewBind.t)
        assertTrue(screen() is PersonalRecommendFragment)
    }
}
