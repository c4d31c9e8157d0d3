/*
 * Keeps several Baidu map search histories (POI picks, start, end and via suggestions, keywords,
 * track records and navigation records) as JSON strings in KeyValueStore and reads them back with
 * GsonUtils. Each load method parses the stored string with one of the TypeToken subclasses below,
 * and each save method writes the whole list back through toJson. Most add methods follow the same
 * round trip: load, copy into a mutable list, drop a duplicate, insert the new item at index 0,
 * save. parseBusLines splits a text into names and marks each one found among the saved keywords.
 */
package com.peltenia.ptphoto.viewmodel.state

import android.text.TextUtils
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.peltenia.ptphoto.StringDecoder.decode
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.BusLineBean
import com.peltenia.ptphoto.data.model.bean.NavRecordBean
import com.peltenia.ptphoto.data.model.bean.TrackRecordBean
import com.peltenia.ptphoto.helper.MapHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.toJson

class BusLineSearchRecordViewModel : BaseViewModel() {

    companion object {
        private var TAG = BusLineSearchRecordViewModel::class.java.simpleName
    }

    // Gson type tokens for the lists kept in the key-value store
    class NavRecordListType : TypeToken<List<NavRecordBean>>()

    class KeywordListType : TypeToken<List<String>>()

    class TrackRecordListType : TypeToken<List<TrackRecordBean>>()

    /**
     * The three suggestion tokens describe the same element type; each load method uses its own
     * one.
     */
    class ViaSuggestionListType : TypeToken<List<SuggestionInfo>>()

    class EndSuggestionListType : TypeToken<List<SuggestionInfo>>()

    class StartSuggestionListType : TypeToken<List<SuggestionInfo>>()

    class PoiInfoListType : TypeToken<List<PoiInfo>>()

    fun saveNavRecords(infos: List<NavRecordBean?>?) {
        /**
         * A null list reaches putString as null through the safe call, not as JSON text.
         */
        KeyValueStore.putString(decode("", ""), infos?.toJson())
    }

    fun saveTrackRecords(infos: List<TrackRecordBean?>?) {
        KeyValueStore.putString(decode("", ""), infos?.toJson())
    }

    fun saveViaSuggestions(infos: List<SuggestionInfo?>?) {
        KeyValueStore.putString(decode("", ""), infos?.toJson())
    }

    fun saveEndSuggestions(infos: List<SuggestionInfo?>?) {
        KeyValueStore.putString(decode("", ""), infos?.toJson())
    }

    fun saveStartSuggestions(infos: List<SuggestionInfo?>?) {
        KeyValueStore.putString(decode("", ""), infos?.toJson())
    }

    fun savePoiHistory(infos: List<PoiInfo?>?) {
        KeyValueStore.putString(decode("", ""), infos?.toJson())
    }

    fun saveSearchKeywords(keywords: List<String?>?) {
        KeyValueStore.putString(decode("", ""), keywords?.toJson())
    }

    fun addPoiHistory(info: PoiInfo) {
        try {
            // When a list is stored, the new entry goes first; when load returns null, the history
            // is started with just this entry. Unlike the suggestion lists, this one is never
            // trimmed.
            loadPoiHistory()?.let {
                val poiInfos = it.toMutableList()
                // an entry at the same coordinates is replaced and moved to the front
                poiInfos.firstOrNull { p ->
                    p.location.latitude == info.location.latitude && p.location.longitude == info.location.longitude
                }?.let { poiInfo ->
                    poiInfos.remove(poiInfo)
                }
                poiInfos.add(index = 0, info)
                savePoiHistory(poiInfos)
            } ?: run {
                savePoiHistory(listOf(info))
            }
        } catch (e: Exception) {
            // Any failure while loading or saving is only logged, so the stored history stays as
            // it was.
            LogUtils.e(decode("", ""), decode("", ""), e)
        }
    }

    fun addStartSuggestion(info: SuggestionInfo) {
        try {
            loadStartSuggestions()?.let {
                // take(9) runs before the duplicate check, so the saved list holds at most ten
                // items. With twelve stored it keeps the first nine and adds the new one for ten;
                // if the same uid is among those nine, it ends with nine.
                val suggestions = it.take(9).toMutableList()
                suggestions.firstOrNull { s ->
                    s.uid == info.uid
                }?.let { suggestionInfo ->
                    suggestions.remove(suggestionInfo)
                }
                suggestions.add(index = 0, info)
                saveStartSuggestions(suggestions)
            } ?: run {
                saveStartSuggestions(listOf(info))
            }
        } catch (e: Exception) {
            LogUtils.e(decode("", ""), decode("", ""), e)
        }
    }

    fun addEndSuggestion(info: SuggestionInfo) {
        try {
            loadEndSuggestions()?.let {
                // Same bounded, uid-based move-to-front as addStartSuggestion, applied to the end
                // list.
                val suggestions = it.take(9).toMutableList()
                suggestions.firstOrNull { s ->
                    s.uid == info.uid
                }?.let { suggestionInfo ->
                    suggestions.remove(suggestionInfo)
                }
                suggestions.add(index = 0, info)
                saveEndSuggestions(suggestions)
            } ?: run {
                saveEndSuggestions(listOf(info))
            }
        } catch (e: Exception) {
            LogUtils.e(decode("", ""), decode("", ""), e)
        }
    }

    fun addViaSuggestion(info: SuggestionInfo) {
        try {
            loadViaSuggestions()?.let {
                // Same bounded, uid-based move-to-front as addStartSuggestion, applied to the via
                // list.
                val suggestions = it.take(9).toMutableList()

                suggestions.firstOrNull { s ->
                    s.uid == info.uid
                }?.let { suggestionInfo ->
                    suggestions.remove(suggestionInfo)
                }

                suggestions.add(index = 0, info)
                saveViaSuggestions(suggestions)
            } ?: run {
                saveViaSuggestions(listOf(info))
            }
        } catch (e: Exception) {
            LogUtils.e(decode("", ""), decode("", ""), e)
        }
    }

    fun addSearchKeyword(keyword: String) {
        // The keyword is appended at the end without a duplicate check, and only when load returns
        // a list.
        val keywords = loadSearchKeywords()
        if (keywords != null) {
            keywords.add(keyword)
            saveSearchKeywords(keywords)
        }
    }

    fun addTrackRecord(list: List<PoiInfo?>) {
        val records = loadTrackRecords()
        // 1 for an empty list, otherwise one more than the id of the newest record, which is stored first
        val id = if (records?.isEmpty() == true) {
            1
        } else {
            // With the newest record stored first, its id plus one gives the next id: a first id
            // of 5 yields 6. When no list is stored at all, the id falls back to 0.
            records?.firstOrNull()?.let { nInt ->
                nInt.id + 1
            }
        } ?: 0
        // Null POIs are dropped, and the current time in milliseconds is stored with the record.
        val trackRecordBean = TrackRecordBean(id, list.filterNotNull(), System.currentTimeMillis())
        try {
            records?.let {
                val recordBeans = it.toMutableList()
                recordBeans.add(index = 0, trackRecordBean)
                saveTrackRecords(recordBeans)
            } ?: kotlin.run {
                saveTrackRecords(listOf(trackRecordBean))
            }
        } catch (e: Exception) {
            LogUtils.e(decode("", ""), decode("", ""), e)
        }
    }

    fun addNavRecord(startInfo: PoiInfo, endInfo: PoiInfo) {
        // A name equal to the decoded value is replaced by the current street from MapHelper, so
        // the id below uses the street.
        startInfo.name?.takeIf { it == decode("", "") }?.let {
            startInfo.name = MapHelper.instance.street
        }

        endInfo.name?.takeIf { it == decode("", "") }?.let {
            endInfo.name = MapHelper.instance.street
        }
        // The id is the two names joined, so start A and end B give AB. A null name becomes the
        // text null through Kotlin's nullable String plus.
        val id = startInfo.name + "" + endInfo.name
        val navRecord = NavRecordBean(id, startInfo, endInfo)
        // at most ten records, the new one first and without duplicates
        val navs = loadNavRecords()?.take(9)?.filter { f ->
            f.id != id
        }?.toMutableList()
        // When nothing is stored, navs is null, so nothing is inserted and null is passed on to
        // the save.
        navs?.add(index = 0, navRecord)
        saveNavRecords(navs)
    }

    fun removeSearchKeyword(keyword: String) {
        val keywords = loadSearchKeywords()
        // filter drops every copy of the keyword, not just the first. Nothing is saved when load
        // returns null.
        keywords?.filter {
            it != keyword
        }?.let {
            saveSearchKeywords(it)
        }
    }

    fun removeNavRecord(info: NavRecordBean) {
        val id = info.id
        val navs = loadNavRecords()
        // Every record with the same id is removed, so it matches records by start and end names,
        // not by object identity.
        navs?.filter {
            it.id != id
        }?.let {
            saveNavRecords(it)
        }
    }

    fun toggleSearchKeyword(keyword: String) {
        val keywords = loadSearchKeywords()
        if (keywords != null) {
            // The list is loaded here to decide the branch, and the called method loads it again
            // before changing it.
            if (keywords.contains(keyword)) {
                removeSearchKeyword(keyword)
            } else {
                addSearchKeyword(keyword)
            }
        } else {
            addSearchKeyword(keyword)
        }
    }

    fun loadPoiHistory(): MutableList<PoiInfo>? {
        // The stored string, or the default from getStringOr, is parsed by Gson into the token's
        // list type. The result is declared nullable and callers treat null as no history.
        return GsonUtils.fromJson(
            KeyValueStore.getStringOr(
                decode("", ""),
                decode("", "")
            ), PoiInfoListType().type
        )
    }

    fun loadStartSuggestions(): MutableList<SuggestionInfo>? {
        return GsonUtils.fromJson(
            KeyValueStore.getStringOr(
                decode("", ""),
                decode("", "")
            ), StartSuggestionListType().type
        )
    }

    fun loadEndSuggestions(): MutableList<SuggestionInfo>? {
        return GsonUtils.fromJson(
            KeyValueStore.getStringOr(
                decode("", ""),
                decode("", "")
            ), EndSuggestionListType().type
        )
    }

    fun loadViaSuggestions(): MutableList<SuggestionInfo>? {
        return GsonUtils.fromJson(
            KeyValueStore.getStringOr(
                decode("", ""),
                decode("", "")
            ), ViaSuggestionListType().type
        )
    }

    fun loadTrackRecords(): MutableList<TrackRecordBean>? {
        return GsonUtils.fromJson(
            KeyValueStore.getStringOr(
                decode("", ""),
                decode("", "")
            ), TrackRecordListType().type
        )
    }

    fun loadSearchKeywords(): MutableList<String>? {
        return GsonUtils.fromJson(
            KeyValueStore.getStringOr(
                decode("", ""),
                decode("", "")
            ), KeywordListType().type
        )
    }

    fun loadNavRecords(): MutableList<NavRecordBean>? {
        return GsonUtils.fromJson(
            KeyValueStore.getStringOr(
                decode("", ""),
                decode("", "")
            ), NavRecordListType().type
        )
    }

    fun parseBusLines(text: String?): MutableList<BusLineBean> {
        // Null or empty text gives an empty list before any split or load happens.
        if (TextUtils.isEmpty(text)) {
            return mutableListOf()
        }
        val infos = mutableListOf<BusLineBean>()
        // Keywords are loaded once for all names. If parts A and B are split out and the keywords
        // contain B, the result is (A,false),(B,true); when load returns null, every name gets
        // false.
        text?.split(decode("", ""))?.let { arrays ->
            loadSearchKeywords()?.let { loadSearchKeywords ->
                for (name in arrays) {
                    val result = if (loadSearchKeywords.contains(name)) {
                        true
                    } else {
                        false
                    }
                    infos.add(BusLineBean(name, result))
                }
            } ?: run {
                for (name in arrays) {
                    infos.add(BusLineBean(name, false))
                }
            }
        }

        return infos
    }
}
