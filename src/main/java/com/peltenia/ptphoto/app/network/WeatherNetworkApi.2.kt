package com.peltenia.ptphoto.app.network

import com.peltenia.ptphoto.StringDecoder

private val apiWeatherServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    val decoded = StringDecoder.decode("", "")
    WeatherNetworkApi.getInstanceLazy().getApi(ApiService::class.java, decoded)
}

fun getApiWeatherService(): ApiService {
    return apiWeatherServiceLazy.value
}
