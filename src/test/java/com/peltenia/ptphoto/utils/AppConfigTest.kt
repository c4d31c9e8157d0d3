/*
 * Checks that AppConfig's three consent checks read false until the agreement flag is stored
 * through KeyValueStore, and true after. It also checks that AnalyticsUtil passes an event with no
 * parameters on to the log under the tag ThinkingData.
 */
package com.peltenia.ptphoto.utils

import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.KeyValueStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppConfigTest {
    @Test
    fun dataCollectionWaitsForTheStoredAgreement() {
        // All three start false only on a store where no agreement flag has been written yet.
        assertFalse(AppConfig.isAgreed())
        assertFalse(AppConfig.isAllowed())
        assertFalse(AppConfig.isRequestAllowed())

        // what SplashActivity stores when the user agrees
        KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)

        assertTrue(AppConfig.isAgreed())
        assertTrue(AppConfig.isAllowed())
        assertTrue(AppConfig.isRequestAllowed())
    }

    @Test
    fun anEventWithoutParametersIsReported() {
        // An event without parameters must be logged as its name followed by {}.
        AnalyticsUtil.trackEvent("app_open")
        // the analytics stand-in writes each event it is given to the log
        assertEquals(listOf("app_open {}"), ShadowLog.getLogsForTag("ThinkingData").map { it.msg }.filter { it.startsWith("app_open") })
    }
}
