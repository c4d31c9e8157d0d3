/*
 * Builds a request body from an optional station id parameter and posts it to the weather API
 * service for current weather.
 */
package com.peltenia.ptphoto.data.repository.request

import base.network.request.body.util.RequestBodyUtil
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.network.getApiWeatherService
import com.peltenia.ptphoto.commonfunction.antifraud.bean.CurrentWeatherBean
import com.peltenia.ptphoto.data.model.bean.WeatherApiResponse

//实时天气
suspend fun fetchCurrentWeather(stationIds: String?): WeatherApiResponse<CurrentWeatherBean> {
    val map = hashMapOf<String, Any>()
    // A null or empty stationIds adds no entry, so the body is built from an empty map.
    if (!stationIds.isNullOrEmpty()) {
        // The parameter key comes from StringDecoder.decode rather than a literal.
        map.put(StringDecoder.decode("", ""), stationIds)
    }
    val body = RequestBodyUtil.createRequestBody(map)
    return getApiWeatherService().getCurrentWeather(body)
}
