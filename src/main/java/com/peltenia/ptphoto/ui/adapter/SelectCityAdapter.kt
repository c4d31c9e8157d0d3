/*
 * Shows plain city name strings in rows inflated from item_select_city and reports which name was
 * tapped. setCityNames copies the given names into the adapter's own list and redraws. Each bound
 * row shows its name in a SelectCityHolder, and its click passes the position, the name and the
 * holder to the current listener.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.ui.holder.SelectCityHolder

class SelectCityAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setOnItemClickListener is called. Until then, taps on rows do nothing.
     */
    private var listener: SelectCityItemListener? = null
    fun setOnItemClickListener(listener: SelectCityItemListener) {
        this.listener = listener
    }

    private var cityNames = ArrayList<String>()

    /**
     * A null argument is ignored and the current rows stay. An empty list clears the rows.
     */
    fun setCityNames(cities: List<String>?) {
        if (cities != null) {
            cityNames.clear()
            cityNames.addAll(cities)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return cityNames.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectCityHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_select_city, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Nothing is bound while the list is empty.
        if (cityNames.size > 0) {
            val sc: SelectCityHolder = holder as SelectCityHolder
            val cityName = cityNames[position]
            try {
                sc.tvCityName?.setText(cityName)
                sc.itemLayout?.setOnClickListener {
                    // The name and position are the ones captured when this row was bound.
                    listener?.onItemClick(position, cityName , sc)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    interface SelectCityItemListener {
        fun onItemClick(index: Int, cityName: String, holder: SelectCityHolder)
    }

}
