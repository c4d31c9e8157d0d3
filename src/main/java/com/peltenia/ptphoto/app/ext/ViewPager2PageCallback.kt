/*
 * Relays ViewPager2 scroll and selection events to a MagicIndicator, then reports each newly
 * selected page to pageSelectedListener. Both properties are lateinit and must be set before this
 * callback is registered, or the first event throws.
 */
package com.peltenia.ptphoto.app.ext

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

class ViewPager2PageCallback : ViewPager2.OnPageChangeCallback() {
    //配合Indicator 绑定Viewpager2 的滑动
    lateinit var magicIndicator: MagicIndicator
    lateinit var pageSelectedListener: (currentPage: Int) -> Unit

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        magicIndicator.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    /**
     * The indicator moves first, so pageSelectedListener runs with the indicator already on the
     * new page.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        magicIndicator.onPageSelected(position)
        pageSelectedListener(position)
    }
}
