/*
 * Opens the destination detail screen when an entry in the suggestion history list is selected.
 */
package com.peltenia.ptphoto.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.sug.SuggestionResult
import com.peltenia.ptphoto.ui.activity.BusLineDestinationDetailActivity
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationHistoryAdapter

internal class SuggestionItemClickListener(private val recyclerView: RecyclerView) :
    BusLineSuggestDestinationHistoryAdapter.OnHistoryItemClickListener {
    override fun onItemSelected(
        position: Int,
        info: SuggestionResult.SuggestionInfo?,
        holder: BusLineSuggestDestinationHistoryAdapter.SuggestSearchDestinationDetailHolder
    ) {
        // The RecyclerView's context launches the activity; position and holder are unused, and
        // info is passed on even when null.
        val context = recyclerView.context
        BusLineDestinationDetailActivity.launch(context, info)
    }
}
