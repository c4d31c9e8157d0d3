package com.peltenia.ptphoto.ui.activity

import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.peltenia.ptphoto.app.util.MmkvInitializer
import com.peltenia.ptphoto.await
import com.peltenia.ptphoto.ui.tabConfig
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.utils.AdConfigManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The new-user guide (NavNewGuideBActivity), which MainActivity.launch opens while a guide step is open. */
@RunWith(RobolectricTestRunner::class)
class NavNewGuideBActivityTest {
    @Test
    fun launchAfterSplashSkipsTheGuideForTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        MmkvInitializer.initMmkv(app)
        System.setProperty("backend.url", BackendServer.shared().url())
        // as after Splash: the ad config from the backend, then the tab config stored and the main screen launched
        AdConfigManager.getInstance().requestConfigFromServer(app, true)
        await { AdConfigManager.getInstance().riskTips }
        KeyValueStore.putObject(StringDecoder.decode("", ""), tabConfig(46))
        MainActivity.launch(app, 0, 0)
        // The guide's steps are read from a hidden key, the one slot every key shares, which now holds the tab config:
        // the list parse throws (NavNewGuideViewModel.loadGuides), launch catches it and opens the main screen.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
