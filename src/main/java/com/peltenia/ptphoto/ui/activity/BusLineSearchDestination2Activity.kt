/*
 * Runs a place search screen. Text typed into s is sent through searchViewModel, and the
 * suggestion or POI results come back through LiveData observed in createObserver. Results are
 * filtered by the selected search type and fill the list bound to z; when nothing passes the
 * filter, the history panel is shown instead, loaded for the selected history type. The two
 * selectors live in mViewModel as route and destination values, and their observers copy them into
 * curSelectSearchType and curSelectHistoryType. Picking a result saves it to the history bucket
 * for the search type and opens a detail activity. onDestroy then releases the searches.
 */
package com.peltenia.ptphoto.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.data.model.bean.SearchDestinationCityBean
import com.peltenia.ptphoto.databinding.ActivityBusLineSearchDestination2Binding
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationHistoryAdapter
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationList2Adapter
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchDestination2ViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchPoiViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 公交路线规划-路线搜索-目的地搜索
 */
class BusLineSearchDestination2Activity :
    BaseActivity1<BusLineSearchDestination2ViewModel, ActivityBusLineSearchDestination2Binding>() {

    /** 记录是否展开 */
    private var selectSpread = false
    /**
     * Holds three history buckets. saveRecord and setSuggestionsVisible both map the type values
     * 1, 2 and 3 to the start, end and via buckets, so a record saved under a type is loaded again
     * under the same type number.
     */
    val recordViewModel by viewModels<BusLineSearchRecordViewModel>()
    /**
     * requestSuggestion sends a keyword. Answers arrive on suggestionResultLiveData and
     * poiResultLiveData, which are observed in createObserver, and destroySearches is called from
     * onDestroy.
     */
    val searchViewModel by viewModels<BusLineSearchPoiViewModel>()
    val TAG: String = BusLineSearchDestination2Activity::class.java.simpleName

    /** 1：位置，2：公交路线，3：公交站点 */
    var curSelectSearchType = -1 //当前选择的搜索类型（位置、公交路线、公交站点）
    /**
     * Stays -1 until the destination LiveData first delivers a value. While it is -1,
     * setSuggestionsVisible loads start suggestions through its else branch, and openDetail
     * matches no branch, so a history click does nothing.
     */
    var curSelectHistoryType = -1 //当前选择的搜索历史类型
    /**
     * Set just before each request so that onSuggestionsResult can compare the keyword it answered
     * with the text now in s and detect a stale answer.
     */
    private var requestedKeyword = "" //最近一次请求的关键词

    /**
     * Created lazily with the application context on first access, which happens in
     * initRecyclerView when the adapter is attached to z.
     */
    private val searchDestinationListAdapter by lazy {
        BusLineSuggestDestinationList2Adapter(applicationContext)
    }
    private val searchDestinationHistoryAdapter by lazy {
        BusLineSuggestDestinationHistoryAdapter(applicationContext)
    }

    /**
     * Chooses the bucket by curSelectSearchType, not by history type. 1 goes to start, 2 to end, 3
     * to via, and anything else (including -1 before the first observer value) goes to start. An
     * item picked while searching with type 2 therefore shows up later when history type 2 is
     * selected.
     */
    private fun saveRecord(suggestionInfo: SuggestionInfo) {
        when (curSelectSearchType) {
            SEARCH_TYPE_LOCATION -> recordViewModel.addStartSuggestion(suggestionInfo)
            SEARCH_TYPE_ROUTE -> recordViewModel.addEndSuggestion(suggestionInfo)
            SEARCH_TYPE_STATION -> recordViewModel.addViaSuggestion(suggestionInfo)
            else -> recordViewModel.addStartSuggestion(suggestionInfo)
        }
    }

    /**
     * Stores the keyword before sending it, because the result handler reads requestedKeyword when
     * the answer arrives. An empty keyword is still sent; onSuggestionsResult returns early for
     * empty text.
     */
    private fun requestSearch(keys: String) {
        //请求搜索
        requestedKeyword = keys
        searchViewModel.requestSuggestion(keys)
    }

    /** 进入详情，设为目的地 */
    private fun openDetail(suggestionInfo: SuggestionInfo?) {
        // Dispatches on the history type because this is reached from history items. Route and
        // station targets get a PoiInfo built by copying key to name, uid, city and pt to
        // location; a null info yields a PoiInfo with null fields. The location target takes the
        // SuggestionInfo itself along with the isSetAddress flag.
        when (curSelectHistoryType) {
            SEARCH_TYPE_LOCATION -> BusLineDestinationDetailActivity.launch(
                this, suggestionInfo, getIsSetAddress()
            )
            SEARCH_TYPE_ROUTE -> {
                BusLineBusRouteDetailActivity.start(this, PoiInfo().apply {
                    name = suggestionInfo?.key
                    uid = suggestionInfo?.uid
                    city = suggestionInfo?.city
                    location = suggestionInfo?.pt
                })
            }
            SEARCH_TYPE_STATION -> {
                BusLineStationDetailActivity.start(this, PoiInfo().apply {
                    name = suggestionInfo?.key
                    uid = suggestionInfo?.uid
                    city = suggestionInfo?.city
                    location = suggestionInfo?.pt
                })
            }
        }
    }

    /**
     * Showing the panel reloads the history list for the current history type every time, so
     * records saved since the last display appear. An empty list shows r.o and clears the adapter.
     * A null list fails the isEmpty check and falls into the else branch, which passes null to
     * setItems.
     */
    private fun setSuggestionsVisible(isVisible: Boolean) {
        if (isVisible) {
            mViewBind.o.visibility = View.VISIBLE
            //加载历史记录
            val list = when (curSelectHistoryType) {
                SEARCH_TYPE_LOCATION -> recordViewModel.loadStartSuggestions()
                SEARCH_TYPE_ROUTE -> recordViewModel.loadEndSuggestions()
                SEARCH_TYPE_STATION -> recordViewModel.loadViaSuggestions()
                else -> recordViewModel.loadStartSuggestions()
            }
            if (list?.isEmpty() == true) {
                mViewBind.r.o.visibility = View.VISIBLE
                searchDestinationHistoryAdapter.clearItems()
            } else {
                searchDestinationHistoryAdapter.setItems(list)
                mViewBind.r.o.visibility = View.GONE
            }
        } else {
            mViewBind.o.visibility = View.GONE
        }
    }

    /**
     * Only mirrors selectSpread onto x, so any code that changes the flag must call this
     * afterwards; setSelectSpread does both steps.
     */
    private fun updateSpreadView() {
        if (selectSpread) {
            mViewBind.x.visibility = View.VISIBLE
        } else {
            mViewBind.x.visibility = View.GONE
        }
    }

    /**
     * Each listener is installed inside its own try block, so an exception while wiring one
     * listener does not skip the ones after it.
     */
    fun initSearch() {
        try {
            //edit字体获得焦点
            mViewBind.s.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    // Gaining focus brings back the history panel and collapses x; losing focus
                    // only hides the keyboard.
                    LogUtils.d(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    //显示历史搜索list
                    setSuggestionsVisible(true)
                    //更新spread状态
                    setSelectSpread(false)

                } else {
                    LogUtils.d(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    //键盘消失
                    hideKeyboard()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //监听文本改变
        try {
            // Only afterTextChanged acts; the trimmed text computed in onTextChanged is not used.
            mViewBind.s.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                //edit 字体变化后 回调
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val s_ = s.toString().trim()
                }

                override fun afterTextChanged(s: Editable?) {
                    try {
                        //搜索
                        val s_ = s.toString().trim()
                        // Trimmed text is checked, so input made only of spaces counts as empty
                        // and shows history rather than searching.
                        if (s_.isNotEmpty()) {
                            // Searches only while s has focus. onDestinationClick clears focus
                            // before calling setText, so filling in the chosen item's name lands
                            // here and only logs instead of starting a new request.
                            if (mViewBind.s.isFocused) {
                                //有文字就去搜索
                                requestSearch(s_)
                            } else {
                                LogUtils.d(TAG, StringDecoder.decode("", ""))
                            }
                        } else {
                            // Example: deleting "ab" down to "" shows the history panel and
                            // empties the result list, while any answer still in flight is dropped
                            // by the empty-text checks in the result handlers.
                            setSuggestionsVisible(true)
                            searchDestinationListAdapter.setItems(arrayListOf())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            //editsearch点击
            mViewBind.q.setOnTouchListener { v, event ->
                when (event?.action) {
                    // A press on q collapses x and takes focus and the keyboard away from s.
                    MotionEvent.ACTION_DOWN -> {
                        setSelectSpread(false)
                        if (mViewBind.s.isFocused) {
                            mViewBind.s.clearFocus()
                            hideKeyboard()
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so q still receives its normal
                // touch handling.
                false
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            //list触摸
            mViewBind.z.setOnTouchListener { v, event ->
                when (event?.action) {
                    // A press on the result list drops focus from s, which also triggers the focus
                    // listener's keyboard hiding.
                    MotionEvent.ACTION_DOWN -> {
                        if (selectSpread) {
                        }
                        if (mViewBind.s.isFocused) {
                            mViewBind.s.clearFocus()
                            hideKeyboard()
                        }
                    }
                }
                // Not consuming the event keeps scrolling and item clicks on z working.
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            //list滑动
            mViewBind.z.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> LogUtils.d(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        RecyclerView.SCROLL_STATE_DRAGGING -> LogUtils.d(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        // The keyboard is hidden once the list starts a fling, not when dragging
                        // begins.
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            //惯性滑动， 手指抬起后自动滑动（fling操作）
                            LogUtils.d(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            //隐藏键盘
                            hideKeyboard()
                        }
                    }
                }

                // Scroll direction is only logged; no state changes here.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    when {
                        dy > 0 -> {
                            //dy+  手指往上滑
                            LogUtils.d(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        }
                        dy < 0 -> {
                            //dy-  手指往下滑
                            LogUtils.d(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        }
                    }

                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Order: click handlers and adapters are set up before setSuggestionsVisible fills the history
     * adapter, and the text listeners are installed before requestFocus so that gaining focus runs
     * the focus listener. Both selector values start at 1.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        initOnclick()
        initRecyclerView()
        // curSelectHistoryType is still -1 here, so this first load goes through the else branch
        // and uses start suggestions.
        setSuggestionsVisible(true)
        initSearch()
        mViewBind.s.requestFocus()

        // The observers in createObserver turn these values into onSearchTypeChanged and
        // onHistoryTypeChanged, which set the current types and the highlighted options.
        mViewModel.setRouteValue(SEARCH_TYPE_LOCATION)
        mViewModel.setDestinationValue(SEARCH_TYPE_LOCATION)

        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
            )
        )
    }

    /** 是否是设置地址 */
    private val isSetAddress by lazy {
        // Defaults to false when the extra is missing. The key is built by the same decode call
        // used in launch.
        intent.getBooleanExtra(StringDecoder.decode("", ""), false)
    }

    private fun getIsSetAddress(): Boolean = isSetAddress

    /**
     * Highlights the chosen option among F, G and H with the theme color and colors the other two
     * with a parsed color, relabels E, and collapses x. It then searches again with the current
     * text so the new type's filter applies. An unknown value changes no views but is still stored
     * and still triggers a search.
     */
    private fun onSearchTypeChanged(it: Int) {
        curSelectSearchType = it
        when (it) {
            SEARCH_TYPE_LOCATION -> {
                mViewBind.E.text = StringDecoder.decode("", "")
                mViewBind.F.setTextColor(this@BusLineSearchDestination2Activity.resources.getColor(R.color.theme_color))

                mViewBind.G.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                mViewBind.H.setTextColor(Color.parseColor(StringDecoder.decode("", "")))

                setSelectSpread(false)
            }
            SEARCH_TYPE_ROUTE -> {
                mViewBind.E.text = StringDecoder.decode("", "")
                mViewBind.G.setTextColor(this@BusLineSearchDestination2Activity.resources.getColor(R.color.theme_color))

                mViewBind.F.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                mViewBind.H.setTextColor(Color.parseColor(StringDecoder.decode("", "")))

                setSelectSpread(false)
            }
            SEARCH_TYPE_STATION -> {
                mViewBind.E.text = StringDecoder.decode("", "")
                mViewBind.H.setTextColor(this@BusLineSearchDestination2Activity.resources.getColor(R.color.theme_color))

                mViewBind.F.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                mViewBind.G.setTextColor(Color.parseColor(StringDecoder.decode("", "")))

                setSelectSpread(false)
            }
        }
        // The text is passed untrimmed and may be empty; an empty request is answered and then
        // dropped by the empty-text check in onSuggestionsResult.
        requestSearch(mViewBind.s.text.toString())
    }

    /**
     * Same highlighting pattern as onSearchTypeChanged, applied to the stroke and text colors of
     * B, C and D. It then reloads the history panel for the new type, and that panel is made
     * visible even if results were showing.
     */
    private fun onHistoryTypeChanged(it: Int) {
        curSelectHistoryType = it
        when (it) {
            SEARCH_TYPE_LOCATION -> {
                mViewBind.B.shapeDrawableBuilder
                    .setStrokeColor(mViewBind.B.resources.getColor(R.color.theme_color))
                    .intoBackground()
                mViewBind.B.setTextColor(mViewBind.B.resources.getColor(R.color.theme_color))
                mViewBind.C.shapeDrawableBuilder
                    .setStrokeColor(Color.parseColor(StringDecoder.decode("", "")))
                    .intoBackground()
                mViewBind.C.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                mViewBind.D.shapeDrawableBuilder
                    .setStrokeColor(Color.parseColor(StringDecoder.decode("", "")))
                    .intoBackground()
                mViewBind.D.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            }
            SEARCH_TYPE_ROUTE -> {
                mViewBind.B.shapeDrawableBuilder
                    .setStrokeColor(Color.parseColor(StringDecoder.decode("", "")))
                    .intoBackground()
                mViewBind.B.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                mViewBind.C.shapeDrawableBuilder
                    .setStrokeColor(mViewBind.C.resources.getColor(R.color.theme_color))
                    .intoBackground()
                mViewBind.C.setTextColor(mViewBind.C.resources.getColor(R.color.theme_color))
                mViewBind.D.shapeDrawableBuilder
                    .setStrokeColor(Color.parseColor(StringDecoder.decode("", "")))
                    .intoBackground()
                mViewBind.D.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            }
            SEARCH_TYPE_STATION -> {
                mViewBind.B.shapeDrawableBuilder
                    .setStrokeColor(Color.parseColor(StringDecoder.decode("", "")))
                    .intoBackground()
                mViewBind.B.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                mViewBind.C.shapeDrawableBuilder
                    .setStrokeColor(Color.parseColor(StringDecoder.decode("", "")))
                    .intoBackground()
                mViewBind.C.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                mViewBind.D.shapeDrawableBuilder
                    .setStrokeColor(mViewBind.D.resources.getColor(R.color.theme_color))
                    .intoBackground()
                mViewBind.D.setTextColor(mViewBind.D.resources.getColor(R.color.theme_color))
            }
        }
        setSuggestionsVisible(true)
    }

    /**
     * Drops answers that arrive while s is empty and shows history instead, so clearing the field
     * is not overwritten by a late result.
     */
    private fun onSuggestionsResult(it: SuggestionResult?) {
        //增加判空
        if (mViewBind.s.text?.isEmpty() == true) {
            LogUtils.d(TAG, StringDecoder.decode("", ""))
            setSuggestionsVisible(true)
            return
        }
        if (mViewBind.s.text?.isEmpty() == true) {
            LogUtils.d(TAG, StringDecoder.decode("", ""))
            setSuggestionsVisible(true)
            return
        }
        // The adapter is cleared before the filtered list is rebuilt, so earlier results are not
        // mixed with the new answer.
        searchDestinationListAdapter.clear()
        val filterLists = arrayListOf<SearchDestinationCityBean>()

        // Each row is tagged with the keyword that was actually requested, not the current text.
        val searchKey = requestedKeyword

        val filterKeywords = getFilterKeywords()
        // Keeps suggestions that have a non-empty city and pass the type's tag filter. For type 1
        // the keyword array is empty, so only the city check applies.
        it?.allSuggestions?.filter {// 过滤
            it.city.isNotEmpty() && matchesFilter(it.tag, filterKeywords)
        }?.forEach {
            filterLists.add(
                SearchDestinationCityBean(
                    searchKey,
                    it
                )
            )
        }

        // History is shown only when nothing passes the filter. The view type given to the adapter
        // follows the search type.
        setSuggestionsVisible(filterLists.isEmpty())
        searchDestinationListAdapter.setViewType(curSelectSearchType)
        searchDestinationListAdapter.setItems(filterLists)

        val s2 = mViewBind.s.text.toString()
        // Example: text "ab " is trimmed to "ab" by afterTextChanged, so requestedKeyword is "ab"
        // while s2 is "ab ". They differ, so "ab " is requested, and the next answer then matches
        // and stops the repeat.
        if (searchKey == s2) { //输入内容变化，重走请求，进行确定触发搜索。

            LogUtils.d(TAG, StringDecoder.decode("", ""))
        } else {
            LogUtils.d(TAG, StringDecoder.decode("", ""))
            requestSearch(s2)
        }
    }

    /**
     * A null result or any error code ends loading, shows a toast and falls back to history.
     * Unlike suggestions, POI rows take their keyword from the current text, and there is no city
     * check.
     */
    private fun onPoiResult(it: PoiResult?) {
        //增加判空
        if (it == null || it.error != SearchResult.ERRORNO.NO_ERROR) {
            dismissLoading()
            ToastUtils.showShort(StringDecoder.decode("", ""))
            setSuggestionsVisible(true)
            return
        }
        if (mViewBind.s.text?.isEmpty() == true) {
            LogUtils.d(TAG, StringDecoder.decode("", ""))
            setSuggestionsVisible(true)
            return
        }
        val searchKey = mViewBind.s.text.toString()

        val filterLists = arrayListOf<SearchDestinationCityBean>()

        val filterKeywords = getFilterKeywords()

        // Each PoiInfo is copied into a SuggestionInfo (location to pt, name to key, city, uid),
        // so the same adapter and click handlers serve both kinds of result. The tag comes from
        // poiDetailInfo; a missing detail gives a null tag, which fails any active filter.
        it.allPoi.forEach { poiInfo ->
            if (matchesFilter(poiInfo.poiDetailInfo?.tag, filterKeywords)) {
                filterLists.add(
                    SearchDestinationCityBean(
                        searchKey,
                        SuggestionResult.SuggestionInfo().apply {
                            pt = poiInfo.location
                            key = poiInfo.name
                            city = poiInfo.city
                            uid = poiInfo.uid
                        })
                )
            }
        }

        setSuggestionsVisible(filterLists.isEmpty())
        searchDestinationListAdapter.setViewType(curSelectSearchType)
        searchDestinationListAdapter.setItems(filterLists)
    }

    // 获取过滤关键字
    private fun getFilterKeywords(): Array<String> {
        // Types 2 and 3 each filter on two keywords. Every other value, including 1 and -1,
        // returns an empty array, which matchesFilter treats as accept-all.
        return when (curSelectSearchType) {
            SEARCH_TYPE_ROUTE -> arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            SEARCH_TYPE_STATION -> arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            else -> arrayOf() // 默认不过滤
        }
    }

    // 匹配过滤条件
    private fun matchesFilter(tag: String?, filterKeywords: Array<String>): Boolean {
        // With no keywords, even a null tag passes. Otherwise the tag must contain at least one
        // keyword as a substring; for example, with keywords [k1, k2], the tag "x,k2" passes and a
        // null tag fails.
        if (filterKeywords.isEmpty()) return true // 无过滤条件时通过所有结果
        return tag != null && filterKeywords.any { tag.contains(it) }
    }

    /**
     * Route LiveData feeds the search type and destination LiveData feeds the history type; the
     * two search LiveData streams feed the result handlers. All four are bound to this activity's
     * lifecycle.
     */
    override fun createObserver() {
        mViewModel.let {
            it.getRouteLiveData().observe(this@BusLineSearchDestination2Activity) {
                onSearchTypeChanged(it)
            }

            // 历史记录类型选择
            it.getDestinationLiveData().observe(this@BusLineSearchDestination2Activity) {
                onHistoryTypeChanged(it)
            }
        }
        searchViewModel.let {
            it.suggestionResultLiveData.observe(this@BusLineSearchDestination2Activity) {
                onSuggestionsResult(it)
            }

            it.poiResultLiveData.observe(this@BusLineSearchDestination2Activity) {
                onPoiResult(it)
            }
        }
    }


    // 辅助方法：隐藏键盘
    private fun hideKeyboard() {
        // Uses the window token of s with flags 0. Any exception, such as a failed cast of the
        // service, is printed instead of crashing.
        try {
            val imm = getSystemService(StringDecoder.decode("", "")) as InputMethodManager
            imm.hideSoftInputFromWindow(mViewBind.s.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * y shows history and z shows search results, each with a vertical LinearLayoutManager.
     */
    private fun initRecyclerView() {
        //历史记录
        mViewBind.y.layoutManager = LinearLayoutManager(this)
        mViewBind.y.adapter = searchDestinationHistoryAdapter
        //历史记录item点击
        searchDestinationHistoryAdapter.setClickListener( object : BusLineSuggestDestinationHistoryAdapter.OnHistoryItemClickListener{
            override fun onItemSelected(
                position: Int,
                info: SuggestionInfo?,
                holder: BusLineSuggestDestinationHistoryAdapter.SuggestSearchDestinationDetailHolder
            ) {
                // Opening a history item does not save it again; the destination is chosen by
                // history type.
                openDetail(info)
            }
        })

        //搜索列表
        mViewBind.z.layoutManager = LinearLayoutManager(this)
        mViewBind.z.adapter = searchDestinationListAdapter
        // 列表点击
        searchDestinationListAdapter.setListener(object : BusLineSuggestDestinationList2Adapter.OnSuggestItemClickListener{
            // Clearing focus before setText keeps the text watcher from requesting a search for
            // the picked name. The record is saved under the current search type before the detail
            // screen is launched with the isSetAddress flag.
            override fun onDestinationClick(
                position: Int,
                cityBean: SearchDestinationCityBean,
                holder: BusLineSuggestDestinationList2Adapter.SuggestSearchDestinationHolder
            ) {
                //EDIT 变化
                mViewBind.s.clearFocus()
                mViewBind.s.setText(cityBean.info.key)
                //键盘消失
                hideKeyboard()

                //进入详情
                val suggestionInfo = cityBean.info
                //保存记录
                saveRecord(suggestionInfo)

                BusLineDestinationDetailActivity.launch(
                    this@BusLineSearchDestination2Activity,
                    suggestionInfo,
                    getIsSetAddress()
                )
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }

            // Unlike the destination click, the text field and keyboard are left as they are; only
            // the record is saved and the route detail opened.
            override fun onRouteClick(
                position: Int,
                cityBean: SearchDestinationCityBean,
                holder: BusLineSuggestDestinationList2Adapter.SuggestSearchRouteHolder
            ) {
                val suggestionInfo = cityBean.info
                val poiInfo = PoiInfo().apply {
                    name = suggestionInfo?.key
                    uid = suggestionInfo?.uid
                    city = suggestionInfo?.city
                    location = suggestionInfo?.pt
                }
                //保存记录
                saveRecord(suggestionInfo)

                BusLineBusRouteDetailActivity.start(this@BusLineSearchDestination2Activity, poiInfo)
            }

            // Same steps as onRouteClick, but the station detail screen is opened.
            override fun onStationClick(
                position: Int,
                cityBean: SearchDestinationCityBean,
                holder: BusLineSuggestDestinationList2Adapter.SuggestSearchStationHolder
            ) {
                val suggestionInfo = cityBean.info
                val poiInfo = PoiInfo().apply {
                    name = suggestionInfo?.key
                    uid = suggestionInfo?.uid
                    city = suggestionInfo?.city
                    location = suggestionInfo?.pt
                }
                //保存记录
                saveRecord(suggestionInfo)
                //进入站点详情
                BusLineStationDetailActivity.start(
                    this@BusLineSearchDestination2Activity,
                    poiInfo)
            }
        })
    }

    /**
     * setOnclickNoRepeat handles eight views and the lambda dispatches on view identity. F, G and
     * H set the search type; B, C and D set the history type; each of these also toggles x.
     * Whenever onSearchTypeChanged runs for a new value, it sets selectSpread to false again.
     */
    private fun initOnclick() {
        setOnclickNoRepeat(
            mViewBind.t,
            mViewBind.F,
            mViewBind.G,
            mViewBind.H,
            mViewBind.B,
            mViewBind.C,
            mViewBind.D,
            mViewBind.w
        ) {
            when (it) {
                // The back key reaches this branch through performClick, so both exits finish the
                // activity and send the same event.
                mViewBind.t -> {
                    this@BusLineSearchDestination2Activity.finish()
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }
                mViewBind.F -> {
                    mViewModel.setRouteValue(SEARCH_TYPE_LOCATION)
                    selectSpread = !selectSpread
                    updateSpreadView()
                }
                mViewBind.G -> {
                    mViewModel.setRouteValue(SEARCH_TYPE_ROUTE)
                    selectSpread = !selectSpread
                    updateSpreadView()
                }
                mViewBind.H -> {
                    mViewModel.setRouteValue(SEARCH_TYPE_STATION)
                    selectSpread = !selectSpread
                    updateSpreadView()
                }
                mViewBind.B -> {
                    mViewModel.setDestinationValue(SEARCH_TYPE_LOCATION)
                    selectSpread = !selectSpread
                    updateSpreadView()
                }
                mViewBind.C -> {
                    mViewModel.setDestinationValue(SEARCH_TYPE_ROUTE)
                    selectSpread = !selectSpread
                    updateSpreadView()
                }
                mViewBind.D -> {
                    mViewModel.setDestinationValue(SEARCH_TYPE_STATION)
                    selectSpread = !selectSpread
                    updateSpreadView()
                }
                // w drops focus and the keyboard before toggling x, so the keyboard does not stay
                // open over the expanded view.
                mViewBind.w -> {
                    if (mViewBind.s.isFocused) {
                        mViewBind.s.clearFocus()
                        hideKeyboard()
                    }
                    selectSpread = !selectSpread
                    updateSpreadView()
                }

            }
        }
    }

    /**
     * Releases the searches held by searchViewModel after the base class has finished its own
     * teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        searchViewModel.destroySearches()
    }


    /**
     * Back is consumed by returning true after clicking t, so default back handling does not also
     * run. All other keys go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> { //返回键盘返回
                //返回按钮
                mViewBind?.t?.performClick()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    companion object {
        /**
         * The same numbers serve as search type, history type and adapter view type, and each when
         * block above matches on them.
         */
        const val SEARCH_TYPE_LOCATION = 1
        const val SEARCH_TYPE_ROUTE = 2
        const val SEARCH_TYPE_STATION = 3

        /**
         * FLAG_ACTIVITY_NEW_TASK allows a context that is not an activity to start this screen.
         * isSetAddress defaults to false and is read back lazily in isSetAddress.
         */
        fun launch(context: Context, isSetAddress: Boolean = false) {
            val intent = Intent(context, BusLineSearchDestination2Activity::class.java).apply {
                putExtra(StringDecoder.decode("", ""), isSetAddress)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Public read of the expand flag that controls x.
     */
    fun isSelectSpread(): Boolean = selectSpread

    /**
     * Keeps x in step with the flag. Use this rather than assigning selectSpread directly.
     */
    fun setSelectSpread(select: Boolean) {
        selectSpread = select
        updateSpreadView()
    }
}
