/*
 * Lists suggestion entries, showing each entry's key and a label chosen by showAltLabel, and
 * passes row taps to a registered listener. setItems replaces the list, addItems appends to it and
 * clearItems empties it, and each one rebinds all rows. A null argument to setItems or addItems
 * leaves the current list and display unchanged.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.sug.SuggestionResult
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.databinding.ItemRecycleSearchDestinationDetailBinding

class BusLineSuggestDestinationHistoryAdapter(
    private val context: Context,
    private var showAltLabel: Boolean = false
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items = ArrayList<SuggestionResult.SuggestionInfo>()
    private var clickListener: OnHistoryItemClickListener? = null

    interface OnHistoryItemClickListener {
        fun onItemSelected(
            index: Int,
            info: SuggestionResult.SuggestionInfo?,
            holder: SuggestSearchDestinationDetailHolder
        )
    }

    fun setClickListener(clickListener: OnHistoryItemClickListener) {
        this.clickListener = clickListener
    }

    /**
     * A null argument keeps the old rows, while an empty list clears them.
     */
    fun setItems(data: MutableList<SuggestionResult.SuggestionInfo>?) {
        if (data != null) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }
    }

    /**
     * New entries go after the existing ones in their given order. For example, three existing
     * rows plus two added make five rows, with the new ones at indices 3 and 4.
     */
    fun addItems(data: List<SuggestionResult.SuggestionInfo>?) {
        if (data != null) {
            items.addAll(data)
            notifyDataSetChanged()
        }
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Rows are bound only when the list is non-empty. Exceptions raised while binding are printed
     * rather than thrown.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items.size > 0) {
            val tempHolder = holder as SuggestSearchDestinationDetailHolder
            val suggestionInfo = items[position]
            try {
                tempHolder.binding.tvDirection?.text = suggestionInfo?.key
                // The click handler is set again on each bind, so it reports the position and
                // entry from that bind.
                tempHolder.binding.clRoot?.setOnClickListener {
                    this@BusLineSuggestDestinationHistoryAdapter.clickListener?.onItemSelected(
                        position,
                        suggestionInfo,
                        tempHolder
                    )
                }
                // The same decoded label goes on every row, and showAltLabel chooses which of the
                // two decodings it is.
                tempHolder.binding.tvText.text = if (showAltLabel) StringDecoder.decode(
                    "",
                    ""
                ) else StringDecoder.decode(
                    "",
                    ""
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The item view is inflated without attaching it, leaving the RecyclerView to add it to
        // the parent.
        val binding =
            ItemRecycleSearchDestinationDetailBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        return SuggestSearchDestinationDetailHolder(binding)
    }

    inner class SuggestSearchDestinationDetailHolder(binding: ItemRecycleSearchDestinationDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: ItemRecycleSearchDestinationDetailBinding

        init {
            this.binding = binding
        }
    }

}
