package com.peltenia.ptphoto.utils

import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.KeyValueStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppConfigTest {
    @Test
    fun dataCollectionWaitsForTheStoredAgreement() {
        assertFalse(AppConfig.isAgreed())
        assertFalse(AppConfig.isAllowed())
        assertFalse(AppConfig.isRequestAllowed())

        // what SplashActivity stores when the user agrees
        KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)

        assertTrue(AppConfig.isAgreed())
        assertTrue(AppConfig.isAllowed())
        assertTrue(AppConfig.isRequestAllowed())
    }
}
