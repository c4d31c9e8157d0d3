/*
 * Checks that an unset key reports absent and returns the caller's default, and that
 * putBooleanDefault stores false, since the value then reads back false despite a true default. It
 * also checks that a double and an int read back through their typed getters.
 */
package com.peltenia.ptphoto.app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyValueStoreTest {
    @Test
    fun absentKeysAnswerTheCallersDefaultAndStoredValuesKeepTheirType() {
        assertTrue(KeyValueStore.isAbsent("guide"))
        assertTrue(KeyValueStore.getBoolean("guide", true))

        KeyValueStore.putBooleanDefault("guide")
        assertFalse(KeyValueStore.isAbsent("guide"))
        assertFalse(KeyValueStore.getBoolean("guide", true))

        KeyValueStore.putValue("ecpm", 12.5)
        assertEquals(12.5, KeyValueStore.getDouble("ecpm", 0.0), 0.0)
        KeyValueStore.putValue("count", 3)
        assertEquals(3, KeyValueStore.getInt("count", 0))
    }
}
