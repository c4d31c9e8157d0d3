/*
 * Lists LocalCityBean search results by city name and forwards taps to a listener. setCities
 * replaces the stored beans and redraws. Each bound row writes the bean's city name into a
 * SelectCityHolder and attaches a click handler, which passes the position, the bean and the
 * holder to the listener.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.data.model.bean.LocalCityBean
import com.peltenia.ptphoto.ui.holder.SelectCityHolder

class SearchCityAdapter(context: Context) : androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Set in init and used only to inflate rows.
     */
    private val context: Context

    private var listener: SearchCityItemListener? = null

    private var cityList: ArrayList<LocalCityBean> = ArrayList()
    fun setOnItemClickListener(listener: SearchCityItemListener) {
        this.listener = listener
    }

    /**
     * Copies the beans in. A null argument keeps the current rows, and an empty list clears them.
     */
    fun setCities(cities: List<LocalCityBean>?) {
        if (cities != null) {
            cityList.clear()
            cityList.addAll(cities)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return cityList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectCityHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_search_city, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no cities, no holder is bound.
        if (cityList.size > 0) {
            val sc: SelectCityHolder = holder as SelectCityHolder
            val city: LocalCityBean = cityList[position]
            // Exceptions from setting text or the click handler are printed, and the remaining
            // rows still bind.
            try {
                sc.tvCityName?.setText(city.cityName.toString())

                sc.itemLayout?.setOnClickListener {

                    // The listener is read when the tap happens, so if none is set the tap is
                    // ignored.
                    listener?.onItemClick(position, city , sc)
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    interface SearchCityItemListener {
        fun onItemClick(index: Int, bean: LocalCityBean, holder: SelectCityHolder)
    }

    init {
        this.context = context
    }
}
