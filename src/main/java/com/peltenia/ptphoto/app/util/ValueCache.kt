/*
 * Each load call re-reads a string from KeyValueStore into a field, falling back to a decoded
 * default. clearCachedValues empties only the fields and leaves the stored values untouched.
 */
package com.peltenia.ptphoto.app.util

import com.peltenia.ptphoto.StringDecoder

object ValueCache {
    private var cachedValueOne = ""
    private var cachedValueTwo = ""

    fun loadFirstValue(): String {
        // toString turns a null result into the text "null".
        cachedValueOne = KeyValueStore.getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", "")).toString()
        return cachedValueOne
    }

    fun loadSecondValue(): String {
        cachedValueTwo = KeyValueStore.getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", "")).toString()
        return cachedValueTwo
    }

    fun clearCachedValues() {
        cachedValueOne = ""
        cachedValueTwo = ""
    }
}
