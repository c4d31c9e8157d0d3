/*
 * Wraps a ViewPager2 inflated from a layout so several pages show side by side. Setting edgeRatio
 * or visibleItem posts a layout pass that narrows the pager's width and centres it. clipChildren
 * is off, so neighbouring pages still draw outside that narrower width. Touches on this wrapper go
 * straight to the pager's first child.
 */
package com.peltenia.ptphoto.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.xzy.gjcxfwzs.R

class SuperViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        // Lets child pages draw beyond the centred, narrowed pager, which is how the side pages
        // stay visible.
        clipChildren = false
        LayoutInflater.from(context).inflate(R.layout.viewpager_video, this, true)
    }

    private val viewPagerDelegate: ViewPager2 by lazy {
        findViewById<ViewPager2>(R.id.videoRecommedViewPager).apply {
            // The first child of ViewPager2 is the scrolling view inside it; turning its
            // overscroll off removes the edge glow.
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    val mViewPager: ViewPager2
        get() = viewPagerDelegate

    /**
     * 边缘留白
     */
    var edgeRatio: Double = 0.3
        set(value) {
            field = value
            postLayoutUpdate()
        }

    /**
     * 预加载item数
     */
    var visibleItem = 1
        set(value) {
            // Forces an odd count so the current page has the same number of neighbours on each
            // side, e.g. 4 becomes 3 and 5 stays 5.
            field = if (value % 2 == 0) value - 1 else value
            postLayoutUpdate()
        }

    private fun postLayoutUpdate() {
        // Posted so the width read in applyLayout is the measured width, not 0 before layout.
        viewPagerDelegate.post { applyLayout() }

    }

    //处理布局细节
    private fun applyLayout() {
        viewPagerDelegate.offscreenPageLimit = visibleItem
        // The pager's width, not a margin: with one item it fills the wrapper; otherwise width /
        // (visibleItem - 2 + edgeRatio), e.g. 1000 / (3 - 2 + 0.3) ≈ 769 px for visibleItem 3.
        val pageMargin = if (visibleItem == 1) {
            width
        } else {
            (width / ((visibleItem.minus(2)) + edgeRatio)).toInt()
        }
        val mViewPager = viewPagerDelegate
        val params =
            LayoutParams(pageMargin, LayoutParams.MATCH_PARENT)
        // Centres the narrowed pager so equal slices of the side pages show at both edges.
        this.gravity = Gravity.CENTER
        mViewPager.layoutParams = LayoutParams(params)
    }

    /**
     * Hands each touch on the wrapper, including one over the side pages outside the pager, to the
     * pager's inner scrolling view.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 将触摸事件传递给 ViewPager2 内部的子视图
        return viewPagerDelegate.getChildAt(0).onTouchEvent(event)
    }
    fun setAdapter(adapter: RecyclerView.Adapter<*>){
        viewPagerDelegate.setAdapter(adapter)
    }
    fun setPageTransformer(transformer: ViewPager2.PageTransformer){
        viewPagerDelegate.setPageTransformer(transformer)
    }

}
