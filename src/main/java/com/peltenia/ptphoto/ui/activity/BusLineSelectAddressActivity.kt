/*
 * Lets the user pick an address for a bus line search. Typing into the search field sends the
 * trimmed text as a keyword to the Baidu suggestion search for the current city, and the results
 * fill the address list. An empty field shows the saved history list instead. Picking an item in
 * either list stores that suggestion as JSON in KeyValueStore under a key chosen by the launch
 * type, then closes the page. requestedKeyword ties each request to its asynchronous result, so a
 * stale answer triggers a new request for the current text; initView wires these parts in a fixed
 * order and onDestroy releases the search.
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
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.SearchDestinationCityBean
import com.peltenia.ptphoto.databinding.ActivityBusLineSelectAddressBinding
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestAddressAdapter
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationHistoryAdapter
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.util.toJson

/**
 * 公交线路地址选择页：根据输入框文本搜索地址建议，输入为空时显示历史记录
 */
class BusLineSelectAddressActivity: BaseActivity1<BusLineSearchRecordViewModel, ActivityBusLineSelectAddressBinding>() {
    companion object {
        /**
         * Passes the type as an intent extra; FLAG_ACTIVITY_NEW_TASK lets callers start the page
         * from a context that is not an activity, such as the application context.
         */
        fun start(context: Context, type: Int) {
            val starter = Intent(context, BusLineSelectAddressActivity::class.java)
            starter.putExtra(StringDecoder.decode("", ""), type)
            // 非 activity 启动模式
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(starter)
        }
    }

    val TAG: String = BusLineSelectAddressActivity::class.java.simpleName
    private val addressAdapter by lazy { BusLineSuggestAddressAdapter(applicationContext, true) }
    private val historyAdapter by lazy {
        BusLineSuggestDestinationHistoryAdapter(
            applicationContext,
            true
        )
    }
    /**
     * Read lazily from the launch intent and defaults to 1 when the extra is absent; 1 selects one
     * hint text and storage key, any other value selects the other.
     */
    private val type by lazy {
        intent.getIntExtra(
            StringDecoder.decode("", ""),
            1
    ) }

    private fun initHint(){
        if(type == 1){
            mViewBind.z.setText(StringDecoder.decode("", ""))
        }else{
            mViewBind.z.setText(StringDecoder.decode("", ""))
        }
    }

    /**
     * Uses the search field's window token; any exception from getting the service or hiding the
     * keyboard is printed rather than thrown.
     */
    private fun hideKeyboard() {
        try {
            val imm = getSystemService(StringDecoder.decode("", "")) as InputMethodManager
            imm.let {
                it.hideSoftInputFromWindow(
                    mViewBind.s.windowToken,
                    0
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initClick(){
        // The back view finishes the page, records an analytics event and shows ad 241; the back
        // key is routed here through onKeyDown, so both paths behave the same.
        setOnclickNoRepeat(mViewBind.t) { view ->
            if (view == mViewBind.t) {
                finish()
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                        arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")))
                AdHelper.showAd(this, 241, null)
            }
        }

        try {
            // Both touch handlers return false, so the touch still reaches the views' own
            // scrolling and click handling after focus is cleared.
            mViewBind.q.setOnTouchListener { view, event ->
                onSearchTouch(view, event)
            }

            mViewBind.x.setOnTouchListener { view, event ->
                onListTouch(view, event)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Only the settling state after a fling hides the keyboard; idle, dragging and scroll
            // direction changes are just logged.
            mViewBind.x.addOnScrollListener(object : RecyclerView.OnScrollListener() {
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
                    if(dy > 0) {
                        //向上滚动
                        LogUtils.d(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    }else if(dy < 0) {
                        //向下滚动
                        LogUtils.d(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    }
                }
            })
        }catch (e: Exception){e.printStackTrace()}
    }
    /**
     * On ACTION_DOWN, if the search field has focus it loses it and the keyboard is hidden; other
     * actions are ignored.
     */
    private fun onSearchTouch(v: View, ev: MotionEvent): Boolean {
        if(ev.action == MotionEvent.ACTION_DOWN) {      //按下
            if(mViewBind.s.isFocused){
                mViewBind.s.clearFocus()
                hideKeyboard()
            }
        }
        return false
    }
    private fun onListTouch(v: View, ev: MotionEvent): Boolean {
        if(ev.action == MotionEvent.ACTION_DOWN) {      //按下
            if(mViewBind.s.isFocused){
                mViewBind.s.clearFocus()
                hideKeyboard()
            }
        }
        return false
    }


    /**
     * Sets up two lists: w holds search history and x holds live address suggestions, each with a
     * vertical LinearLayoutManager.
     */
    private fun initRecyclers(){
        // 历史记录列表
        val historyRecycler = mViewBind.w
        historyRecycler.layoutManager = LinearLayoutManager(this)
        historyRecycler.adapter = historyAdapter
        historyAdapter.setClickListener(object : BusLineSuggestDestinationHistoryAdapter.OnHistoryItemClickListener{
            override fun onItemSelected(
                position: Int,
                info: SuggestionResult.SuggestionInfo?,
                holder: BusLineSuggestDestinationHistoryAdapter.SuggestSearchDestinationDetailHolder
            ) {

                // The selected history entry is saved as JSON under the key for this page's type
                // before the page closes.
                if(type == 1) {
                    KeyValueStore.putString(StringDecoder.decode("", ""), info.toJson())
                } else {
                    KeyValueStore.putString(StringDecoder.decode("", ""), info?.toJson())
                }

                finish()
            }
        })
        val list = mViewBind.x
        addressAdapter.setClickListener(object : BusLineSuggestAddressAdapter.OnAddressItemClickListener{
            override fun onItemSelected(
                position: Int,
                bean: SearchDestinationCityBean,
                holder: BusLineSuggestAddressAdapter.SuggestSearchDestinationHolder
            ) {
                // Focus is cleared before setText so that afterTextChanged sees an unfocused field
                // and only logs instead of sending a new suggestion request for the chosen text.
                mViewBind.s.clearFocus()
                mViewBind.s.setText(bean.info.key)
                hideKeyboard()

                if(type == 1) {
                    KeyValueStore.putString(StringDecoder.decode("", ""), bean.info.toJson())
                } else {
                    KeyValueStore.putString(StringDecoder.decode("", ""), bean.info.toJson())
                }


                finish()
            }
        })
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = addressAdapter
    }

    /**
     * Created in initSuggestSearch and destroyed in onDestroy; nullable so calls before creation
     * or after failure are skipped.
     */
    var suggestSearch: SuggestionSearch? = null

    //最近一次请求的关键词
    private var requestedKeyword = ""

    private fun initSuggestSearch(){
        suggestSearch = SuggestionSearch.newInstance()
        suggestSearch?.setOnGetSuggestionResultListener(object : OnGetSuggestionResultListener {

            override fun onGetSuggestionResult(suggestionResult: SuggestionResult?) {
                val list = arrayListOf<SearchDestinationCityBean>()
                // Captures the keyword that produced this result, since requestedKeyword is set
                // just before each request.
                val wait = requestedKeyword

                // Suggestions with an empty city are dropped; a null result or list gives an empty
                // list, which makes showResults show the history panel.
                suggestionResult?.allSuggestions?.filter { it.city.isNotEmpty() }?.forEach {
                    list.add(SearchDestinationCityBean(wait, it))
                }
                showResults(list.isEmpty())
                addressAdapter.setItems(list)
                // 比较请求的输入和当前的文本 不一致时按当前文本重新请求
                val preWait = mViewBind.s.text.toString().trim()
                if(wait!=preWait && preWait.isEmpty()){
                    showResults(true)
                    addressAdapter.setItems(arrayListOf())
                }else if(wait!=preWait){
                    LogUtils.d(TAG, StringDecoder.decode("", ""))
                    requestSuggestion(preWait)
                }else{
                    LogUtils.d(TAG, StringDecoder.decode("", ""))
                }
            }
        })
    }

    /**
     * True shows panel p and reloads history from the view model; when that list is empty the
     * empty view r.o is shown, otherwise the history adapter gets the list and r.o is hidden.
     * False only hides panel p.
     */
    private fun showResults(isShow: Boolean){
        if(isShow) {
            mViewBind.p.visibility = View.VISIBLE

            val list = mViewModel.loadStartSuggestions()
            if(list?.isEmpty() == true) {
                mViewBind.r.o.visibility =
                    View.VISIBLE
            } else {
                historyAdapter.setItems(list)
                mViewBind.r.o.visibility = View.GONE
            }

        }else{
            mViewBind.p.visibility = View.GONE

        }
    }


    /**
     * Records the keyword before the request so the result callback can compare it with the
     * current text; the city comes from SelectCityHelper's current city name.
     */
    private fun requestSuggestion(wait: String){
        requestedKeyword = wait
        suggestSearch?.requestSuggestion(SuggestionSearchOption()
            .city(SelectCityHelper.instance.getCurrentCityName().toString())
            .keyword(wait.toString())
        )
    }

    override fun createObserver() {}

    /**
     * After each change the trimmed text decides the action: non-empty and focused sends a
     * request, non-empty but unfocused only logs, and empty shows history and clears the address
     * list.
     */
    fun initSearch(){
        try {
            mViewBind.s.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    p0.toString().trim()
                }

                override fun afterTextChanged(p0: Editable?) {

                    try {
                        val trim = p0.toString().trim()
                        if (!trim.isNullOrEmpty()) {
                            if (mViewBind.s.isFocused) {
                                requestSuggestion(trim)
                            } else {
                                LogUtils.d(TAG, StringDecoder.decode("", ""))
                            }
                        } else {
                            showResults(true)
                            addressAdapter.setItems(arrayListOf())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Order matters: initRecyclers sets historyAdapter before showResults(true) fills it, and
     * initSuggestSearch creates the search before initSearch can trigger requests. The lint
     * suppression covers touch listeners that do not call performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        initHint()
        initClick()
        initRecyclers()
        showResults(true)
        initSuggestSearch()
        initSearch()

        // The field must be focused for typed text to send suggestion requests.
        mViewBind.s.requestFocus()

        // Shows ad 240 and records an opening analytics event when the page is set up.
        AdHelper.showAd(this, 240, null)
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
                arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                ))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the suggestion search after the base class teardown.
        suggestSearch?.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Returning true consumes the back key so the default handling does not also close
                // the page; the click on t does the finishing, event and ad.
                mViewBind?.t?.performClick()
                true
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }
}
