package com.peltenia.ptphoto.app.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.mmkv.MMKV
import com.peltenia.ptphoto.app.YoYoApplication
import java.lang.reflect.Type

object KeyValueStore {
    private val kvStore: MMKV = MMKV.defaultMMKV()
    private fun initStorage(){
        MmkvInitializer.ensureInitialized(YoYoApplication.instance)
    }

    private val gson = Gson()

    fun clearAll() {
        kvStore.clearAll()
    }

    fun getBoolean(key: String): Boolean {
        initStorage()
        return kvStore.decodeBool(key, false)
    }

    fun getBooleanOr(
        key: String,
        defVal: Boolean
    ): Boolean {
        initStorage()
        return kvStore.decodeBool(key, defVal)
    }

    fun getDouble(key: String): Double {
        initStorage()
        return kvStore.decodeDouble(
            key,
            0.0
        )
    }

    fun getDoubleOr(
        key: String,
        defVal: Double
    ): Double {
        initStorage()
        return kvStore.decodeDouble(key, defVal)
    }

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

    fun getInt(key: String): Int {
        initStorage()
        return kvStore.decodeInt(key, 0)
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

    fun getString(key: String): String? {
        initStorage()
        return kvStore.decodeString(key, "")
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
    fun remove(key: String, sync: Boolean = false) {
        initStorage()
        if(sync) {
            kvStore.remove(key).commit()
        }else kvStore.remove(key).apply()
    }
}
