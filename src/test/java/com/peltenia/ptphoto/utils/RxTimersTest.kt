/*
 * Checks RxTimers.countdown with no initial delay and a count of 3 seconds against a
 * TestScheduler. Ticks are collected and read after each clock move and a main-looper drain.
 */
package com.peltenia.ptphoto.utils

import android.os.Looper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RxTimersTest {
    @After
    fun timersBack() = RxJavaPlugins.reset()

    @Test
    fun aCountdownWithoutDelayTicksOncePerUnit() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val ticks = ArrayList<Long>()
        // The countdown subscribes once; each value it emits is appended to ticks.
        RxTimers.countdown(0, 3, TimeUnit.SECONDS).subscribe { ticks.add(it) }
        fun after(seconds: Long): List<Long> {
            clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
            // After the clock moves, the main looper is drained, so any tick delivered there is
            // counted.
            shadowOf(Looper.getMainLooper()).idle()
            return ticks.toList()
        }
        // Worked values: at 0 s the list is only 3; after 1 s it is 3, 2; after 2 more seconds (3
        // s in all) it is 3, 2, 1, 0. That is four values for a count of 3.
        assertEquals(listOf(3L), after(0))
        assertEquals(listOf(3L, 2L), after(1))
        assertEquals(listOf(3L, 2L, 1L, 0L), after(2))
    }
}
