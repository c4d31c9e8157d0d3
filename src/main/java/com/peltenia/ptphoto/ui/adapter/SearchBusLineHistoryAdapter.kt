/*
 * Lists earlier bus line searches as rows showing a name and a direction, and passes row taps to a
 * listener. setHistory replaces the stored beans and redraws. onBindViewHolder fills a
 * SearchBusLineHistoryHolder from the bean at the given position and wires its click. The context
 * passed to the constructor is saved in init and inflates every row.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.data.model.bean.SearchBusLineHistoryBean
import com.peltenia.ptphoto.ui.holder.SearchBusLineHistoryHolder

class SearchBusLineHistoryAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Assigned in the init block at the end of the class and used as the inflater context in place
     * of the parent's.
     */
    private val context: Context

    private var historyList: ArrayList<SearchBusLineHistoryBean> = ArrayList()

    /**
     * The beans are copied into the adapter's own list. A null argument keeps the current rows,
     * and an empty list clears them.
     */
    fun setHistory(busLineBurtHistoryBeans: List<SearchBusLineHistoryBean>?) {
        if (busLineBurtHistoryBeans != null) {
            historyList.clear()
            historyList.addAll(busLineBurtHistoryBeans)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchBusLineHistoryHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_search_bus_line_history, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (historyList.size > 0) {
            val si: SearchBusLineHistoryHolder = holder as SearchBusLineHistoryHolder
            val bean: SearchBusLineHistoryBean = historyList[position]
            try {
                // The safe calls skip any view the holder did not find, so a row layout without
                // that view still binds without error.
                si.tvName?.setText(bean.name.toString())
                si.tvDirection?.setText(bean.direction.toString())

                si.itemLayout?.setOnClickListener{
                    // The position passed is the one captured when the row was bound.
                    listener?.onItemClick(position, bean,si)
                }

            } catch (e: Exception) {
                // Failures are printed and swallowed, so a bad bean leaves its row partly filled
                // instead of stopping the list.
                e.printStackTrace()
            }
        }
    }


    private var listener: SearchBusLineHistoryItemListener? = null

    fun setOnItemClickListener(listener: SearchBusLineHistoryItemListener) {
        this.listener = listener
    }


    interface SearchBusLineHistoryItemListener {
        /**
         * The bean and holder parameters are nullable, although this adapter always passes
         * non-null values for both.
         */
        fun onItemClick(index: Int, bean: SearchBusLineHistoryBean?, holder: SearchBusLineHistoryHolder?)
    }


    init {
        this.context = context
    }
}
