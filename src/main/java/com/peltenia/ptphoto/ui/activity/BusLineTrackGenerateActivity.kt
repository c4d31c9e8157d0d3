/*
 * Lets the user pick a start, an end and any number of via points from keyword suggestions, then
 * opens the track detail screen with those points in order. Saved tracks are listed below. Typing
 * in the start box, the end box or a via-point row stores that input in editing and asks
 * mViewModel for suggestions. The suggestion observer shows the results against that input's
 * keyword. A click on a suggestion writes the point back to whichever input editing holds, then
 * clears editing. Saved records are reloaded on every resume, and searches are released in
 * onDestroy.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mapapi.search.core.PoiInfo
import com.blankj.utilcode.util.ToastUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.data.model.bean.SearchDestinationCityBean
import com.peltenia.ptphoto.data.model.bean.TrackPointInputBean
import com.peltenia.ptphoto.data.model.bean.TrackRecordBean
import com.peltenia.ptphoto.databinding.ActivityTrackGenetateBinding
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationListAdapter
import com.peltenia.ptphoto.ui.adapter.TrackPointInputAdapter
import com.peltenia.ptphoto.ui.adapter.TrackRecordAdapter
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchPoiViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 轨迹生成页：起点、途经点、终点，生成轨迹进入轨迹详情，下方为已保存的轨迹
 */
class BusLineTrackGenerateActivity : BaseActivity1<BusLineSearchPoiViewModel, ActivityTrackGenetateBinding>() {

    /**
     * Separate from mViewModel, which serves suggestions; this one is only used to load saved
     * track records in onResume.
     */
    private val recordViewModel by viewModels<BusLineSearchRecordViewModel>()
    private val suggestAdapter by lazy { BusLineSuggestDestinationListAdapter(this) }
    private val pointAdapter by lazy { TrackPointInputAdapter(this) }
    private val recordAdapter by lazy { TrackRecordAdapter(this) }

    /**
     * Set only by picking a suggestion or by the swap button. The edit boxes merely display the
     * names, so text typed but never picked leaves these unchanged, and generateTrack reads only
     * these.
     */
    var startPoi: PoiInfo? = null // 起点
    var endPoi: PoiInfo? = null // 终点
    /**
     * Holds the start EditText, the end EditText or a TrackPointInputBean. The observer and the
     * suggestion click branch on which of these it is, and null means there is no target for
     * results or clicks.
     */
    private var editing: Any? = null // 正在输入的起点/终点输入框，或途经点

    override fun initView(savedInstanceState: Bundle?) {
        with(mViewBind) {
            recyclerSuggest.layoutManager = LinearLayoutManager(this@BusLineTrackGenerateActivity)
            recyclerSuggest.adapter = suggestAdapter
            recyclerAddPoint.layoutManager = LinearLayoutManager(this@BusLineTrackGenerateActivity)
            recyclerAddPoint.adapter = pointAdapter
            recyclerHistory.layoutManager = LinearLayoutManager(this@BusLineTrackGenerateActivity)
            recyclerHistory.adapter = recordAdapter
        }
        suggestAdapter.setListener(object : BusLineSuggestDestinationListAdapter.OnDestinationClickListener {
            override fun onItemClick(
                position: Int,
                bean: SearchDestinationCityBean,
                holder: BusLineSuggestDestinationListAdapter.SuggestSearchDestinationHolder
            ) {
                // The when matches the two EditText views by equality and a via point by type. If
                // editing is null, nothing is assigned, but the panel below still closes.
                val poi = bean.info.toPoiInfo()
                when (val target = editing) {
                    mViewBind.etSearchStart -> startPoi = poi
                    mViewBind.etSearchEnd -> endPoi = poi
                    is TrackPointInputBean -> target.point = poi
                }
                editing = null
                mViewBind.clSuggestContent.visibility = View.GONE
                // Both boxes are rewritten from the stored points, so each keeps showing its
                // picked name whichever input was just edited.
                mViewBind.etSearchStart.setText(startPoi?.name)
                mViewBind.etSearchEnd.setText(endPoi?.name)
                // Redraws every via-point row so the row whose point was just set shows it.
                pointAdapter.notifyDataSetChanged()
            }
        })
        pointAdapter.setOnItemActionListener(object : TrackPointInputAdapter.OnItemActionListener {
            override fun onItemClick(position: Int, bean: TrackPointInputBean, holder: TrackPointInputAdapter.MyHolder) {}
            override fun onFocusChanged(position: Int, hasFocus: Boolean, bean: TrackPointInputBean, holder: TrackPointInputAdapter.MyHolder) {}
            override fun onKeywordChanged(
                position: Int, hasFocus: Boolean, keyword: String, bean: TrackPointInputBean, holder: TrackPointInputAdapter.MyHolder
            ) {
                // Skips unfocused rows, blank text and text equal to the row's already-picked
                // name, so redrawing a row after a pick does not request suggestions again.
                if (!hasFocus || keyword.isBlank() || keyword == bean.point?.name) return
                editing = bean
                mViewModel.requestSuggestion(keyword.trim())
            }

            override fun onRemoveClick(position: Int, bean: TrackPointInputBean, holder: TrackPointInputAdapter.MyHolder) {
                pointAdapter.removeItem(position)
            }

            override fun onPickClick(position: Int, bean: TrackPointInputBean, holder: TrackPointInputAdapter.MyHolder) {}
        })
        recordAdapter.setListener(object : TrackRecordAdapter.ItemClickListener {
            override fun onItemClick(position: Int, bean: TrackRecordBean, holder: TrackRecordAdapter.RecordHolder) {
                // The record's via points go into a new ArrayList, the same list type
                // generateTrack passes to the detail screen.
                BusLineTrackDetailActivity.start(this@BusLineTrackGenerateActivity, ArrayList(bean.viaPoiList))
            }
        })
        // onKeyword requests only while the box has focus and the trimmed text is non-empty;
        // editing is set first so the observer knows which box the results belong to.
        mViewBind.etSearchStart.onKeyword { editing = mViewBind.etSearchStart; mViewModel.requestSuggestion(it) }
        mViewBind.etSearchEnd.onKeyword { editing = mViewBind.etSearchEnd; mViewModel.requestSuggestion(it) }
        setOnclickNoRepeat(
            mViewBind.ivBack, mViewBind.ivSwitch, mViewBind.llAddPoint, mViewBind.tvGenerateTrack, mViewBind.tvRecord
        ) { v ->
            when (v) {
                mViewBind.ivBack -> finish()
                // Swaps only the stored start and end and their shown names; the via points keep
                // their order.
                mViewBind.ivSwitch -> {
                    val temp = startPoi
                    startPoi = endPoi
                    endPoi = temp
                    mViewBind.etSearchStart.setText(startPoi?.name)
                    mViewBind.etSearchEnd.setText(endPoi?.name)
                }
                // Adds an empty row, which joins the track only once a point with a location is
                // picked for it.
                mViewBind.llAddPoint -> pointAdapter.addItem(TrackPointInputBean())
                mViewBind.tvGenerateTrack -> generateTrack()
                mViewBind.tvRecord -> BusLineTrackRecordActivity.start(this)
            }
        }
    }

    override fun createObserver() {
        // Results that arrive while editing is null, as after a pick, are dropped. The keyword is
        // the EditText's current text or the bean's keyword field.
        mViewModel.suggestionResultLiveData.observe(this) { res ->
            val target = editing ?: return@observe
            val keyword = if (target is EditText) target.text.toString() else (target as TrackPointInputBean).keyword
            suggestAdapter.showSuggestions(res, keyword, mViewBind.clSuggestContent, mViewBind.emptyViewSuggest)
        }
    }

    override fun onResume() {
        super.onResume()
        // A null from the view model counts as no records, which shows the empty view.
        val records = recordViewModel.loadTrackRecords() ?: mutableListOf()
        recordAdapter.replaceItems(records)
        mViewBind.emptyViewRecord.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.destroySearches()
    }

    /** 起点、途经点、终点依次组成轨迹 */
    private fun generateTrack() {
        val start = startPoi
        val end = endPoi
        // Both ends need a location; otherwise a short toast is shown and nothing opens.
        if (start?.location == null || end?.location == null) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
            return
        }
        val points = arrayListOf(start)
        // Via points are appended after the start in row order, and rows with no point or no
        // location are dropped. Example: start A, rows [B, unpicked, C without location], end D
        // gives [A, B, D].
        pointAdapter.items.mapNotNullTo(points) { it.point?.takeIf { p -> p.location != null } }
        points.add(end)
        BusLineTrackDetailActivity.start(this, points)
    }

    companion object {
        /**
         * Started from the application context, which is not an Activity, so Android requires
         * FLAG_ACTIVITY_NEW_TASK.
         */
        fun start() {
            val context = YoYoApplication.getInstance()
            context.startActivity(
                Intent(context, BusLineTrackGenerateActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
