/*
 * Reads one boolean from a separately named MMKV instance, or false when the key is missing.
 */
package com.peltenia.ptphoto.app.util

import com.tencent.mmkv.MMKV
import com.peltenia.ptphoto.StringDecoder

object MmkvFlagStore {
    fun isMmkvFlagEnabled():Boolean{
       return MMKV.mmkvWithID(StringDecoder.decode("", "")). decodeBool(StringDecoder.decode("", ""), false)
    }
}
