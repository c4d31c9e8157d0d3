/*
 * Wraps the default MMKV instance in typed get and put helpers and stores other objects as Gson
 * JSON strings. Each accessor except clearAll first calls initStorage, which asks MmkvInitializer
 * to set up MMKV if its native library is not loaded yet. Object reads go through getString and
 * return null for a missing or empty value or a parse failure. Object writes print serialization
 * errors and store nothing. The Or variants differ from the defaulted getters only in requiring
 * the fallback.
 */
package com.peltenia.ptphoto.app.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.mmkv.MMKV
import com.peltenia.ptphoto.app.YoYoApplication
import java.lang.reflect.Type

object KeyValueStore {
    private val kvStore: MMKV = MMKV.defaultMMKV()
    /**
     * Delegates to MmkvInitializer, which does nothing once the native library has loaded.
     */
    private fun initStorage(){
        MmkvInitializer.ensureInitialized(YoYoApplication.instance)
    }

    /**
     * One Gson instance serves all object reads and writes.
     */
    private val gson = Gson()

    fun clearAll() {
        kvStore.clearAll()
    }

    /**
     * JvmOverloads generates Java overloads so Java callers can omit the default.
     */
    @JvmOverloads
    fun getBoolean(key: String, defVal: Boolean = false): Boolean {
        initStorage()
        return kvStore.decodeBool(key, defVal)
    }

    fun getBooleanOr(
        key: String,
        defVal: Boolean
    ): Boolean {
        initStorage()
        return kvStore.decodeBool(key, defVal)
    }

    @JvmOverloads
    fun getDouble(key: String, defVal: Double = 0.0): Double {
        initStorage()
        return kvStore.decodeDouble(
            key,
            defVal
        )
    }

    fun getDoubleOr(
        key: String,
        defVal: Double
    ): Double {
        initStorage()
        return kvStore.decodeDouble(key, defVal)
    }

    /**
     * Takes a Type so generic targets such as lists keep their element type. An empty stored
     * string, which is the default for a missing key, gives null. Any Throwable while parsing is
     * printed and turned into null.
     */
    fun <T> getObjectByType(key: String, type: Type): T? {
        return try {
            initStorage()
            getString(key)
                .takeIf { it != "" }?.let { json -> gson.fromJson<T>(json, type) }
        }catch (tb:Throwable){
            tb.printStackTrace()
            null
        }
    }

    @JvmOverloads
    fun getInt(key: String, defVal: Int = 0): Int {
        initStorage()
        return kvStore.decodeInt(key, defVal)
    }

    fun getIntOr(
        key: String,
        defVal: Int
    ): Int {
        initStorage()
        return kvStore.decodeInt(key, defVal)
    }

    fun getLong(key: String): Long {
        initStorage()
        return kvStore.decodeLong(key, 0L)
    }

    fun getLongOr(
        key: String,
        defVal: Long
    ): Long {
        initStorage()
        return kvStore.decodeLong(key, defVal)
    }

    /**
     * Unlike getObjectByType, this catches only JsonSyntaxException, so other exceptions reach the
     * caller.
     */
    fun <T> getObjectByClass(key: String, clazz: Class<T>): T? {
        return try {
            initStorage()
            getString(key)
                .takeIf { it != "" }?.let { json -> gson.fromJson<T>(json, clazz) }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    @JvmOverloads
    fun getString(key: String, defVal: String = ""): String? {
        initStorage()
        return kvStore.decodeString(key, defVal)
    }

    fun getStringOr(
        key: String,
        defVal: String
    ): String? {
        initStorage()
        return kvStore.decodeString(key, defVal)
    }

    fun putDouble(
        key: String,
        value: Double
    ) {
        initStorage()
        kvStore.encode(key, value)
    }
    fun putInt(
        key: String,
        value: Int
    ) {
        initStorage()
        kvStore.encode(key, value)
    }
    fun putLong(
        key: String,
        value: Long
    ) {
        initStorage()
        kvStore.encode(key, value)
    }

    fun <T> putObject(
        key: String,
        value: T
    ) {
        try {
            initStorage()
            kvStore.encode(key, gson.toJson(value))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun putString(
        key: String,
        value: String?
    ) {
        initStorage()
        kvStore.encode(key, value)
    }
    fun putBoolean(
        key: String,
        value: Boolean
    ) {
        initStorage()
        kvStore.encode(key, value)
    }
    /** Puts a boolean flag back to its default, false. */
    fun putBooleanDefault(key: String) = putBoolean(key, false)

    /** Stores a value under its own type; other objects as JSON, like [putObject]. */
    fun putValue(key: String, value: Any?) {
        // Float, Short and Byte match none of the typed branches, so they fall to else and are
        // stored as JSON text.
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Double -> putDouble(key, value)
            is String -> putString(key, value)
            else -> putObject(key, value)
        }
    }

    /**
     * True only when MMKV has no entry for the key, whatever the stored value.
     */
    fun isAbsent(key: String): Boolean {
        initStorage()
        return !kvStore.containsKey(key)
    }

    /**
     * MMKV implements SharedPreferences.Editor, so remove returns an editor. sync picks commit,
     * otherwise apply.
     */
    fun remove(key: String, sync: Boolean = false) {
        initStorage()
        if(sync) {
            kvStore.remove(key).commit()
        }else kvStore.remove(key).apply()
    }
}
