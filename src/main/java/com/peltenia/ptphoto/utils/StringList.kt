/*
 * Builds a fresh list of 26 strings on every call, each produced by StringDecoder.decode, always
 * in the same fixed order. No state is kept between calls, so each caller gets its own new list.
 */
package com.peltenia.ptphoto.utils

import com.peltenia.ptphoto.StringDecoder

class StringList {
    /**
     * Entries are appended in source order, so index i of the result comes from the (i+1)th add
     * call. Inserting, moving or removing a line shifts the index of every later entry for any
     * caller that reads by position.
     */
    fun getStrings(): List<String> {
        val strings: MutableList<String> = ArrayList()
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        strings.add(StringDecoder.decode("", ""))
        return strings
    }
}
