/*
 * Maps a numeric weather code to a display string and to a drawable resource. getWeatherText has
 * one string for each code from 1 to 20. It also has separate results for null and for any other
 * value. getWeatherIcon only has specific icons for codes 2 to 19 and sends every other code to
 * the sunny drawable. So the text and the icon split the code range differently. The companion
 * holds a lazily created shared instance plus a few private text fields.
 */
package com.peltenia.ptphoto.utils

import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder

class WeatherHelper {
    companion object {
        private var lastWeatherText = StringDecoder.decode("", "")
        private var lastUpdateText = StringDecoder.decode("", "")
        private var lastLocation = ""
        @JvmField
        val defaultText = StringDecoder.decode("", "")
        /**
         * The instance is created on first access under a lock and reused after that. The
         * constructor is still public, so callers can create further instances.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WeatherHelper()
        }
    }


    fun getWeatherText(integer: Int?): String {
        // Null has its own result, distinct from the else branch used for out-of-range codes such
        // as 0 or 21.
        if (null == integer) {
            return StringDecoder.decode("", "")
        }
        // If the decoding throws, the stack trace is printed and an empty string is returned
        // instead of a fallback label.
        return try {
            when (integer) {
                1 -> StringDecoder.decode("", "")
                2 -> StringDecoder.decode("", "")
                3 -> StringDecoder.decode("", "")
                4 -> StringDecoder.decode("", "")
                5 -> StringDecoder.decode("", "")
                6 -> StringDecoder.decode("", "")
                7 -> StringDecoder.decode("", "")
                8 -> StringDecoder.decode("", "")
                9 -> StringDecoder.decode("", "")
                10 -> StringDecoder.decode("", "")
                11 -> StringDecoder.decode("", "")
                12 -> StringDecoder.decode("", "")
                13 -> StringDecoder.decode("", "")
                14 -> StringDecoder.decode("", "")
                15 -> StringDecoder.decode("", "")
                16 -> StringDecoder.decode("", "")
                17 -> StringDecoder.decode("", "")
                18 -> StringDecoder.decode("", "")
                19 -> StringDecoder.decode("", "")
                20 -> StringDecoder.decode("", "")
                else -> StringDecoder.decode("", "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    /**
     * For example, codes 1 and 20 each get their own text but both reach the else branch here and
     * show the sunny icon, the same icon used for 0, negative codes or 25.
     */
    fun getWeatherIcon(i: Int): Int {
        return when (i) {
            2 -> {
                R.drawable.ic_night_sunny_weather_type
            }

            3 -> {
                R.drawable.ic_cloudy_weather_type
            }

            4 -> {
                R.drawable.ic_cloudy_night_weather_type
            }

            5 -> {
                R.drawable.ic_overcast_weather_type
            }

            6 -> {
                R.drawable.ic_haze_weather_type
            }

            7 -> {
                R.drawable.ic_moderate_haze_weather_type
            }

            8 -> {
                R.drawable.ic_severe_haze_weather_type
            }

            9 -> {
                R.drawable.ic_light_rain_weather_type
            }

            10 -> {
                R.drawable.ic_moderate_rain_weather_type
            }

            11 -> {
                R.drawable.ic_heavy_rain_weather_type
            }

            12 -> {
                R.drawable.ic_storm_weather_type
            }

            13 -> {
                R.drawable.ic_foggy_weather_type
            }

            14 -> {
                R.drawable.ic_light_snow_weather_type
            }

            15 -> {
                R.drawable.ic_moderate_snow_weather_type
            }

            16 -> {
                R.drawable.ic_heavy_snow_weather_type
            }

            17 -> {
                R.drawable.ic_snowstorm_weather_type
            }

            18 -> {
                R.drawable.ic_dust_weather_type
            }

            19 -> {
                R.drawable.ic_sand_weather_type
            }

            else -> {
                R.drawable.ic_sunny_weather_type
            }
        }
    }


}
