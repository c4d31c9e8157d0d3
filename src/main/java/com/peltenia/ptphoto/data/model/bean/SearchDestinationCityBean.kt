/*
 * Pairs a search keyword with a Baidu map SDK suggestion entry.
 */
package com.peltenia.ptphoto.data.model.bean

import com.baidu.mapapi.search.sug.SuggestionResult
import com.peltenia.ptphoto.StringDecoder

data class SearchDestinationCityBean(
    var keyword: String,
    var info: SuggestionResult.SuggestionInfo
) {
    /**
     * The info part relies on SuggestionInfo's own toString output.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + keyword + StringDecoder.decode("", "") + info + ""
    }
}
