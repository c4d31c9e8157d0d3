package com.peltenia.ptphoto

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [value] answers (background work such as a request has ended), for up to 5 s. */
fun <T> await(value: () -> T?): T {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(25)
    }
    throw AssertionError("no answer")
}
