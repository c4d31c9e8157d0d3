/*
 * Opens the destination detail screen when a search-history row is tapped, launching it from the
 * RecyclerView's context. The position and holder arguments are not used.
 */
package com.peltenia.ptphoto.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.sug.SuggestionResult
import com.peltenia.ptphoto.ui.activity.BusLineDestinationDetailActivity
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationHistoryAdapter

/**
 * 目的地搜索历史点击监听（跳转至目的地详情页）
 */
class HistoryClickListener(
    private val recyclerView: RecyclerView
) : BusLineSuggestDestinationHistoryAdapter.OnHistoryItemClickListener {
    override fun onItemSelected(
        position: Int, item: SuggestionResult.SuggestionInfo?,
        holder: BusLineSuggestDestinationHistoryAdapter.SuggestSearchDestinationDetailHolder
    ) {
        // The item is nullable and is handed to launch as it is, with no null check here.
        BusLineDestinationDetailActivity.launch(recyclerView.context, item)
    }
}
