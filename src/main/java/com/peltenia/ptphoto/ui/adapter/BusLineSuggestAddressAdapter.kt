/*
 * Shows destination suggestions grouped by city. A city header appears only on the first row of
 * each run of rows sharing a city, and the last row of a run gets a rounded background and no
 * divider. setItems replaces the whole list and redraws it. onBindViewHolder compares each item's
 * city with its neighbours to choose the header, corner and divider state, tints the part of the
 * name that matches the item's keyword, and sends row taps to the registered listener.
 * showAltLabel picks which of two decoded labels every row shows.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hyy.highlightpro.util.dp
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.SearchDestinationCityBean
import com.peltenia.ptphoto.databinding.ItemRecycleSearchAddressListBinding

/**
 * showAltLabel has no setter here, so the value given at construction decides the tvText label for
 * every row.
 */
class BusLineSuggestAddressAdapter(private val context: Context, private var showAltLabel: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items = ArrayList<SearchDestinationCityBean>()
    private var clickListener: OnAddressItemClickListener? = null

    interface OnAddressItemClickListener {
        fun onItemSelected(
            index: Int,
            info: SearchDestinationCityBean,
            holder: SuggestSearchDestinationHolder
        )
    }

    fun setClickListener(clickListener: OnAddressItemClickListener) {
        this.clickListener = clickListener
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * only show after another setItems call. Every visible row is then rebound.
     */
    fun setItems(data: ArrayList<SearchDestinationCityBean>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items.size > 0) {
            val tempHolder = holder as SuggestSearchDestinationHolder
            val searchDestinationCityBean = items[position]
            val suggestionInfo = searchDestinationCityBean.info
            val keyword = searchDestinationCityBean.keyword
            // Any exception while binding is caught and printed, which leaves that row partly
            // bound instead of stopping the list.
            try {
                // Header example with cities [A, A, B]: row 0 shows its header, row 1 hides it
                // because it matches row 0, and row 2 shows it because B differs from A.
                if (position > 0) {
                    //非顶格数据
                    val upperItemBean = items[position - 1]
                    val upperSuggestionInfo = upperItemBean.info
                    if (upperSuggestionInfo.city.equals(suggestionInfo.city)) {
                        tempHolder.binding.cityHeader.visibility = View.GONE
                    } else {
                        tempHolder.binding.cityHeader.visibility = View.VISIBLE
                    }
                } else {
                    //顶格数据
                    tempHolder.binding.cityHeader.visibility = View.VISIBLE
                }
                // Corner example with cities [A, A, B]: row 0 has zero radii and a divider because
                // row 1 shares its city. Row 1 ends the A run and row 2 is the last row, so both
                // get the 10dp radii and no divider.
                if (position + 1 < items.size) {
                    val downItemBean = items[position + 1]
                    val downSuggestionInfo = downItemBean.info
                    if (downSuggestionInfo.city.equals(suggestionInfo.city)) {
                        // Both branches set the radii and the divider explicitly because holders
                        // are reused, and a recycled view can still carry the previous row's
                        // background or divider state.
                        tempHolder.binding.clContent.shapeDrawableBuilder.setRadius(0.0F, 0.0F, 0.0F, 0.0F)
                            .intoBackground()
                        tempHolder.binding.divider.visibility = View.VISIBLE
                    } else {
                        tempHolder.binding.clContent.shapeDrawableBuilder.setRadius(
                            0.0F,
                            0.0F,
                            10f.dp,
                            10f.dp
                        ).intoBackground()
                        tempHolder.binding.divider.visibility = View.GONE
                    }
                } else {
                    tempHolder.binding.clContent.shapeDrawableBuilder.setRadius(
                        0.0F,
                        0.0F,
                        10f.dp,
                        10f.dp
                    ).intoBackground()
                    tempHolder.binding.divider.visibility = View.GONE
                }
                //格式化包含关键字的查询值
                val key = suggestionInfo.key
                // Only the first match is tinted, since indexOf returns the earliest index. For
                // example, key "Central Station" with keyword "Station" gives start 8 and end 15.
                if (key.contains(keyword)) {
                    val start = key.indexOf(keyword)
                    val end = start + keyword.length
                    val ss =
                        SpannableString(key)
                    if (start >= 0) {
                        // The tint colour comes from a decoded string parsed by Color.parseColor,
                        // which throws on an unparsable value; the surrounding catch handles that.
                        val hotColor = Color.parseColor(StringDecoder.decode("", ""))
                        ss.setSpan(
                            ForegroundColorSpan(hotColor),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    tempHolder.binding.tvName.text = ss
                } else {
                    tempHolder.binding.tvName.text = suggestionInfo.key
                }
                tempHolder.binding.tvCity?.text = suggestionInfo.city
                tempHolder.binding.tvAddress?.text = suggestionInfo.address
                tempHolder.binding.tvText.text = if (showAltLabel) StringDecoder.decode(
                    "",
                    ""
                ) else StringDecoder.decode(
                    "",
                    ""
                )
                // The listener is replaced on every bind and captures the position and bean from
                // that bind.
                tempHolder.binding.clContent?.setOnClickListener {
                    this@BusLineSuggestAddressAdapter.clickListener?.onItemSelected(
                        position,
                        searchDestinationCityBean,
                        tempHolder
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding =
            ItemRecycleSearchAddressListBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        return SuggestSearchDestinationHolder(binding)
    }

    /**
     * The holder keeps the binding so onBindViewHolder can reach the row's views without looking
     * them up again.
     */
    inner class SuggestSearchDestinationHolder(binding: ItemRecycleSearchAddressListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: ItemRecycleSearchAddressListBinding

        init {
            this.binding = binding
        }
    }

}
