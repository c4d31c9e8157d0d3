/*
 * Lists city names from SelectCityHelper and holds at most one picked city. A row tap replaces the
 * pick, shows its name as the only view in the tab strip and reports it through onSelected.
 * Confirm hands the pick to onConfirm, and cancel calls onCancel. Every callback goes to the one
 * listener set last, and taps made before it is set are not reported.
 */
package com.peltenia.ptphoto.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltenia.ptphoto.data.model.AddressBean
import com.peltenia.ptphoto.databinding.LayoutAddressSelectBinding
import com.peltenia.ptphoto.helper.SelectCityHelper

/** City picker over SelectCityHelper's city list: tap a city, then confirm or cancel. */
class AddressSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as parent and attach set to true puts the layout's views inside this
     * LinearLayout.
     */
    private val binding = LayoutAddressSelectBinding.inflate(LayoutInflater.from(context), this, true)
    private val selected = ArrayList<AddressBean.AddressItemBean>()
    private var listener: OnSelectConfirmListener? = null

    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(android.R.id.text1, item)
        }
    }

    init {
        orientation = VERTICAL
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
        // The rows are only the cityName strings of the cities SelectCityHelper returns; a null
        // result leaves the list empty.
        adapter.setList(SelectCityHelper.instance.findCitiesByName(context, "").orEmpty().map { it.cityName })
        adapter.setOnItemClickListener { _, _, position ->
            val name = adapter.getItem(position)
            selected.clear()
            selected.add(AddressBean.AddressItemBean(name))
            binding.tab.removeAllViews()
            binding.tab.addView(TextView(context).apply { text = name })
            listener?.onSelected(name)
        }
        // A tap on confirm before any city is picked does nothing. The listener gets a copy, so
        // later taps do not change a list it keeps.
        binding.tvQ.setOnClickListener { if (selected.isNotEmpty()) listener?.onConfirm(ArrayList(selected)) }
        binding.tvCancel.setOnClickListener { listener?.onCancel() }
    }

    fun setOnSelectConfirmListEner(listener: OnSelectConfirmListener) {
        this.listener = listener
    }

    interface OnSelectConfirmListener {
        fun onSelected(str: String)
        fun onConfirm(addressItemBeans: List<AddressBean.AddressItemBean>)
        fun onCancel()
    }
}
