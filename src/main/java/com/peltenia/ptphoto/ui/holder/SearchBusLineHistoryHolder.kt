/*
 * Looks up a bus-line history row's name, direction and root views once. Each stays null if the
 * inflated row lacks its id.
 */
package com.peltenia.ptphoto.ui.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xzy.gjcxfwzs.R

/** A row of item_search_bus_line_history. */
class SearchBusLineHistoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvName: TextView? = itemView.findViewById(R.id.tv_bus_name)
    val tvDirection: TextView? = itemView.findViewById(R.id.tv_direction)
    val itemLayout: View? = itemView.findViewById(R.id.cl_root)
}
