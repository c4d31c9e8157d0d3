/*
 * Nested data classes for the weather reply: each WeatherInfo names a city and holds its Detail
 * rows. Every field and list entry defaults to null.
 */
package com.peltenia.ptphoto.commonfunction.antifraud.bean

import java.io.Serializable

/** Reply of the current-weather query. */
data class CurrentWeatherBean(var weatherInfos: List<WeatherInfo?>? = null) : Serializable {
    data class WeatherInfo(var cityCn: String? = null, var details: List<Detail?>? = null) : Serializable
    data class Detail(
        var weatherIndex: String? = null,
        var temperature: String? = null,
        var humidity: String? = null,
        var windDirection: String? = null
    ) : Serializable
}
