/*
 * Builds one ApiService on first call from the NetworkApi singleton and a decoded string, and then
 * returns that instance.
 */
@file:JvmName("NetworkApiKt")

package com.peltenia.ptphoto.app.network

import com.peltenia.ptphoto.StringDecoder

private val apiServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi.getInstance().getApi(ApiService::class.java, StringDecoder.decode("", "")) }

fun getApiService(): ApiService {
    return apiServiceLazy.value
}
