/*
 * Initializes MMKV, loading its native library through ReLinker, with MMKV logging turned off.
 */
package com.peltenia.ptphoto.app.util

import android.app.Application
import com.getkeepsafe.relinker.ReLinker
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

object MmkvInitializer {
    /**
     * Set only after ReLinker loads the library, so a failed setup leaves it false and
     * ensureInitialized tries again on the next call.
     */
    private var nativeLibLoaded = false

    private fun loadNativeLibrary(application: Application, libName: String) {
        ReLinker.loadLibrary(application, libName)
        nativeLibLoaded = true
    }

    fun ensureInitialized(application: Application) {
        if (!nativeLibLoaded) {
            initMmkv(application)
        }
    }

    fun initMmkv(application: Application) {
        try {
            MMKV.initialize(application, { loadNativeLibrary(application,it)}, MMKVLogLevel.LevelNone)
        }catch (tb:Throwable){
            tb.printStackTrace()
        }
    }
}
