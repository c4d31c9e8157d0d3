/*
 * Supplies current weather for the given station ids, preferring a copy cached earlier the same
 * day over a network call. fetchCurrentWeather reads a saved timestamp and, when
 * ClickUtils.isSameDay accepts it, parses the stored JSON into weatherLiveData and reports
 * fromCache = true. Otherwise it runs the HTTP request, publishes the result, saves a new
 * timestamp and JSON, and reports false. On failure the LiveData is set to null and fail runs.
 */
package com.peltenia.ptphoto.viewmodel.state

import com.peltenia.ptphoto.data.repository.request.getCurrentWeather
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.ClickUtils
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.commonfunction.antifraud.bean.CurrentWeatherBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.util.toJson

class BusLineWeatherViewModel : BaseViewModel() {

    companion object {
        val tag: String = BusLineWeatherViewModel::class.java.simpleName
    }

    val weatherLiveData = MutableLiveData<CurrentWeatherBean?>()

    fun fetchCurrentWeather(
        stationIds: String,
        success: ((fromCache: Boolean) -> Unit)? = null,
        fail: (() -> Unit)? = null
    ) {

        // This is the time of the last successful fetch, written together with the JSON copy in
        // the success branch below.
        val saveData = KeyValueStore.getLong(StringDecoder.decode("", ""))

        // The cache check looks only at the day and ignores stationIds, so any same-day copy is
        // returned whichever stations are passed.
        if (ClickUtils.isSameDay(saveData)){
            val string = KeyValueStore.getString(StringDecoder.decode("", ""))
            val cacheData = Gson().fromJson<CurrentWeatherBean>(
                string,
                CurrentWeatherBean::class.java
            )

            LogUtils.d(tag, StringDecoder.decode("", "") + cacheData)
            // setValue is used here, so this method must be called on the main thread.
            weatherLiveData.value = cacheData
            success?.invoke(true)
            return
        }

        // On success the timestamp is stored before the JSON, then success(false) runs; on error
        // observers receive null.
        request({
                getHttpRequestManger().getCurrentWeather(
                    stationIds
                )
        }, success = {
            weatherLiveData.value = it

            LogUtils.d(
                tag,
                StringDecoder.decode("", "") + it.weatherInfos?.get(
                    0
                )?.details?.size + StringDecoder.decode("", "") + it.weatherInfos?.get(
                    0
                )?.cityCn
            )

            KeyValueStore.putLong(StringDecoder.decode("", ""), System.currentTimeMillis())
            KeyValueStore.putString(StringDecoder.decode("", ""), it.toJson())
            success?.invoke(false)
        }, error = {
            weatherLiveData.value = null
            LogUtils.d(tag, StringDecoder.decode("", ""))
            fail?.invoke()
        })
    }
}
