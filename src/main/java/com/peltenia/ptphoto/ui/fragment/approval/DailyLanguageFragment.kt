/*
 * Builds a plain RecyclerView in code, with no layout file, and fills it with the daily-language
 * rows from AssetExcelLoader through DailyLanguageAdapter.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.ui.adapter.DailyLanguageAdapter
import com.peltenia.ptphoto.utils.AssetExcelLoader

/** Daily sentences (review tab 11 and the tools page): the rows of the daily-language sheet in the assets. */
class DailyLanguageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            // The rows are read here, on the main thread, each time the view is created, and the
            // adapter gets the loaded list as it is.
            adapter = DailyLanguageAdapter(AssetExcelLoader.loadDailyLanguages(context, StringDecoder.decode("", "")))
        }
}
