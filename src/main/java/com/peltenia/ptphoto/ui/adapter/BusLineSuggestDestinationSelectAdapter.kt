/*
 * Lists destination suggestions with a name and an address per row. It uses the same
 * copy-on-setBeans list and getBeans access as the grouped suggestion list, but has no grouping or
 * highlighting. A tap passes only the suggestion info and the bound position to the registered
 * listener.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.sug.SuggestionResult
import com.peltenia.ptphoto.data.model.bean.SearchDestinationCityBean
import com.peltenia.ptphoto.databinding.ItemRecycleSearchSelectDestinationBinding

/**
 * 目的地联想查找
 */
class BusLineSuggestDestinationSelectAdapter (private val context: Context):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The info argument is nullable because the row reads it through safe calls.
     */
    interface OnSelectClickListener {
        fun onItemClick(position: Int, bean: SuggestionResult.SuggestionInfo?, holder: MyHolder)
    }

    private var listener: OnSelectClickListener? = null

    fun setListener(listener: OnSelectClickListener) {
        this.listener = listener
    }

    private val beans = ArrayList<SearchDestinationCityBean>()

    fun setBeans(data: ArrayList<SearchDestinationCityBean>) {
        beans.clear()
        beans.addAll(data)
        notifyDataSetChanged()
    }

    fun getBeans() = beans

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (beans.size > 0) {
            val bindingHolder = holder as MyHolder
            // If info is null, the safe calls set both text views to null, which TextView shows as
            // empty text.
            val bean = beans[position]?.info
            try {
                bindingHolder.binding.tvName.text = bean?.key
                bindingHolder.binding.tvAddress.text = bean?.address
                // Uses the position and info captured at bind time, together with this holder.
                bindingHolder.binding.clContent.setOnClickListener {
                    listener?.onItemClick(position, bean, bindingHolder)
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
        // Inflated with the parent for layout parameters and not attached, because RecyclerView
        // adds the view itself.
        val binding = ItemRecycleSearchSelectDestinationBinding.inflate(LayoutInflater.from(context), parent, false)
        return MyHolder(binding)
    }

    inner class MyHolder(val binding: ItemRecycleSearchSelectDestinationBinding):RecyclerView.ViewHolder(binding.root)
}
