package com.peltenia.ptphoto.ui.fragment.approval

import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.HostActivity
import com.peltenia.ptphoto.app.util.MmkvInitializer
import com.peltenia.ptphoto.await
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class HomeMusicFragmentTest {
    @After
    fun timersBack() = RxJavaPlugins.reset()

    @Test
    fun theFirstQuestionComesFromTheAssetAndItsAnswerIsReported() {
        val reports = BackendServer.shared().reports
        Utils.init(YoYoApplication.instance)
        MmkvInitializer.ensureInitialized(YoYoApplication.instance)
        // The screen's timers (loading, player, next question) never fire: else they would run in the next test, on its store
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        // Robolectric's media player knows no audio for the asset's questions; the screen stays started (not resumed), so none plays
        ShadowMediaPlayer.setCreateListener { _, shadow -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.SILENT) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("null"), ShadowMediaPlayer.MediaInfo())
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
    }
}
