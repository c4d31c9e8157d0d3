/*
 * Produces device identifiers that are created once and then kept in KeyValueStore, and reports
 * whether a SIM is present and whether developer options are on. Each of the two device checks can
 * be cut short by a flag check first. Every store key, service name and log text comes from
 * StringDecoder.decode.
 */
package com.peltenia.ptphoto.app.util

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.elvetor.yyplat.util.LogUtil
import com.elvetor.yyplat.util.PropertyReader
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.utils.FlagChecker
import kotlin.random.Random

object DeviceUtils {
    @JvmField
    val uniqueIdKey: String = StringDecoder.decode("", "")
    private var cachedId = ""


    fun getRandomDeviceId(): String {
        var random: String
        // A value is generated only while the stored one is empty. Later calls read it back, so
        // the ID stays stable until storage is cleared. For example, random 42 is followed by the
        // current millis in the result.
        if (TextUtils.isEmpty(KeyValueStore.getStringOr(StringDecoder.decode("", ""), ""))) {
            random = ((0..999999999).random(Random).toString() + System.currentTimeMillis())
            KeyValueStore.putString(StringDecoder.decode("", ""), random)
        } else random = KeyValueStore.getStringOr(StringDecoder.decode("", ""), "").toString()

        return random
    }

    fun getTimeDeviceId(): String {
        var timeDeviceId: String
        if (TextUtils.isEmpty(KeyValueStore.getStringOr(StringDecoder.decode("", ""), ""))) {
            // Same store-once pattern, but the ID is just the current millis at first call.
            timeDeviceId = System.currentTimeMillis().toString()
            KeyValueStore.putString(StringDecoder.decode("", ""), timeDeviceId)
        } else timeDeviceId = KeyValueStore.getStringOr(StringDecoder.decode("", ""), "").toString()

        return timeDeviceId
    }

    /*
     * 判断是否有SIM卡
     * TelephonyManager.SIM_STATE_ABSENT 和 TelephonyManager.SIM_STATE_UNKNOWN 视为无卡，
     * 其余状态以及获取失败时都视为有卡
     */
    fun isSimReady(context: Context): Boolean {
        // When the secondary flag is set, the telephony query is skipped and a SIM is reported
        // present.
        if (FlagChecker.checkSecondary()) {
            return true
        }
        try {
            val tm: TelephonyManager =
                context.getSystemService(StringDecoder.decode("", "")) as TelephonyManager
            val s: Int = tm.simState
            LogUtils.i(StringDecoder.decode("", "") + s)
            return (s != TelephonyManager.SIM_STATE_ABSENT && s != TelephonyManager.SIM_STATE_UNKNOWN)
        } catch (e: Exception) {
            // Any failure, including the cast or the service lookup, falls back to reporting a SIM
            // present.
            return true
        }
    }

    /**
     * PropertyReader 标记时直接返回 false，否则返回开发者选项是否已开启
     */
    fun isDevModeAllowed(context: Context): Boolean {
        if (PropertyReader.isFlagSet()) {
            return false
        }
        return isDeveloperOptionsEnabled(context)
    }


    fun isDeveloperOptionsEnabled(context: Context): Boolean {
        var result = false
        try {
            // Reads a secure setting as an int with default 0, and any positive value counts as
            // enabled. A thrown error is logged and leaves result false.
            result = Settings.Secure.getInt(
                context.contentResolver,
                StringDecoder.decode("", ""), 0
            ) > 0
            LogUtil.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result)
        } catch (t: Throwable) {
            LogUtil.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), t)
        }
        return result
    }


}
