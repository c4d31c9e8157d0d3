/*
 * Shows a fixed list of SolarTermsBean entries in a RecyclerView. Each row is inflated from
 * item_recycle_solar_terms and filled with the bean's image resource, title and date. The list is
 * taken at construction and never replaced here, so the row count always equals its size.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.data.model.bean.SolarTermsBean

class SolarTermsAdapter(private var context: Context, private var mList:List<SolarTermsBean>) :
    RecyclerView.Adapter<SolarTermsAdapter.ViewHolder>() {

    /**
     * Looks up the bean by adapter position and pushes its three fields into the views cached by
     * ViewHolder.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemsData = mList[position]
        holder.image.setImageResource(itemsData.resId)
        holder.title.setText(itemsData.title)
        holder.date.setText(itemsData.date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_recycle_solar_terms,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
       return mList.size
    }

    /**
     * Caches the three child views once per inflated row, so binding does not repeat findViewById
     * lookups.
     */
    class ViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView){
        val image: ImageView = itemView.findViewById(R.id.iv_image)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val date: TextView = itemView.findViewById(R.id.tv_date)
    }

}
