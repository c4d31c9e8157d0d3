/*
 * Runs the real-time bus home screen: a city label that follows app-wide title changes, a tap on s
 * that opens LocalActivity, and a pager u with a tab indicator r. initView registers the title
 * observer, refills the shared fragments list with one BusHistoryFragment and attaches
 * MyPagerAdapter. Only after that does it call setupIndicator, whose CommonNavigator reads its tab
 * count from the same list. Because both adapters read fragments, that list sets how many pages
 * and tabs exist.
 */
package com.peltenia.ptphoto.ui.fragment.ssgj

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.getApp
import com.peltenia.ptphoto.databinding.FragmentBusHomeBinding
import com.peltenia.ptphoto.ui.activity.LocalActivity
import com.peltenia.ptphoto.ui.widget.FestivalListNavigatorAdapter
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 实时公交首页
 */
class BusHomeFragment : BaseFragment1<RankingViewModel, FragmentBusHomeBinding>() {
    
    companion object {
        val TAG = StringDecoder.decode("", "")
    }
    
    /**
     * Backs both MyPagerAdapter and the indicator's getCount, so any change here affects pages and
     * tabs alike.
     */
    private val fragments = ArrayList<Fragment>()
    private var pagerAdapter: MyPagerAdapter? = null
    
    private fun initOnclick() {
        mViewBind.run {
            setOnclickNoRepeat(s, p) { v ->
                when (v) {
                    s -> {
                        // 切换城市
                        LocalActivity.start(mActivity)
                    }
                    p -> {
                    }
                }
            }
        }
    }
    
    /**
     * 设置指示器
     */
    fun setupIndicator() {
        try {
            // If the binding or r is null, the thrown exception is caught below and the indicator
            // is never set up.
            var magicIndicator = mViewBind?.r ?: throw NullPointerException(StringDecoder.decode("", ""))
            var commonNavigator = CommonNavigator(mActivity)
            // Adjust mode makes the tabs share the indicator's width evenly instead of scrolling.
            commonNavigator.setAdjustMode(true)
            // Tapping a tab at index i jumps pager u to page i without a scroll animation.
            commonNavigator.adapter = object : FestivalListNavigatorAdapter({
                mViewBind.u.setCurrentItem(it, false)
            }) {
                // The tab count comes from fragments.size, not from the titles list, so with one
                // fragment only one tab appears.
                override fun getCount(): Int {
                    //总数量
                    return fragments.size
                }
            }

            // The cast holds because the adapter assigned just above is a
            // FestivalListNavigatorAdapter subclass.
            var mIndicatorAdapter = commonNavigator.adapter ?: throw NullPointerException(StringDecoder.decode("", ""))
            (mIndicatorAdapter as FestivalListNavigatorAdapter).setTitles(listOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""))
            )
            magicIndicator.navigator = commonNavigator
            // Binding sends the pager's scroll and selection events to the indicator, so the
            // highlighted tab follows swipes.
            ViewPagerHelper.bind(magicIndicator, mViewBind.u)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        // A null title is skipped; any other value is written into s.
        getApp().getTitleChanged().observeInFragment(this) { 
            if (it != null) {
                try {
                    mViewBind.s.text = it
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }            
        }
        try {
            initOnclick()
            
            // 创建Fragment列表
            fragments.clear()
            fragments.add(BusHistoryFragment())
            
            pagerAdapter = MyPagerAdapter(childFragmentManager)
            // Setting the limit to the page count keeps every page alive off screen; with one page
            // the limit is 1.
            mViewBind.u.offscreenPageLimit = fragments.size
            mViewBind.u.adapter = pagerAdapter
            
            // This must run after the list is filled, because the navigator's getCount reads
            // fragments when it is attached.
            setupIndicator()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * ViewPager适配器
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        
        /**
         * Adds to the shared fragments list and asks the pager to rebuild its pages.
         */
        fun addFragment(fragment: Fragment) {
            fragments.add(fragment)
            notifyDataSetChanged()
        }
        
        /**
         * An index outside 0 to size minus 1 makes removeAt throw before any notify happens.
         */
        fun removeFragment(index: Int) {
            fragments.removeAt(index)
            notifyDataSetChanged()
        }
        
        override fun getItemPosition(`object`: Any): Int {
            // Returning POSITION_NONE marks every existing page as changed on
            // notifyDataSetChanged, so pages are rebuilt and removals take effect.
            return POSITION_NONE
        }
        
        /**
         * Hands back the instance already stored in the list instead of building a new fragment.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }
}
