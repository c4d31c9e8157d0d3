package com.peltenia.ptphoto.ui.activity

import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.sug.SuggestionResult
import com.peltenia.ptphoto.data.model.bean.SearchDestinationCityBean
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationListAdapter

/** Asks for suggestions while the user types in this input. */
internal fun EditText.onKeyword(request: (String) -> Unit) {
    doAfterTextChanged {
        val keyword = it.toString().trim()
        if (hasFocus() && keyword.isNotEmpty()) request(keyword)
    }
}

/** The picked suggestion as a route point. */
internal fun SuggestionResult.SuggestionInfo.toPoiInfo() = PoiInfo().also {
    it.name = key
    it.uid = uid
    it.city = city
    it.location = pt
}

/** Lists the suggestions that have a position; the empty view when none has. */
internal fun BusLineSuggestDestinationListAdapter.showSuggestions(
    res: SuggestionResult?, keyword: String, content: View, empty: View
) {
    val beans = arrayListOf<SearchDestinationCityBean>()
    res?.allSuggestions?.filter { it.pt != null }?.forEach { beans.add(SearchDestinationCityBean(keyword, it)) }
    setBeans(beans)
    content.visibility = View.VISIBLE
    empty.visibility = if (beans.isEmpty()) View.VISIBLE else View.GONE
}
