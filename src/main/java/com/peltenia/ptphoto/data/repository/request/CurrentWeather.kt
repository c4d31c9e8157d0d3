/*
 * Suspend extension on HttpRequestManger that loads current weather for the given station ids
 * through fetchCurrentWeather.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.commonfunction.antifraud.bean.CurrentWeatherBean
import com.peltenia.ptphoto.data.model.bean.WeatherApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HttpRequestManger.getCurrentWeather(stationIds: String?): WeatherApiResponse<CurrentWeatherBean> {
    // The request runs on Dispatchers.Default; withContext suspends the caller until it returns,
    // then hands back its result.
    return withContext(Dispatchers.Default){
        fetchCurrentWeather(stationIds)
    }
}
