/*
 * Runs a two-field start/end route search screen. Text typed into the start or end field sends
 * keyword suggestion requests through mViewModel. The results come back through
 * suggestionResultLiveData and fill the result list, while the saved entries from recordViewModel
 * fill the history panel. Picking a suggestion, a history entry or a point returned by
 * BusLineDestinationSelectActivity sets startPoi or endPoi. The route button only launches
 * BusLineSearchLineActivity once both points have a name and a location. The searching flag and
 * the focus state of the two fields decide whether a text change sends a request and which point a
 * selection replaces.
 */
package com.peltenia.ptphoto.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.sug.SuggestionResult
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.data.model.bean.SearchDestinationCityBean
import com.peltenia.ptphoto.databinding.FragmentBusLineGoThereBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.activity.BusLineDestinationSelectActivity
import com.peltenia.ptphoto.ui.activity.BusLineSearchLineActivity
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationHistoryAdapter
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationListAdapter
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchPoiViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * mViewModel is the BusLineSearchPoiViewModel that performs suggestion requests, and mViewBind is
 * the layout binding that every helper below reads and writes.
 */
class BusLineSearchRouteFragment : BaseFragment1<BusLineSearchPoiViewModel, FragmentBusLineGoThereBinding>() {
    /**
     * Saved destination records: showSuggestionList reads them through loadStartSuggestions, and a
     * click on a search result adds to them through addStartSuggestion.
     */
    private val recordViewModel by viewModels<BusLineSearchRecordViewModel>()
    var searching: Boolean = false // 为 true 时，输入框文本变化会实时请求推荐列表
    /**
     * A point is only routable when both name and location are set; the route click handler checks
     * name first, then location, for start before end.
     */
    var startPoi = PoiInfo() // 当前的起点
    var endPoi = PoiInfo() // 当前的终点
    /**
     * Both adapters use the application context and are created lazily on first access, which
     * happens in initRecyclerViews during initView.
     */
    private val historyAdapter by lazy { BusLineSuggestDestinationHistoryAdapter(YoYoApplication.getContext()) } // 目的地历史记录的列表适配器
    private val listAdapter by lazy { BusLineSuggestDestinationListAdapter(YoYoApplication.getContext()) } // 目的地搜索结果的列表适配器

    // Activity result launcher
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            LogUtils.i(LOG_TAG, StringDecoder.decode("", "") + result)
            // Any result other than RESULT_OK, or one without a PoiInfo extra or intent data,
            // leaves both points unchanged.
            if (result.resultCode == Activity.RESULT_OK) {
                // 设置选择的路点
                val poi = result.data?.getParcelableExtra<PoiInfo>(StringDecoder.decode("", ""))
                if (poi != null) {
                    val data = result.data
                    if (data != null) {
                        // A missing int extra defaults to 0, so such a result replaces the start
                        // point; every non-zero value replaces the end point.
                        when (data.getIntExtra(StringDecoder.decode("", ""), 0)) {
                            0 -> {
                                // 修改起点
                                startPoi = poi
                                mViewBind.etStart.clearFocus()
                                mViewBind.etStart.setText(startPoi.name)
                                // Re-running the route click after one point is filled repeats the
                                // whole check chain, so if the other point still lacks a location,
                                // the selector opens again for that one; otherwise the line search
                                // starts.
                                mViewBind.ivBusLineSearchRoute.performClick()
                            }
                            else -> {
                                // 修改终点
                                endPoi = poi
                                mViewBind.etEnd.clearFocus()
                                mViewBind.etEnd.setText(endPoi.name)
                                mViewBind.ivBusLineSearchRoute.performClick()
                            }
                        }
                    }
                }
            }
        }
    // 日志Tag
    val LOG_TAG = this::class.java.simpleName

    /**
     * Listeners are bound before the clicks and lists are set up, and focus is cleared last so
     * that no field starts focused with a panel open.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        activity?.let { BarUtils.setStatusBarLightMode(it, true)}
        activity?.let { BarUtils.transparentStatusBar(it) }
        // 输入框监听
        bindInputListeners()
        // 数据初始化
        initData()
        // 点击事件
        initClicks()
        // 列表注册
        initRecyclerViews()

        // Clearing focus here triggers the focus listeners' loss branch, which hides both panels
        // when neither field holds focus.
        mViewBind.etStart.clearFocus()
        mViewBind.etEnd.clearFocus()
    }

    /**
     * Left empty; initView still calls it explicitly between binding listeners and binding clicks.
     */
    override fun initData() {
    }

    /**
     * Only the suggestion result needs list handling; the two loading observers simply forward the
     * view model's dialog events to the base class's show and dismiss methods.
     */
    override fun createObserver() {
        // 订阅数据
        mViewModel.apply {
            // 目的地列表请求结果回调
            suggestionResultLiveData.observe(this@BusLineSearchRouteFragment, Observer { res ->
                // 推荐结果列表
                val tempList = arrayListOf<SearchDestinationCityBean>()
                // 请求时的关键词
                val inputKeyword = if (mViewBind.etStart.isFocused) mViewBind.etStart.text.toString()
                else mViewBind.etEnd.text.toString()
                // 过滤掉城市为空的推荐
                res?.allSuggestions?.filter { it.city.isNotEmpty() }?.forEach {
                    // Each bean pairs a suggestion with the focused field's text; when neither
                    // field is focused, the end field's text is used. A null result or one where
                    // every city is empty gives an empty list, and showHistoryList then shows the
                    // empty image.
                    tempList.add(SearchDestinationCityBean(inputKeyword, it))
                }
                // 规整列表数据，匹配数据
                listAdapter.setBeans(tempList)
                // 列表控件显示
                showHistoryList(true)
                // The text is read again after the list has been set and shown; if it no longer
                // equals the text used to label the beans, a fresh request goes out for the
                // current text.
                val keyword = if (mViewBind.etStart.isFocused) mViewBind.etStart.text.toString()
                else mViewBind.etEnd.text.toString()
                // 列表请求时的关键词，和当前关键词不一致，重新请求
                if (inputKeyword != null && keyword != null && inputKeyword != keyword) {
                    LogUtils.d(LOG_TAG, StringDecoder.decode("", ""))
                    // requestSuggestions only forwards the keyword, so the next result re-enters
                    // this same observer.
                    requestSuggestions(keyword)
                } else {
                    LogUtils.d(LOG_TAG, StringDecoder.decode("", ""))
                }
            })

            // observeInFragment ties these two observers to the fragment, the same owner used for
            // the suggestion observer.
            loadingChange.showDialog.observeInFragment(this@BusLineSearchRouteFragment, Observer {
                showLoading(it)
            })

            loadingChange.dismissDialog.observeInFragment(this@BusLineSearchRouteFragment, Observer {
                dismissLoading()
            })
        }
    }

    /**
     * Recomputing the location on every resume refreshes the point that carries the
     * current-location name; see syncLocation.
     */
    override fun onResume() {
        super.onResume()
        syncLocation()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Search teardown is delegated to the view model when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.destroySearches()
    }

    /**
     * The start defaults to the current position. getCurrentLatLng can return null for city types
     * other than 1 to 3, and a later route click then opens the selector for the start. The end is
     * reset to an empty PoiInfo whose name is null.
     */
    override fun lazyLoadData() {
        // 起点默认使用当前位置
        startPoi = PoiInfo().apply {
            // The location is read once here; syncLocation updates it on each resume.
            setLocation(getCurrentLatLng())
            name = StringDecoder.decode("", "")
        }
        // resetInputTexts below clears focus before setting text, so the text watchers see an
        // unfocused field and send no request.
        endPoi = PoiInfo()
        // 重置输入框内容
        resetInputTexts()
        AdHelper.showAd(activity, 211, null)
    }

    /*********************** 辅助函数 ***********************/
    /**
     * 输入框监听总入口
     */
    private fun bindInputListeners() {
        // 输入框的焦点检索和修改
        try {
            // Gaining focus selects the whole text and opens the history panel; losing it only
            // hides the panels when the other field is not focused either.
            mViewBind.etStart.setOnFocusChangeListener { v, hasFocus ->
                LogUtils.d(LOG_TAG, StringDecoder.decode("", "") + hasFocus)
                // 获得焦点
                if (hasFocus) {
                    /**
                     * 全选选中文本
                     */
                    mViewBind.etStart.selectAll()
                    // 显示目的地列表
                    showSuggestionList(true)
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                } else {
                    hideListsWhenNoFocus()
                }
            }
            // 输入框的文本变化
            mViewBind.etStart.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val keyword = s.toString().trim()
                }

                // Order of checks: empty text only shows the history panel while focused; a
                // focused field with searching set makes the typed text the new start point,
                // without a location, and requests suggestions; any other change just sets
                // searching to true.
                override fun afterTextChanged(s: Editable?) {
                    try {
                        // An Editable's toString gives its current content; trim means text of
                        // only spaces counts as empty.
                        val keyword = s.toString().trim()
                        // 数据变化
                        if (keyword.isEmpty()) {
                            // 输入框仍有焦点时显示历史列表
                            if (mViewBind.etStart.isFocused) {
                                // Deleting all text while focused swaps the result list back to
                                // the history panel, because showSuggestionList hides the result
                                // list first.
                                showSuggestionList(true)
                            }
                            return
                        }
                        // Replacing startPoi with a name-only point drops any earlier location, so
                        // a later route click opens the selector for the start unless a list item
                        // or selector result sets a location again.
                        if (searching && mViewBind.etStart.isFocused) {
                            // 设置当前目的地搜索关键词
                            startPoi = PoiInfo().apply {
                                name = keyword
                            }
                            requestSuggestions(keyword)
                            LogUtils.d(LOG_TAG, StringDecoder.decode("", ""))
                            return
                        }
                        // Programmatic setText after a selection runs with searching false and the
                        // field unfocused, so it lands here and only sets the flag; the user's
                        // next edit in a focused field then sends a request.
                        searching = true
                        // 起点或终点缺少位置
                        if (startPoi.location == null || endPoi.location == null) {
                            // This branch only logs and returns; nothing after it runs in either
                            // case.
                            LogUtils.d(
                                LOG_TAG,
                                StringDecoder.decode("", "") + startPoi.location +
                                        StringDecoder.decode("", "") + endPoi.location
                            )
                            return
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            // 输入框的焦点检索和修改
            mViewBind.etEnd.setOnFocusChangeListener { v, hasFocus ->
                LogUtils.d(LOG_TAG, StringDecoder.decode("", "") + hasFocus)
                // 获得焦点
                if (hasFocus) {
                    /**
                     * 全选选中文本
                     */
                    mViewBind.etEnd.selectAll()
                    // 显示目的地列表
                    showSuggestionList(true)
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                } else {
                    hideListsWhenNoFocus()
                }
            }
            // 输入框的文本变化
            mViewBind.etEnd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val keyword = s.toString().trim()
                }

                // Mirrors the start watcher but targets etEnd and endPoi: empty text shows history
                // while focused, a focused field with searching set makes the text a name-only end
                // point and requests suggestions, and any other change sets searching.
                override fun afterTextChanged(s: Editable?) {
                    try {
                        val keyword = s.toString().trim()
                        // 数据变化
                        if (keyword.isEmpty()) {
                            // 输入框仍有焦点时显示历史列表
                            if (mViewBind.etEnd.isFocused) {
                                showSuggestionList(true)
                            }
                            return
                        }
                        if (searching && mViewBind.etEnd.isFocused) {
                            // 设置当前目的地搜索关键词
                            endPoi = PoiInfo().apply {
                                name = keyword
                            }
                            requestSuggestions(keyword)
                            LogUtils.d(LOG_TAG, StringDecoder.decode("", ""))
                            return
                        }
                        searching = true
                        // 起点或终点缺少位置
                        if (startPoi.location == null || endPoi.location == null) {
                            LogUtils.d(
                                LOG_TAG,
                                StringDecoder.decode("", "") + startPoi.location +
                                        StringDecoder.decode("", "") + endPoi.location
                            )
                            return
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 点击背景时清除焦点并收起键盘
        try {
            // Any press that reaches the root layout clears focus and hides the keyboard;
            // returning false leaves the event unconsumed so normal touch handling continues.
            mViewBind.clBusLineGoThereRoot.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        clearFocusAndHideKeyboard()
                    }
                }
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 两个输入框都没有焦点时，隐藏两个列表
     */
    private fun hideListsWhenNoFocus() {
        // Both panels are hidden only when neither field holds focus.
        if (!mViewBind.etEnd.isFocused && !mViewBind.etStart.isFocused) {
            showSuggestionList(false)
            showHistoryList(false)
        }
    }

    /**
     * 点击总入口
     */
    private fun initClicks() {
        // All three views share one handler; the search text and the route icon run the same
        // validation branch.
        setOnclickNoRepeat(
            mViewBind.ivBusLineSwap,
            mViewBind.ivBusLineSearchRoute,
            mViewBind.tvBusLineGoThereSearch
        ) { v ->
            when (v) {
                // Swapping the objects moves names and locations together, so a current-location
                // start becomes the end and syncLocation keeps updating it.
                mViewBind.ivBusLineSwap -> {
                    // 交换起点和终点
                    val temp = startPoi
                    startPoi = endPoi
                    endPoi = temp
                    // 刷新输入框文字
                    resetInputTexts()
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )

                }
                // Example: with a located start and an end typed as a name only, both names pass,
                // the start location passes, and the end location is null. The selector then opens
                // with that name and 1, and its result replaces the end point.
                mViewBind.tvBusLineGoThereSearch, mViewBind.ivBusLineSearchRoute -> {
                    // 起点和终点名称
                    val startPoiInfo = startPoi.name ?: ""
                    val endPoiInfo = endPoi.name ?: ""
                    // 起点为空
                    if (startPoiInfo.isEmpty()) {
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                        return@setOnclickNoRepeat
                    }
                    // 终点为空
                    if (endPoiInfo.isEmpty()) {
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                        return@setOnclickNoRepeat
                    }
                    // 起点缺少位置，跳转选择
                    if (startPoi.location == null) {
                        // The selector receives the typed name and 0; a null activity skips the
                        // launch silently.
                        activity?.let { BusLineDestinationSelectActivity.start(it, activityLauncher, startPoiInfo, 0) }
                        return@setOnclickNoRepeat
                    }
                    // 终点缺少位置，跳转选择
                    if (endPoi.location == null) {
                        // Same as the start case but passes 1, so the returned point replaces the
                        // end point.
                        activity?.let { BusLineDestinationSelectActivity.start(it, activityLauncher, endPoiInfo, 1) }
                        return@setOnclickNoRepeat
                    }
                    // 起点终点均存在
                    BusLineSearchLineActivity.start(startPoi, endPoi)
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }
            }
        }
    }

    /**
     * 加载列表
     */
    private fun initRecyclerViews() {
        // 历史列表
        mViewBind.rvListHistoryDestinationList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = historyAdapter
        }
        // 历史列表点击监听
        historyAdapter.setClickListener(object : BusLineSuggestDestinationHistoryAdapter.OnHistoryItemClickListener {
            // Selecting a history entry does not add a record; only a click in the search result
            // list calls addStartSuggestion.
            override fun onItemSelected(
                position: Int,
                info: SuggestionResult.SuggestionInfo?,
                historyHolder: BusLineSuggestDestinationHistoryAdapter.SuggestSearchDestinationDetailHolder
            ) {
                // 关闭键盘
                dismissKeyboard()
                // 搜索模式关闭
                searching = false
                // The focused field decides which point is replaced; if neither field is focused,
                // no point changes but the analytics event is still sent.
                if (mViewBind.etStart.isFocused) {
                    // 当前列表为起点列表
                    startPoi = PoiInfo().apply {
                        // A null info gives a point with null name and location, and the route
                        // click then shows the empty-name toast.
                        name = info?.key
                        location = info?.getPt()
                    }
                    mViewBind.etStart.clearFocus()
                    mViewBind.etStart.setText(startPoi.name)
                    // 隐藏历史列表
                    showSuggestionList(false)
                } else if (mViewBind.etEnd.isFocused) {
                    // 当前列表为终点列表
                    endPoi = PoiInfo().apply {
                        name = info?.key
                        location = info?.getPt()
                    }
                    mViewBind.etEnd.clearFocus()
                    mViewBind.etEnd.setText(endPoi.name)
                    // 隐藏历史列表
                    showSuggestionList(false)
                }
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }
        })
        // 搜索结果列表
        mViewBind.rvListDestinationList.apply {
            // The listener is set before the adapter is attached. Each click persists the chosen
            // suggestion before setting a point and turns off searching so that the following
            // setText sends no request.
            listAdapter.setListener(object : BusLineSuggestDestinationListAdapter.OnDestinationClickListener{
                override fun onItemClick(position: Int, bean: SearchDestinationCityBean, suggestHolder: BusLineSuggestDestinationListAdapter.SuggestSearchDestinationHolder) {
                    // 关闭键盘
                    dismissKeyboard()
                    // 搜索结果的内容实体
                    val clickInfo = bean.info
                    // 记录数据持久化
                    recordViewModel.addStartSuggestion(clickInfo)
                    // 搜索模式关闭
                    searching = false
                    // Focus is still on the field the user typed in, because the list item click
                    // does not take focus from the EditText; that field's point is replaced.
                    if (mViewBind.etStart.isFocused) {
                        // 当前列表为起点列表
                        startPoi = PoiInfo().apply {
                            name = clickInfo.key
                            location = clickInfo.getPt()
                        }
                        mViewBind.etStart.clearFocus()
                        // Focus is cleared before setText, so the watcher takes its non-requesting
                        // path and only sets searching to true.
                        mViewBind.etStart.setText(clickInfo.key)
                        // 隐藏搜索结果列表
                        showHistoryList(false)
                    } else if (mViewBind.etEnd.isFocused) {
                        // 当前列表为终点列表
                        endPoi = PoiInfo().apply {
                            name = clickInfo.key
                            location = clickInfo.getPt()
                        }
                        mViewBind.etEnd.clearFocus()
                        mViewBind.etEnd.setText(clickInfo.key)
                        // 隐藏搜索结果列表
                        showHistoryList(false)
                    }
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }
            })
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
    }

    /**
     * 重置文本框内容，并取消焦点
     */
    private fun resetInputTexts() {
        // Clearing focus first keeps the watchers from treating these setText calls as typing; a
        // null name makes the field empty.
        mViewBind.etEnd.clearFocus()
        mViewBind.etStart.clearFocus()
        mViewBind.etStart.setText(startPoi.name)
        mViewBind.etEnd.setText(endPoi.name)
    }

    /**
     * 展示目的地历史列表，隐藏目的地搜索列表
     */
    private fun showSuggestionList(isShow: Boolean) {
        // Shows the saved-history panel, despite the name. Showing it hides the search result
        // list, and the empty image appears when no saved entries exist.
        if (isShow) {
            // 隐藏搜索结果列表
            showHistoryList(false)
            // 搜索推荐或历史
            mViewBind.clSuggestSearchDestinationList.visibility = View.VISIBLE
            // 设置目的地历史
            val loadStartSuggestions = recordViewModel.loadStartSuggestions()
            // The adapter keeps its previous items when the history is empty; only the empty image
            // signals that state.
            if (loadStartSuggestions.isNullOrEmpty()) {
                mViewBind.ivGoThereSuggestEmpty.visibility = View.VISIBLE
            } else {
                // 设置历史推荐列表
                historyAdapter.setItems(loadStartSuggestions)
                mViewBind.ivGoThereSuggestEmpty.visibility = View.GONE
            }
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else {
            // 搜索推荐或历史隐藏
            mViewBind.clSuggestSearchDestinationList.visibility = View.GONE
        }
    }

    /**
     * 展示目的地搜索列表，隐藏目的地历史列表
     */
    private fun showHistoryList(isShow: Boolean) {
        // Shows the search result panel, despite the name. Each show path hides the other panel
        // through its false branch, which only sets visibility, so the two methods never call each
        // other more than one level deep.
        if (isShow) {
            // 隐藏历史列表
            showSuggestionList(false)
            // 搜索结果列表
            mViewBind.clListDestinationList.visibility = View.VISIBLE
            // 列表不为空
            if (listAdapter.getBeans().isNotEmpty()) {
                mViewBind.ivListDestinationEmpty.visibility = View.GONE
            } else {
                // 列表为空
                mViewBind.ivListDestinationEmpty.visibility = View.VISIBLE
            }
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else {
            // 搜索结果列表隐藏
            mViewBind.clListDestinationList.visibility = View.GONE
        }
    }

    /**
     * 发起目的地请求
     */
    private fun requestSuggestions(keyword: String) {
        // The result arrives asynchronously through suggestionResultLiveData and is handled in
        // createObserver.
        mViewModel.requestSuggestion(keyword)
    }

    /**
     * 校准当前位置数据
     */
    private fun syncLocation() {
        // Only one point is refreshed: the start is checked first, so if both points carry the
        // marker name, only the start is updated.
        if (StringDecoder.decode("", "") == startPoi.name) {
            startPoi.location = getCurrentLatLng()
        } else if (StringDecoder.decode("", "") == endPoi.name) {
            endPoi.location = getCurrentLatLng()
        }
    }

    /**
     * 获取当前位置
     */
    private fun getCurrentLatLng(): LatLng? {
        // Result by city type: 1 or 2 uses the live position, 3 uses the last stored position, and
        // any other value returns null.
        val cityType = SelectCityHelper.instance.getCityType()
        // 其他城市类型没有位置
        var latLng: LatLng? = null
        // 城市类型 1、2 使用当前定位
        if (cityType == 1 || cityType == 2) {
            // The coordinates are read at call time, so each call gives the position MapHelper
            // holds at that moment.
            latLng = LatLng(
                MapHelper.instance.latitude,
                MapHelper.instance.longitude
            )
        }
        // 城市类型 3 使用上次定位
        if (cityType == 3) {
            // A separate if rather than else, which is harmless because the types are exclusive;
            // type 3 never takes the first branch.
            latLng = LatLng(
                MapHelper.instance.lastLatitude,
                MapHelper.instance.lastLongitude
            )
        }
        return latLng
    }

    /**
     * 清除输入框焦点并收起键盘
     */
    private fun clearFocusAndHideKeyboard() {
        // Nothing happens when neither field is focused, so taps on the background normally leave
        // the keyboard alone.
        if (mViewBind.etEnd.isFocused || mViewBind.etStart.isFocused) {
            mViewBind.etStart.clearFocus()
            mViewBind.etEnd.clearFocus()
            // 关闭键盘
            dismissKeyboard()
        }
    }

    /**
     * 关闭键盘
     */
    private fun dismissKeyboard() {
        // Both fields' window tokens are used, so the keyboard is hidden whichever field opened
        // it.
        try {
            // A null activity makes this cast throw, and the catch below absorbs it, so the
            // keyboard simply stays as it is.
            val mInputManager =
                activity?.getSystemService(StringDecoder.decode("", "")) as InputMethodManager
            mInputManager.hideSoftInputFromWindow(mViewBind.etStart.windowToken, 0)
            mInputManager.hideSoftInputFromWindow(mViewBind.etEnd.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
