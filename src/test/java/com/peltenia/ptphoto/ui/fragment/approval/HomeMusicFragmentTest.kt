package com.peltenia.ptphoto.ui.fragment.approval

import android.os.Looper
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonParser
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.HostActivity
import com.peltenia.ptphoto.app.util.MmkvInitializer
import com.peltenia.ptphoto.await
import com.peltenia.ptphoto.utils.AssetReader
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class HomeMusicFragmentTest {
    @After
    fun timersBack() = RxJavaPlugins.reset()

    @Test
    fun questionsComeFromTheAssetWithTheirToneAndEachAnswerIsReported() {
        val reports = BackendServer.shared().reports
        Utils.init(YoYoApplication.instance)
        MmkvInitializer.ensureInitialized(YoYoApplication.instance)
        // The screen's timers (loading, player, next question) fire only when this test moves their clock: else they
        // would run in the next test, on its store; they are set from the io scheduler, here the calling thread
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Robolectric's media player opens the tone each question of the asset carries; the screen stays started (not resumed), so none plays
        ShadowMediaPlayer.setCreateListener { _, shadow -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.SILENT) }
        JsonParser.parseString(AssetReader.readAsset(YoYoApplication.instance, StringDecoder.decode("", ""))).asJsonObject["respData"]
            .asJsonArray.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.asJsonObject["playUrl"].asString), ShadowMediaPlayer.MediaInfo()) }
        val activity = Robolectric.buildActivity(HostActivity::class.java).create().start().get()
        val fragment = HomeMusicFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The first question of the asset: "A" is right, "B" wrong, shown in either order
        val first = await { fragment.mViewBind.answerItemOne.text.toString().ifEmpty { null } }
        val second = fragment.mViewBind.answerItemTwo.text.toString()
        assertEquals(listOf("A", "B"), listOf(first, second).sorted())

        // Tapping the right answer reports it to the backend as right (1)
        fun answers() = reports.filter { it["path"] == "yoyo-earn/answer/report" }
        val before = answers().size
        (if (first == "A") fragment.mViewBind.answerItemOneLiner else fragment.mViewBind.answerItemTwoLiner).performClick()
        await { answers().takeIf { it.size > before } }
        assertEquals("1", answers()[before]["answerResults"])

        // 500 ms on, the next question ("C" right, "D" wrong); 500 ms later its tone is set and it may be answered
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        val next = await { fragment.mViewBind.answerItemOne.text.toString().takeIf { it == "C" || it == "D" } }
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(550) // the app's click guard
        (if (next == "D") fragment.mViewBind.answerItemOneLiner else fragment.mViewBind.answerItemTwoLiner).performClick()
        await { answers().takeIf { it.size > before + 1 } }
        assertEquals(listOf("2", "0"), listOf(answers()[before + 1]["answerId"], answers()[before + 1]["answerResults"]))
    }

    @Test
    fun theFirstQuestionIsShownOnAScreenAlreadyLaidOut() {
        Utils.init(YoYoApplication.instance)
        MmkvInitializer.ensureInitialized(YoYoApplication.instance)
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        ShadowMediaPlayer.setCreateListener { _, shadow -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.SILENT) }
        val activity = Robolectric.buildActivity(HostActivity::class.java).create().start().visible().get()
        val fragment = HomeMusicFragment()
        // the questions are read (from the assets) only once the shown screen has been laid out
        synchronized(activity.assets) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val first = await { fragment.mViewBind.answerItemOne.text.toString().ifEmpty { null } }
        val second = await { fragment.mViewBind.answerItemTwo.text.toString().ifEmpty { null } }
        assertEquals(listOf("A", "B"), listOf(first, second).sorted())
    }
}
