/*
 * Searches for a destination as the user types. Each change to the trimmed text in r, while r has
 * focus, sends a keyword request to the Baidu SuggestionSearch, scoped to the city held by
 * MapHelper. resultListener turns the reply into SearchDestinationCityBean rows for the suggestion
 * list. When the text is empty or the reply has no usable rows, panel o is shown instead, filled
 * with the history the view model returns. Picking a suggestion saves it to that history and opens
 * BusLineDestinationDetailActivity; picking a history row opens it directly.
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
import com.peltenia.ptphoto.data.model.bean.SearchDestinationCityBean
import com.peltenia.ptphoto.databinding.ActivityBusLineSearchDestinationBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationHistoryAdapter
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationListAdapter
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import java.util.ArrayList

class BusLineSearchDestinationActivity : BaseActivity1<BusLineSearchRecordViewModel, ActivityBusLineSearchDestinationBinding>() {

    companion object {
        /**
         * Puts the flag and the optional prefilled text into the intent under keys decoded by
         * StringDecoder. FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as an
         * application context, start the screen.
         */
        fun start(context: Context, isSetAddress: Boolean = false, searchText: String? = null) {
            val intent = Intent(context, BusLineSearchDestinationActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), isSetAddress)
            intent.putExtra(StringDecoder.decode("", ""), searchText)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val TAG = this::class.java.simpleName

    /**
     * Created on first use and released in onDestroy.
     */
    private val mSuggestSearch: SuggestionSearch by lazy {
        SuggestionSearch.newInstance()
    }

    //最近一次请求的关键词
    private var requestedKeyword = ""

    /**
     * Lazy because isSetAddress reads the intent, which an activity only has after it is attached,
     * not at construction. Both adapters receive the same flag.
     */
    private val mListAdapter: BusLineSuggestDestinationListAdapter by lazy {
        BusLineSuggestDestinationListAdapter(applicationContext,isSetAddress())
    }

    private val mHistoryAdapter: BusLineSuggestDestinationHistoryAdapter by lazy {
        BusLineSuggestDestinationHistoryAdapter(applicationContext,isSetAddress())
    }

    private val resultListener: OnGetSuggestionResultListener by lazy {
        object : OnGetSuggestionResultListener {
            override fun onGetSuggestionResult(result: SuggestionResult?) {
                val list= ArrayList<SearchDestinationCityBean>()

                // Snapshot of the last keyword sent. Because every focused keystroke overwrites
                // requestedKeyword, this may be newer than the keyword this reply answers.
                val inputText = requestedKeyword
                // Drops entries whose city is empty. A null result or a null suggestion list
                // leaves the list empty, so the history panel is shown.
                result?.allSuggestions?.filter {
                    it.city.length>0
                }?.forEach { sr ->
                    list.add(SearchDestinationCityBean(inputText,sr))
                }

                //已输入文本是否变化，如果变化刷新一次
                showSuggestions(list.isEmpty())
                val adapter = getSearchListAdapter()
                adapter.setBeans(list)
                // Catches text that changed without a request being sent, for example while r
                // lacked focus. If the last request was "par" and r now holds "park", "park" is
                // requested. If r is now blank, the list is cleared and history is shown.
                val newInputText = mViewBind.r.text.toString().trim()
                if(inputText == newInputText){
                    LogUtils.d(TAG, StringDecoder.decode("", ""))
                }else if(newInputText.isEmpty()){
                    showSuggestions(true)
                    adapter.setBeans(ArrayList())
                }else{
                    LogUtils.d(TAG, StringDecoder.decode("", ""))
                    requestSuggestion(newInputText)
                }


            }

        }
    }

    override fun createObserver() {
        mViewModel.run {

        }
    }

    fun getTAG():String{
        return TAG
    }

    fun getSuggestSearch(): SuggestionSearch{
        return mSuggestSearch
    }

    private fun getHistoryAdapter(): BusLineSuggestDestinationHistoryAdapter{
        return  mHistoryAdapter
    }

    /**
     * Read once from the intent and cached; it defaults to false when the extra is absent.
     */
    private val setAddress:Boolean by lazy {
        intent.getBooleanExtra(StringDecoder.decode("", ""),false)
    }
    fun isSetAddress():Boolean{
        return setAddress
    }


    /**
     * A missing extra becomes "", so restoreSearchText prefills nothing.
     */
    private val searchContent:String by lazy {
        intent.getStringExtra(StringDecoder.decode("", ""))?:""
    }

    fun getSearchListAdapter(): BusLineSuggestDestinationListAdapter {
        return mListAdapter
    }




    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)


        //默认展示历史记录
        showSuggestions(true)
        // Registered before restoreSearchText, because prefilled text triggers a request right
        // away and its reply must reach resultListener.
        mSuggestSearch.setOnGetSuggestionResultListener(resultListener)

        restoreSearchText()

        initClickListeners()
        initRecyclerViews()
        initTouchListeners()
        initScrollListeners()

        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )

    }

    private fun restoreSearchText() {
        // Order matters. Focus comes first so the watcher's focus check passes. initSearch runs
        // before setText so the watcher sees the prefilled text and requests suggestions for it.
        // setSelection then moves the cursor to the end.
        mViewBind.r.requestFocus()
        initSearch()
        if(searchContent.isNotEmpty()){
            mViewBind.r.setText(searchContent)
            mViewBind.r.setSelection(searchContent.length)
        }
    }

    private fun initClickListeners() {
        setOnclickNoRepeat(mViewBind.s) {
            if (it == mViewBind.s) {
                // Closes the screen and then records the analytics event. The back key reaches
                // this same path through onKeyDown.
                finish()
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

    private fun initRecyclerViews() {
        //搜索历史记录
        mViewBind.u.apply {
            layoutManager = LinearLayoutManager(this@BusLineSearchDestinationActivity)
            adapter = getHistoryAdapter()
        }
        getHistoryAdapter().setClickListener(object : BusLineSuggestDestinationHistoryAdapter.OnHistoryItemClickListener {
            override fun onItemSelected(
                pos: Int,
                info: SuggestionResult.SuggestionInfo?,
                holder: BusLineSuggestDestinationHistoryAdapter.SuggestSearchDestinationDetailHolder
            ) {
                // Unlike a suggestion click, this neither changes the text in r nor adds to the
                // history.
                BusLineDestinationDetailActivity.launch(mViewBind.u.context,info,isSetAddress())
            }
        })

        //搜索地址录
        mViewBind.v.apply {
            getSearchListAdapter().setListener(object : BusLineSuggestDestinationListAdapter.OnDestinationClickListener{
                override fun onItemClick(
                    pos: Int,
                    bean: SearchDestinationCityBean,
                    holder: BusLineSuggestDestinationListAdapter.SuggestSearchDestinationHolder
                ) {
                    // Focus is cleared before setText. The watcher then only logs for the chosen
                    // key and does not start another suggestion request.
                    mViewBind.r.clearFocus()
                    mViewBind.r.setText(bean.info.key)
                    hideKeyboard()
                    // Saves the chosen suggestion, so showSuggestions(true) will list it later.
                    mViewModel.addStartSuggestion(bean.info)
                    BusLineDestinationDetailActivity.launch(this@BusLineSearchDestinationActivity,bean.info,isSetAddress())
                    AnalyticsUtil.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                    )
                }

            })
            layoutManager = LinearLayoutManager(this@BusLineSearchDestinationActivity)
            adapter = getSearchListAdapter()
        }
    }

    private fun hideKeyboard() {
        // Any exception from the service lookup, the cast or the hide call is printed and does not
        // propagate, leaving the keyboard as it was.
        try {
            val inputMethodManager =
                getSystemService(StringDecoder.decode("", "")) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(mViewBind.r.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    fun initSearch() {
        try {
            mViewBind.r.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Not used
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s.toString().trim()
                }

                override fun afterTextChanged(s: Editable?) {
                    try {
                        val content = s.toString().trim()
                        // Text made only of spaces trims to empty and resets the screen to
                        // history, just as a cleared field does.
                        if (content.isNotEmpty()) {
                            // Programmatic text changes while r is unfocused only log. The stale
                            // check in resultListener can still pick them up.
                            if(mViewBind.r.isFocused) requestSuggestion(content)
                            else LogUtils.d(TAG, StringDecoder.decode("", ""))
                        }else{
                            showSuggestions(true)
                            val adapter = getSearchListAdapter()
                            adapter.setBeans(ArrayList())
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


    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base class teardown, so the search object lives exactly as long as the
        // activity.
        mSuggestSearch.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sends Back through the s click handler, so closing also records the same analytics.
            // Returning true stops the base class from handling the key again.
            mViewBind?.s?.performClick()
            true // 消耗掉这个事件
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private fun initTouchListeners() {
        try {
            // Touching p or v drops focus from r and hides the keyboard. Returning false lets the
            // views still handle the touch normally, so lists scroll and rows stay clickable.
            mViewBind.p.setOnTouchListener { v: View?, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_DOWN && mViewBind.r.isFocused) {
                    mViewBind.r.clearFocus()
                    hideKeyboard()
                }
                false
            }

            mViewBind.v.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN && mViewBind.r.isFocused) {
                    mViewBind.r.clearFocus()
                    hideKeyboard()
                }
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initScrollListeners() {
        try {
            mViewBind.v.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> LogUtils.d(
                            TAG,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )

                        RecyclerView.SCROLL_STATE_DRAGGING -> LogUtils.d(
                            TAG,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )

                        // Only a fling that settles hides the keyboard. Idle and dragging states
                        // just log.
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            LogUtils.d(
                                TAG,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            hideKeyboard()
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // A positive dy and a negative dy log the two scroll directions. A zero dy
                    // logs nothing.
                    if (dy > 0) {
                        LogUtils.d(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    } else if (dy < 0) {
                        LogUtils.d(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun requestSuggestion(keyword:String?) {
        /**
         * 发起检索请求
         */
        requestedKeyword = keyword.toString()
        mSuggestSearch.requestSuggestion( //检索城市
            SuggestionSearchOption().city(
                    MapHelper.instance.city.toString()).keyword(keyword.toString())
        )
    }

    fun showSuggestions(visible: Boolean) {
        if (visible) {
            mViewBind.o.visibility = View.VISIBLE
            // A null history from the view model is treated as empty.
            val list:List<SuggestionResult.SuggestionInfo> = mViewModel.loadStartSuggestions() ?: emptyList()
            if(list.isEmpty()){
                // With no history, q.o is shown and the history adapter is not given new items.
                mViewBind.q.o.visibility = View.VISIBLE
            }else{
                getHistoryAdapter().setItems(list.toMutableList())
                mViewBind.q.o.visibility = View.GONE
            }
        } else {
            // Only hides panel o. The history adapter keeps its items, so the next
            // showSuggestions(true) reloads it from the view model.
            mViewBind.o.visibility =  View.GONE
        }
    }

}
