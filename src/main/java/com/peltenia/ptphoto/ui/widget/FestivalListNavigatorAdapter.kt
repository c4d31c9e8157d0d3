/*
 * Gives a CommonNavigator one inflated title view per index, and onClick gets the tapped index.
 * Subclasses still supply the count and the indicator.
 */
package com.peltenia.ptphoto.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.peltenia.ptphoto.databinding.LayoutPagerTitleFestivalBinding

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

/** Title tabs of a pager: one layout_pager_title_festival a page, a tap selects that page. */
abstract class FestivalListNavigatorAdapter(private val onClick: (Int) -> Unit) : CommonNavigatorAdapter() {
    private var titles: List<String> = emptyList()

    fun setTitles(titles: List<String>) {
        this.titles = titles
        // Notifying makes the navigator rebuild its titles; an index past the list shows no text.
        notifyDataSetChanged()
    }

    override fun getTitleView(context: Context, index: Int): View {
        val binding = LayoutPagerTitleFestivalBinding.inflate(LayoutInflater.from(context))
        binding.tvIndicatorTitle.text = titles.getOrNull(index)
        binding.root.setOnClickListener { onClick(index) }
        return binding.root
    }
}
