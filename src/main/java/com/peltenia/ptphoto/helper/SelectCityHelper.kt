/*
 * Keeps the app's city choice and city lookups in one shared helper. A city list is read from a
 * file on the first search, parsed with Gson and cached in memory, and both search methods match a
 * query as a substring of each city's name. The chosen city name lives in a key-value store under
 * two keys, one for a locally picked city and one for a remotely obtained city. saveCity writes
 * one key and clears the other, while getCurrentCityName and getCityType check the local key
 * first. Bus-line search history is read from the same store as a JSON list.
 */
package com.peltenia.ptphoto.helper

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.elvetor.yyplat.util.FileUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.LocalCityBean
import com.peltenia.ptphoto.data.model.bean.SearchBusLineHistoryBean

class SelectCityHelper {

    /**
     * Cache filled by loadCityList. It stays null until a load yields at least one city, so a
     * missing, blank or empty file means the file is read again on the next search.
     */
    private var cityList: ArrayList<LocalCityBean>? = null

    companion object {

        @JvmField
        val cityListKey = StringDecoder.decode("", "")
        @JvmField
        val localCityKey = StringDecoder.decode("", "")
        @JvmField
        val remoteCityKey = StringDecoder.decode("", "")
        @JvmField
        val busLineHistoryKey = StringDecoder.decode("", "")

        /**
         * Single shared instance, created on first access under a lock, so every caller shares the
         * same cached city list.
         */
        val instance: SelectCityHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SelectCityHelper()
        }
    }


    private fun loadCityList(context: Context) {
        try {
            // Any read or parse exception is printed and swallowed, and cityList is left
            // unchanged.
            var json = FileUtils.readFile(context, StringDecoder.decode("", ""))
            if (!TextUtils.isEmpty(json)) {
                val list: List<LocalCityBean> =
                    GsonUtils.fromJson<List<LocalCityBean>>(json, object : TypeToken<List<LocalCityBean>>() {}.type)
                // An empty parsed list leaves cityList null, so a later search retries the load.
                if (list.size > 0) {
                    cityList = arrayListOf()
                    cityList?.addAll(list)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds a new list of sixteen fixed names on every call, so a caller that changes the
     * returned list does not affect later calls.
     */
    fun getHotCities(): ArrayList<String> {
        var list: ArrayList<String> = arrayListOf()
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))
        return list
    }

    fun findCityByName(context: Context, cityName: String): LocalCityBean? {
        try {
            if (cityList == null) {
                loadCityList(context)
            }
            if (cityList != null && cityList!!.size > 0) {
                for (city in cityList!!) {
                    // The first city whose name contains the query is returned, so list order
                    // decides which one wins when several names match.
                    if (city.cityName.contains(cityName)) {
                        return city
                    }
                }
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Returns null when no cities could be loaded or an exception occurs, but an empty list when
     * cities exist and none match, so callers can tell the two cases apart.
     */
    fun findCitiesByName(context: Context, cityName: String): List<LocalCityBean>? {
        try {
            if (cityList == null) {
                loadCityList(context)
            }
            if (cityList != null && cityList!!.size > 0) {
                val cityResult: ArrayList<LocalCityBean> = arrayListOf()
                for (city in cityList!!) {
                    if (city.cityName.contains(cityName)) {
                        cityResult.add(city)
                    }
                }
                return cityResult
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    //1。本地定的城市 2。远程获取的城市
    fun getCurrentCityName(): String {
        try {
            // The local key takes priority, so if both keys hold names, the local one is returned.
            val localCityName = KeyValueStore.getString(localCityKey)
            if (localCityName != null && localCityName.length > 0) {
                return localCityName
            }
            val remoteCityName = KeyValueStore.getString(remoteCityKey)
            if (remoteCityName != null && remoteCityName.length > 0) {
                return remoteCityName
            }
            return StringDecoder.decode("", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return StringDecoder.decode("", "")
    }

    fun getPopularCityNames(): ArrayList<String> {
        var list: ArrayList<String> = arrayListOf()
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))
        list.add(StringDecoder.decode("", ""))
        return list
    }

    /**
     * Returns 2 when a local city name is stored, 3 when only a remote one is, and 1 when neither
     * is or reading fails. For example, an unset local key with a set remote key gives 3.
     */
    fun getCityType(): Int {
        try {

            val localCityName = KeyValueStore.getString(localCityKey)
            if (localCityName != null && localCityName.length > 0) {
                return 2
            }
            val remoteCityName = KeyValueStore.getString(remoteCityKey)
            if (remoteCityName != null && remoteCityName.length > 0) {
                return 3
            }
            return 1
        } catch (e: Exception) {
            e.printStackTrace()
            return 1
        }
    }

    fun getBusLineHistory(): List<SearchBusLineHistoryBean>? {
        try {
            // Returns an empty list when nothing is stored and the parsed list otherwise. It
            // returns null only when reading or parsing throws.
            val resultList: ArrayList<SearchBusLineHistoryBean> = arrayListOf()
            val busLineJson = KeyValueStore.getString(busLineHistoryKey)
            if (!TextUtils.isEmpty(busLineJson)) {
                val list: List<SearchBusLineHistoryBean>
                        = GsonUtils.fromJson<List<SearchBusLineHistoryBean>>(busLineJson, object : TypeToken<List<SearchBusLineHistoryBean>>() {}.type)
                if (list.size > 0) {
                    resultList.addAll(list)
                }
            }
            return resultList
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 城市保存
     */
    fun saveCity(cityType: Int, cityName: String, actionSuccess: (() -> Unit)?) {
        try {
            if (cityName.length > 0) {
                // Type 1 stores the name as the local city and clears the remote key, and type 2
                // does the reverse, so after either save at most one key holds a name. Any other
                // type with a non-blank name stores nothing and skips the callback.
                if (cityType == 1) {
                    KeyValueStore.putString(localCityKey, cityName)
                    KeyValueStore.putString(remoteCityKey, null)
                    if (actionSuccess != null) {
                        actionSuccess()
                    }
                }
                if (cityType == 2) {
                    KeyValueStore.putString(remoteCityKey, cityName)
                    KeyValueStore.putString(localCityKey, null)
                    if (actionSuccess != null) {
                        actionSuccess()
                    }
                }
            } else {
                // A zero-length name leaves the store untouched but still invokes the callback.
                if (actionSuccess != null) {
                    actionSuccess()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
