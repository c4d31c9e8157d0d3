/*
 * Lists the music-sheet rows from AssetExcelLoader in a ListView built in code, with one two-line
 * platform row per question.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.SimpleAdapter
import androidx.fragment.app.Fragment
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.utils.AssetExcelLoader

/** Music questions (review tab 13): each row of the music sheet in the assets, its question over its two answers. */
class SeeMusicAnswerFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ListView(inflater.context).apply {
            val rows = AssetExcelLoader.loadSeeMusicAnswers(context, StringDecoder.decode("", "")).map {
                // Each row becomes a map: "q" holds the question and "a" joins both answers with a
                // slash, so answers "A" and "B" read "A / B".
                mapOf("q" to it.questionContent, "a" to "${it.answer_one} / ${it.answer_two}")
            }
            // The key and id arrays pair by index, so "q" fills text1 and "a" fills text2.
            adapter = SimpleAdapter(context, rows, android.R.layout.simple_list_item_2,
                arrayOf("q", "a"), intArrayOf(android.R.id.text1, android.R.id.text2))
        }
}
