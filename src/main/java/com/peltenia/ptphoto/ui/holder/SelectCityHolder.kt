/*
 * Looks up a city row's name and root views once. Either stays null if the inflated row lacks its
 * id, so callers check first.
 */
package com.peltenia.ptphoto.ui.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xzy.gjcxfwzs.R

/** A city row of item_select_city / item_search_city (same ids). */
class SelectCityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvCityName: TextView? = itemView.findViewById(R.id.tv_city)
    val itemLayout: View? = itemView.findViewById(R.id.cl_root)
}
