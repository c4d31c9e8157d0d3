package com.peltenia.ptphoto.app.util

/** Feature switches by key, as the server config stored them. */
object FeatureConfig {
    fun isEnabled(key: String): Boolean = KeyValueStore.getBooleanOr(key, false)
}
