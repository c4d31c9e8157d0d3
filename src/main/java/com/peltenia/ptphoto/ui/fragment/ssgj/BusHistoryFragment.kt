/*
 * Shows the saved bus line search history and switches to another view when there is none.
 * initView first creates the adapter and attaches it to p. It then subscribes to the app-wide
 * history-changed signal and does one refresh right away. Each refresh, whether first or
 * signalled, runs updateHistoryList, which reads the history from SelectCityHelper and toggles the
 * visibility of o and p.
 */
package com.peltenia.ptphoto.ui.fragment.ssgj

import android.os.Bundle
import android.view.View

import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.getApp
import com.peltenia.ptphoto.databinding.FragmentBusHistoryBinding
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.adapter.SearchBusLineHistoryAdapter
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 实时公交-历史记录
 * 显示搜索的历史记录
 */
class BusHistoryFragment : BaseFragment1<RankingViewModel, FragmentBusHistoryBinding>() {
    
    companion object {
        val TAG = StringDecoder.decode("", "")
    }
    
    /**
     * Stays null until initView runs, and updateHistoryList calls it with a safe call, so a
     * refresh without an adapter changes visibility but loads no rows.
     */
    private var historyAdapter: SearchBusLineHistoryAdapter? = null
    
    private fun initOnclick() {
        // 暂无需要监听点击的控件
        setOnclickNoRepeat { }
    }
    
    /**
     * 更新历史记录列表
     */
    fun updateHistoryList() {
        try {
            val historyList = SelectCityHelper.instance.getBusLineHistory()
            // Null and empty lists both take the else branch. A list of 3 entries hides o, shows p
            // and hands all 3 to the adapter. An empty list shows o and hides p, leaving the
            // adapter's earlier rows in place.
            if (historyList != null && historyList.size > 0) {
                mViewBind.o.visibility = View.GONE
                mViewBind.p.visibility = View.VISIBLE
                historyAdapter?.setHistory(historyList)
            } else {
                mViewBind.o.visibility = View.VISIBLE
                mViewBind.p.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        try {
            initOnclick()
            
            // 初始化适配器
            historyAdapter = SearchBusLineHistoryAdapter(mActivity)
            mViewBind.p.adapter = historyAdapter
            
            // 监听数据变化
            getApp().getHistoryChanged().observeInFragment(this) {
                try {
                    // Only a true value reloads the list; false signals are ignored.
                    if (it) {
                        updateHistoryList()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            
            // 初始化显示历史记录
            updateHistoryList()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
