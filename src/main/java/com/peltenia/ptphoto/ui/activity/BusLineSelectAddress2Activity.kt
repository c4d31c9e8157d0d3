/*
 * Shows an entry screen that turns typed keywords into map-search suggestions limited to the city
 * passed in the launch intent, while rotating notice strings read from an asset. Text changes on
 * mViewBind.r call requestSuggestion, which records the keyword in requestedKeyword and sends a
 * request on suggestSearch. The result callback wraps each suggestion in a
 * SearchDestinationCityBean, hands the list to the adapter, and re-requests if the text has
 * changed since. A destination tap opens BusLineDestinationDetailActivity and closes this screen.
 * onDestroy releases both the search instance and the notice timer.
 */
package com.peltenia.ptphoto.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.data.model.bean.SearchDestinationCityBean
import com.peltenia.ptphoto.databinding.ActivityBusLineSelectAddress2Binding
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationList2Adapter
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AssetReader
import com.peltenia.ptphoto.utils.RxTimers
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import io.reactivex.disposables.Disposable
import java.util.Collections
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class BusLineSelectAddress2Activity :
    BaseActivity1<BusLineSearchRecordViewModel, ActivityBusLineSelectAddress2Binding>() {

    companion object {
        /**
         * The extra key here must match the one read by selectCity. FLAG_ACTIVITY_NEW_TASK lets
         * callers pass a non-Activity context, such as the application context.
         */
        fun start(context: Context, selectCity: String) {
            val intent = Intent(
                context,
                BusLineSelectAddress2Activity::class.java
            )
            intent.putExtra(StringDecoder.decode("", ""), selectCity)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null until initSuggestionSearch runs, so every use goes through ?. and requests made
     * earlier are silently skipped.
     */
    var suggestSearch: SuggestionSearch? = null

    //最近一次请求的关键词
    private var requestedKeyword = ""

    val TAG = BusLineSelectAddress2Activity::class.java.simpleName

    /**
     * Holds the notice timer subscription so onDestroy can dispose it and stop ticks from touching
     * views after the screen is gone.
     */
    var noticeDisposable: Disposable? = null

    private val searchDestinationListAdapter: BusLineSuggestDestinationList2Adapter by lazy {
        BusLineSuggestDestinationList2Adapter(applicationContext)
    }

    /**
     * Falls back to an empty string when the extra is missing. The same value is shown on screen
     * and passed as the city filter of every suggestion request.
     */
    private val selectCity by lazy { intent.getStringExtra(StringDecoder.decode("", "")) ?: "" }
    /**
     * Lazily read once from an asset as a JSON array of strings. The !! turns a null parse result
     * into an exception on first access, which happens in startNoticeRotation.
     */
    val noticeList by lazy {
        val json = AssetReader.readAsset(this, StringDecoder.decode("", ""))
        val list = GsonUtils.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type)!!
        LogUtils.d(TAG, StringDecoder.decode("", "") + list)
        list
    }


    /**
     * Uses the window token of mViewBind.r with flags 0. Any exception is printed and swallowed,
     * so a failure leaves the keyboard as it was.
     */
    private fun hideKeyboard() {
        try {
            (getSystemService(StringDecoder.decode("", "")) as InputMethodManager)
                .hideSoftInputFromWindow(mViewBind.r.windowToken, 0) //强制隐藏键盘
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showSelectCity() {
        mViewBind.z.text = selectCity
    }

    private fun initOnClick() {
        // Back handling for mViewBind.s: finish() only schedules the close, so the analytics event
        // and the ad call after it still run with this activity.
        setOnclickNoRepeat(mViewBind.s) {
            when (it) {
                mViewBind.s -> {
                    finish()
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                    AdHelper.showAd(
                        this@BusLineSelectAddress2Activity, 243, null
                    )
                }
            }
        }
        try {
            // On ACTION_DOWN, if mViewBind.r has focus, focus is cleared and the keyboard hidden.
            // Returning false leaves the touch unconsumed, so clicks and scrolling still reach the
            // view.
            mViewBind.p.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (mViewBind.r.isFocused) {
                        mViewBind.r.clearFocus()
                        hideKeyboard()
                    }
                }
                false
            }
            mViewBind.w.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (mViewBind.r.isFocused) {
                        mViewBind.r.clearFocus()
                        hideKeyboard()
                    }
                }
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Only the SETTLING state (a fling) hides the keyboard; IDLE and DRAGGING just log.
            // onScrolled logs by the sign of dy and does nothing when dy is 0.
            mViewBind.w.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            LogUtils.d(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            LogUtils.d(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))

                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            LogUtils.d(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            hideKeyboard()
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    when {
                        dy > 0 -> {
                            LogUtils.d(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        }
                        dy < 0 -> {
                            LogUtils.d(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        }
                    }
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun initSuggestList() {
        with(mViewBind.w) {
            searchDestinationListAdapter.setListener(
                object : BusLineSuggestDestinationList2Adapter.OnSuggestItemClickListener {

                    override fun onDestinationClick(
                        position: Int,
                        bean: SearchDestinationCityBean,
                        holder: BusLineSuggestDestinationList2Adapter.SuggestSearchDestinationHolder
                    ) {
                        // Focus is cleared before setText so the text watcher sees r unfocused and
                        // does not send a new suggestion request for the chosen key. The detail
                        // screen is then opened with type 2 and this screen finishes.
                        mViewBind.r.clearFocus()
                        mViewBind.r.setText(bean.info.key)
                        hideKeyboard()
                        BusLineDestinationDetailActivity.launch(
                            this@BusLineSelectAddress2Activity, bean.info, type = 2
                        )

                        finish()
                    }

                    override fun onStationClick(
                        position: Int,
                        bean: SearchDestinationCityBean,
                        holder: BusLineSuggestDestinationList2Adapter.SuggestSearchStationHolder
                    ) {

                    }

                    override fun onRouteClick(
                        position: Int,
                        bean: SearchDestinationCityBean,
                        holder: BusLineSuggestDestinationList2Adapter.SuggestSearchRouteHolder
                    ) {


                    }

                })

            layoutManager = LinearLayoutManager(this@BusLineSelectAddress2Activity)
            adapter = searchDestinationListAdapter
        }

    }



    private fun initSuggestionSearch() {
        suggestSearch = SuggestionSearch.newInstance()
        suggestSearch?.setOnGetSuggestionResultListener(object : OnGetSuggestionResultListener {
            override fun onGetSuggestionResult(result: SuggestionResult?) {
                // A null result or null suggestion list yields an empty list. Suggestions with an
                // empty city are dropped. For example, three suggestions with one empty city give
                // two beans, each tagged with the keyword that was requested.
                val newItemList = ArrayList<SearchDestinationCityBean>()
                val keyword = requestedKeyword
                result?.allSuggestions?.filter { it.city.isNotEmpty() }?.forEach {
                    newItemList.add(SearchDestinationCityBean(keyword, it))
                }
                updateEmptyState(newItemList.isEmpty())
                searchDestinationListAdapter.setItems(newItemList)

                // Checks for stale results. If "bei" was requested but the box now reads "beij",
                // the request is repeated with "beij", which overwrites requestedKeyword. The next
                // result then matches and the chain stops. If the box has been emptied meanwhile,
                // the list is cleared instead.
                val currentKey = mViewBind.r.text.toString().trim()
                if (keyword != currentKey && currentKey.isEmpty()) {
                    updateEmptyState(true)
                    searchDestinationListAdapter.setItems(arrayListOf())
                } else if (keyword != currentKey) {
                    LogUtils.d(TAG, StringDecoder.decode("", ""))
                    requestSuggestion(currentKey)
                } else {
                    LogUtils.d(TAG, StringDecoder.decode("", ""))
                }
            }
        })
    }

    /**
     * The list is shuffled in place once. The timer starts at index 0, and the captured position
     * advances by one on each tick.
     */
    private fun startNoticeRotation() {

        // 洗牌
        Collections.shuffle(noticeList)

        var position = 0
        noticeDisposable = RxTimers.interval(0, 3).subscribe {
            val index = position++
            showNextNotice(index)
        }
    }

    private fun showNextNotice(index: Int) {
        // The modulo wraps the rotation. With four notices, tick 5 shows element 1.
        val noticeString = noticeList[index % noticeList.size]
        mViewBind.y.text = noticeString
    }

    private fun updateEmptyState(isShow: Boolean) {
    }


    override fun createObserver() {

        with(mViewModel) {
        }
    }

    /**
     * Only a non-blank, trimmed keyword typed while mViewBind.r has focus starts a request. Text
     * set while unfocused, as in the destination click, is only logged. Blank text clears the
     * list. Exceptions inside the watcher are printed and swallowed.
     */
    fun initSearch() {
        try {
            mViewBind.r.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    try {
                        val keyword = s.toString().trim()
                        if (keyword.isNotEmpty()) {
                            if (mViewBind.r.isFocused) {
                                requestSuggestion(keyword)
                            } else {
                                LogUtils.d(TAG, StringDecoder.decode("", ""))
                            }
                        } else {
                            updateEmptyState(true)
                            searchDestinationListAdapter.setItems(arrayListOf())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val input = s.toString().trim()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun requestSuggestion(keyword: String) {
        // Set before sending so the result callback can tag beans with the keyword and compare it
        // with the current text.
        requestedKeyword = keyword
        suggestSearch?.requestSuggestion(
            SuggestionSearchOption().city(selectCity)
                .keyword(keyword)
        )
        // An analytics event is sent for every request, including the automatic re-requests made
        // from the result callback.
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )

    }


    /**
     * Order matters here. initSuggestionSearch must run before initSearch, or early text changes
     * hit a null suggestSearch and are dropped. The watcher is installed before requestFocus
     * because it only requests suggestions while mViewBind.r is focused.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        showSelectCity()
        initOnClick()
        initSuggestList()
        updateEmptyState(true)
        initSuggestionSearch()
        initSearch()
        mViewBind.r.requestFocus()
        startNoticeRotation()
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )
        AdHelper.showAd(this, 242, null)
    }

    /**
     * Releases the suggestion search and stops the notice timer. Callbacks arriving afterwards
     * would otherwise touch a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        suggestSearch?.destroy()
        noticeDisposable?.dispose()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is routed through mViewBind.s so it takes the same finish, analytics and ad
        // path as a tap. Returning true consumes the event, so the default back handling never
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mViewBind?.s?.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
