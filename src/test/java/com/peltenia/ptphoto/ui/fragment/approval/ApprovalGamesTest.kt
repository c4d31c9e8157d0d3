/*
 * Drives two game screens, the turntable and the reaction test, on a host activity while
 * controlling time by hand. Before each test, RxJava's computation scheduler becomes one
 * TestScheduler and io becomes trampoline; both are reset after the test. Timers therefore fire
 * only when clock is advanced, and main-looper work runs only on idle. Each test moves the clock
 * and drains the looper in a fixed order before asserting.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.Utils
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.HostActivity
import com.xzy.gjcxfwzs.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The small games of the tools, each on a shown screen. */
@RunWith(RobolectricTestRunner::class)
class ApprovalGamesTest {
    // The screens' timers run on the computation scheduler; they fire only when a test moves this clock
    private val clock = TestScheduler()

    @Before
    fun timers() {
        // Utils gets the app instance before any screen is built.
        Utils.init(YoYoApplication.instance)
        // Every computation-scheduler request returns this same TestScheduler, so timer emissions
        // wait for advanceTimeBy. Trampoline runs io work at once on the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun timersBack() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <F : Fragment> show(fragment: F): F {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** A finger's tap (down and up), after the app's 500 ms click guard. */
    private fun touch(view: View) {
        // Sleeping past the guard makes this tap count even right after a previous one; a shorter
        // wait could see the tap dropped.
        Thread.sleep(550)
        val now = SystemClock.uptimeMillis()
        // Both events share one timestamp and the point (1,1) inside the view, so the view sees a
        // complete press and release.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    @Test
    fun aTapWhileTheWheelSpinsLeavesTheSpinToItsEnd() {
        val screen = show(DrinkTurntableFragment()).requireView()
        val disk = screen.findViewById<View>(R.id.img_disk_view)
        val button = screen.findViewById<View>(R.id.img_button_view)
        touch(button)
        clock.advanceTimeBy(1000, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).runOneTask() // the spin starts; none of its frames has gone by at the second tap
        // The running animation is kept so the final assertion can check identity, not just that
        // some animation is set.
        val spin = disk.animation
        touch(button)
        clock.advanceTimeBy(1000, TimeUnit.MILLISECONDS)
        idle()
        // assertSame passes only if the second tap started no new animation on the disk.
        assertSame(spin, disk.animation)
    }

    @Test
    fun twoSecondsAfterTheStartTheFirstLightComesOn() {
        val game = show(ReactionTestFragment())
        val screen = game.requireView()
        Thread.sleep(550)
        // The sleep before this click clears the 500 ms click guard.
        screen.findViewById<View>(R.id.tv_start).performClick()
        idle()
        // Two seconds on the clock cover the wait before the first light; the counter must read 1
        // after it.
        clock.advanceTimeBy(2000, TimeUnit.MILLISECONDS)
        idle()
        assertEquals("1", screen.findViewById<TextView>(R.id.tv_collect_select).text.toString())
        assertTrue(screen.findViewById<View>(R.id.img_main_color).isClickable)

        // leaving the screen while the light is on stops its stopwatch
        game.parentFragmentManager.beginTransaction().remove(game).commitNow()
        // Runs looper tasks due within 10 ms. A running stopwatch would keep a task queued, so a
        // next scheduled time of ZERO means nothing is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }

    @Test
    fun leavingBeforeTheFirstLightLightsNone() {
        val game = show(ReactionTestFragment())
        Thread.sleep(550)
        game.requireView().findViewById<View>(R.id.tv_start).performClick()
        idle()
        game.parentFragmentManager.beginTransaction().remove(game).commitNow()
        // The clock moves only after the screen is gone, so the first light's timer must already
        // be cancelled, or its work would land on the looper.
        clock.advanceTimeBy(2000, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }
}
