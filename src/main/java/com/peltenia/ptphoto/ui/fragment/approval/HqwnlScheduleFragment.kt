/*
 * Shows today's month and day above a list of events stored in the local database, with an
 * empty-state panel when there are none. initView sets up the list and the date labels, binds the
 * three schedule tiles and loads the events. Each load clears and refills the events list from the
 * database before handing it to the adapter. onResume reloads, so events added in AddEventActivity
 * appear on return.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.data.model.bean.EventDataInfo
import com.peltenia.ptphoto.databinding.FragmentScheduleHqwnlBinding
import com.peltenia.ptphoto.ui.activity.AddEventActivity
import com.peltenia.ptphoto.ui.adapter.HqwnlScheduleAdapter
import com.peltenia.ptphoto.utils.DatabaseHelper
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel
import kotlinx.android.synthetic.main.fragment_schedule_hqwnl.*
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import java.util.Calendar

class HqwnlScheduleFragment :
    BaseFragment1<RankingViewModel, FragmentScheduleHqwnlBinding>() {
    
    // 事件列表
    private val events = mutableListOf<EventDataInfo>()
    
    // 适配器
    private val adapter by lazy { HqwnlScheduleAdapter() }
    
    override fun initView(savedInstanceState: Bundle?) {
        // 设置RecyclerView
        recycler_view?.apply {
            layoutManager = LinearLayoutManager(context)
            // A zero change duration stops refreshed items from cross-fading when the adapter
            // updates them.
            itemAnimator?.changeDuration = 0
            adapter = this@HqwnlScheduleFragment.adapter
        }
        
        // 设置当前日期
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so one is added, and March gives 2 and shows "3"; the font
        // size of 14 applies to the suffix appended just before it, not to the number.
        SpanUtils.with(tv_month)
            .append((calendar.get(Calendar.MONTH) + 1).toString())
            .append(StringDecoder.decode("", ""))
            .setFontSize(14)
            .create()
            
        SpanUtils.with(tv_day)
            .append(calendar.get(Calendar.DAY_OF_MONTH).toString())
            .append(StringDecoder.decode("", ""))
            .setFontSize(14)
            .create()
        
        // 设置点击事件
        initOnClick()
        
        // 加载事件数据
        loadEvents()
    }

    
    private fun initOnClick() {
        // 绑定点击事件
        setOnclickNoRepeat(
            cl_schedule_type1,
            cl_schedule_type2,
            cl_schedule_type3
        ) {
            when (it) {
                // All three tiles do the same thing, opening the add-event screen.
                cl_schedule_type1, cl_schedule_type2, cl_schedule_type3 -> {
                    // 启动添加事件的Activity
                    startActivity(Intent(requireActivity(), AddEventActivity::class.java))
                }
            }
        }
    }
    
    private fun loadEvents() {
        // 确保数据库已初始化
        if (DatabaseHelper.liteOrm == null) {
            DatabaseHelper.init(requireActivity(), StringDecoder.decode("", ""))
        }
        
        // 从数据库获取所有事件
        val allEvents = DatabaseHelper.queryAll(EventDataInfo::class.java)
        LogUtils.e("${StringDecoder.decode("", "")}${allEvents}")
        
        // A null result and an empty result both take the empty-state branch.
        if (allEvents?.isNotEmpty() == true) {
            // 清空当前列表
            events.clear()
            events.addAll(allEvents)
            adapter.setEvents(events)
            cl_empty?.gone()
        } else {
            // The adapter gets a new empty list, and the empty panel is shown instead of the list.
            adapter.setEvents(ArrayList())
            cl_empty?.visible()
        }
    }
    
    override fun onResume() {
        super.onResume()
        // 返回界面时刷新事件列表
        loadEvents()
    }
}
