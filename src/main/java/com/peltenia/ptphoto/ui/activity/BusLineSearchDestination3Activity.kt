/*
 * Runs a destination-search screen. Each non-empty trimmed keyword typed into s is sent to the
 * Baidu SuggestionSearch for the city that SelectCityHelper currently reports, and the results
 * that carry a city fill list x. An empty keyword or an empty result shows the history panel p
 * instead, which is filled from mViewModel.loadStartSuggestions(). Tapping a suggestion passes it
 * to mViewModel.addStartSuggestion and opens BusLineDestinationDetailActivity, while tapping a
 * history item opens that activity directly. requestedKeyword is shared between requestSuggestion
 * and the result listener. On start the screen also checks location permission, shows ads and
 * loads a banner into o.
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
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.data.model.bean.SearchDestinationCityBean
import com.peltenia.ptphoto.databinding.ActivityBusLineSearchDestinationGuideBinding
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationHistoryAdapter
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationListAdapter
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsGuideDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.utils.AdConfigManager
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel

import com.hjq.permissions.XXPermissions
import com.hjq.permissions.OnPermissionCallback

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * mViewBind gives the views used below and mViewModel supplies and stores suggestion history.
 */
class BusLineSearchDestination3Activity :
    BaseActivity1<BusLineSearchRecordViewModel, ActivityBusLineSearchDestinationGuideBinding>() {


    companion object {
        /**
         * Puts both arguments into extras and adds FLAG_ACTIVITY_NEW_TASK so that any Context, not
         * only an activity, can launch the screen. The activity is opened with startActivity, so
         * requestCode travels only as an extra.
         */
        fun start(context: Context, isSetAddress: Boolean = false, requestCode: Int = 0): Unit {
            val intent = Intent(context, BusLineSearchDestination3Activity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), isSetAddress)
            intent.putExtra(StringDecoder.decode("", ""), requestCode)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }


    private val locationViewModel: BusLineLocationViewModel by viewModels()

    /**
     * Created in initView and destroyed in onDestroy. Because it is nullable, both the listener
     * setup and requestSuggestion are skipped while it is unset.
     */
    var suggestSearch: SuggestionSearch? = null

    //最近一次请求的关键词
    private var requestedKeyword = ""

    val TAG: String = BusLineSearchDestination3Activity::class.java.simpleName
    private val listAdapter by lazy { BusLineSuggestDestinationListAdapter(applicationContext) }
    private val historyAdapter by lazy { BusLineSuggestDestinationHistoryAdapter(applicationContext) }
    /**
     * Read once from the launch intent on first access and false when the extra is absent.
     * isSetAddress passes it on to BusLineDestinationDetailActivity from both suggestion and
     * history clicks.
     */
    private val setAddressFlag by lazy {
        intent.getBooleanExtra(StringDecoder.decode("", ""), false)
    }
    internal fun isSetAddress() = setAddressFlag
    /**
     * Lazy, so checkPermission shows the same instance that PermissionCallback later dismisses on
     * either outcome.
     */
    private val permissionDialog: PermissionDescriptionDialog by lazy {
        PermissionDescriptionDialog(this, arrayListOf(1))
    }

    override fun createObserver() {
        mViewModel.run { }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {

        BarUtils.setStatusBarLightMode(this, true)

        BarUtils.transparentStatusBar(this)
        initStatusBar()

        // Only t is registered, so the when has one branch. onKeyDown routes the back key here
        // through performClick, so leaving by either path sets RESULT_OK, finishes the screen and
        // tracks the same event.
        setOnclickNoRepeat(mViewBind.t) { view ->
            when (view) {
                mViewBind.t -> {
                    setResult(RESULT_OK)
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
        // HistoryItemClickListener receives w so it can launch the detail screen from w's context.
        mViewBind.w.apply {
            layoutManager =
                LinearLayoutManager(this@BusLineSearchDestination3Activity)
            adapter = historyAdapter
            historyAdapter.setClickListener(HistoryItemClickListener(this, this@BusLineSearchDestination3Activity))
        }
        listAdapter.setListener(object :
            BusLineSuggestDestinationListAdapter.OnDestinationClickListener {
            override fun onItemClick(
                position: Int,
                bean: SearchDestinationCityBean,
                holder: BusLineSuggestDestinationListAdapter.SuggestSearchDestinationHolder
            ) {
                // Focus is cleared before setText, so afterTextChanged sees an unfocused s and
                // sends no new suggestion request for the chosen key.
                with(mViewBind.s) {
                    clearFocus()
                    setText(bean.info.key)
                    hideSoftInput()
                }
                val searchDetailBean = bean.info
                // The chosen info is stored through the view model before the detail screen opens,
                // using the same bean that is passed on.
                mViewModel.addStartSuggestion(searchDetailBean)
                BusLineDestinationDetailActivity.launch(
                    this@BusLineSearchDestination3Activity,
                    searchDetailBean,
                    isSetAddress()
                )
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            }
        })

        mViewBind.x.apply {
            layoutManager =
                LinearLayoutManager(this@BusLineSearchDestination3Activity)
            adapter = listAdapter
        }

        // The field starts empty, so history is shown first.
        updateHistoryVisibility(true)

        suggestSearch = SuggestionSearch.newInstance()
        suggestSearch?.setOnGetSuggestionResultListener(object : OnGetSuggestionResultListener {
            override fun onGetSuggestionResult(res: SuggestionResult?) {
                // Builds a fresh list on every reply, so the adapter always receives a new list,
                // even when the reply is empty.
                val result = ArrayList<SearchDestinationCityBean>()

                // This is the last keyword sent, which may be newer than the request this reply
                // answers. It is read once so that the beans and the check below use one value.
                val requestKeyword = requestedKeyword

                // A null reply or a null suggestion list leaves the result empty. Entries whose
                // city is empty are dropped, so three suggestions with one empty city give two
                // beans, each tagged with requestKeyword.
                res?.allSuggestions?.let { efficientInfos ->
                    efficientInfos
                        .filter { it.city.isNotEmpty() }
                        .forEach {
                            result.add(SearchDestinationCityBean(requestKeyword, it))
                        }
                }

                // History shows only when no suggestion survived the filter.
                updateHistoryVisibility(result.isEmpty())

                listAdapter?.setBeans(result)

                // 处理竞态
                val currentText = mViewBind.s.text.toString().trim()
                // Compares the last sent keyword with the trimmed field text. If they are equal,
                // nothing more happens. If the field is empty, the displayed results are replaced
                // by history and an empty list. Any other text was never requested, for example
                // text set while s was unfocused, so it is requested now: if "ab" was sent and the
                // field now holds "abc", a request for "abc" goes out.
                if (requestKeyword == currentText) {
                    LogUtils.d(TAG, StringDecoder.decode("", ""))
                } else if (currentText.isEmpty()) {
                    updateHistoryVisibility(true)
                    listAdapter?.setBeans(ArrayList())
                } else {
                    LogUtils.d(TAG, StringDecoder.decode("", ""))

                    requestSuggestion(currentText)
                }


            }
        })

        initSearch()

        // afterTextChanged sends requests only while s is focused, so the field starts focused.
        mViewBind.s.requestFocus()

        try {
            // A touch down on q or x takes focus away from s and hides the keyboard. Because
            // afterTextChanged checks focus, later text changes send no request until s is focused
            // again.
            mViewBind.q.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (mViewBind.s.isFocused) {
                        mViewBind.s.clearFocus()
                        hideSoftInput()
                    }
                }
                false // 返回false让事件继续传播，不影响正常的点击处理
            }
            mViewBind.x.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (mViewBind.s.isFocused) {
                        mViewBind.s.clearFocus()
                        hideSoftInput()
                    }
                }
                false // 返回false让事件继续传播，不影响正常的点击处理
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 添加滑动监听器，在滑动时收起键盘
        try {
            // Of all the scroll states and deltas, only SCROLL_STATE_SETTLING hides the keyboard;
            // the rest are only logged.
            mViewBind.x.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        //静止，没有滚动
                        androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE -> {
                            LogUtils.d(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        }
                        //正在被外部拖拽,一般为用户正在用手指滚动
                        androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING -> LogUtils.d(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        //自动滚动开始
                        androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_SETTLING -> {
                            LogUtils.d(TAG, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            hideSoftInput()
                        }
                    }
                }

                override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    //dx:水平滚动距离
                    //dy:垂直滚动距离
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

        // The permission check runs after all views and listeners are set up, so a dialog opening
        // here does not delay the search setup.
        checkPermission()

        AdHelper.showAd(this, 258, null)

        loadAd(mViewBind.o, 259)

        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
            )
        )
    }

    private fun initStatusBar() {
    }

    /**
     * If permission is held, this only logs. Otherwise it shows the tips dialog and tracks an
     * event. A callback value of 1 shows permissionDialog and requests
     * BusLineSearchLineActivity.locationPermissions() through XXPermissions. Any other value shows
     * a toast, tracks an event and shows ad 262.
     */
    private fun checkPermission() {
        if (hasLocationPermission()) {
            LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        } else {
            LocationPermissionTipsGuideDialog(this) {
                if (it == 1) {
                    permissionDialog.show()
                    XXPermissions.with(this)
                        .permission(BusLineSearchLineActivity.locationPermissions())
                        .request(PermissionCallback(this))
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                } else {
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                    AnalyticsUtil.trackEventWithParams(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                    AdHelper.showAd(this, 262, null)
                }
            }.show()
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        }
    }

    /**
     * Uses the window token of s. Any exception, such as the service lookup not casting to
     * InputMethodManager, is printed and not thrown.
     */
    private fun hideSoftInput() {
        try {
            (getSystemService(StringDecoder.decode("", "")) as InputMethodManager)
                .hideSoftInputFromWindow(mViewBind.s.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Keeps a strong reference to the activity until XXPermissions calls back. Both outcomes
     * dismiss permissionDialog and show ad 262, and only onGranted starts location. The all and
     * never flags are not read, so onGranted starts location whatever all is.
     */
    private class PermissionCallback(context: BusLineSearchDestination3Activity) :
        OnPermissionCallback {

        private val activity: BusLineSearchDestination3Activity = context

        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            activity.permissionDialog.dismiss()
            activity.initLocationSetting()
            AdHelper.showAd(activity, 262, null)
        }

        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
            activity.permissionDialog.dismiss()
            AdHelper.showAd(activity, 262, null)
        }
    }


    /**
     * Passes two permission strings to XXPermissions.isGranted, which is true only when every
     * listed permission is granted.
     */
    private fun hasLocationPermission(): Boolean {
        return XXPermissions.isGranted(
            applicationContext,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
        )
    }

    /**
     * Only the error path acts: it hides the container so an empty banner slot takes no space.
     */
    private class AdLoadCallback(private val adContainerView: ViewGroup?) :
        AdHelper.AdLoadListener {
        override fun onLoaded() {
        }

        override fun onError(error: String?) {
            LogUtils.i(StringDecoder.decode("", ""), error)
            adContainerView?.visibility = View.GONE
        }
    }

    private class AdEventCallback(private val adContainerView: ViewGroup?) :
        AdHelper.AdEventListener {
        override fun onLoaded(bean: EcpmBean?, isSuccess: Boolean) {
            LogUtils.i(StringDecoder.decode("", ""), isSuccess)
            adContainerView?.visibility = View.GONE
        }

        override fun onClick() {
        }

        override fun onDismissed() {
        }

        override fun onEcpmReady(bean: EcpmBean?) {
        }

        /**
         * On error, hides the container in the same way as AdLoadCallback.
         */
        override fun onError(error: String?) {
            LogUtils.i(StringDecoder.decode("", ""), error)
            adContainerView?.visibility = View.GONE
        }

    }

    /**
     * The banner width is the screen width minus 20dp: 1080 px at density 3 gives 1080 - 60 = 1020
     * px. Without a config for the position nothing loads and the container keeps its current
     * visibility. With a config, the container is made visible before loading and the callbacks
     * may hide it again.
     */
    private fun loadAd(adContainerView: ViewGroup?, position: Int) {
        val config = AdConfigManager.getInstance().getAdConfigForLocation(position)
        val screenWidth = ScreenUtils.getScreenWidth()
        val bannerWidth = screenWidth - SizeUtils.dp2px(20f)

        if (config == null) {
            LogUtils.i(StringDecoder.decode("", ""))
            return
        }

        adContainerView?.visibility = View.VISIBLE
        AdHelper.loadBannerAd(
            this,
            adContainerView,
            config,
            bannerWidth,
            true,
            AdLoadCallback(adContainerView),
            AdEventCallback(adContainerView)
        )
    }

    /**
     * Called from PermissionCallback.onGranted. It starts continuous updates first, then asks for
     * a single fix.
     */
    fun initLocationSetting() {
        //启动定位
        locationViewModel.startLocationUpdates()

        // 尝试获取一次定位数据
        locationViewModel.requestLocation()
    }

    /** 关闭定位 */
    override fun onDestroy() {
        // Releases the SuggestionSearch created in initView and the location view model created
        // through viewModels().
        super.onDestroy()
        suggestSearch?.destroy()
        locationViewModel.destroy()
    }

    /**
     * Consumes back and replays t's click handler, so the result, the finish and the analytics
     * match a tap on t. Other keys go to the default handling.
     */
    override fun onKeyDown(keycode: Int, event: KeyEvent?): Boolean {
        if (keycode == KeyEvent.KEYCODE_BACK) {
            mViewBind?.t?.performClick()
            return true
        }
        return super.onKeyDown(keycode, event)
    }

    /**
     * A history item opens the detail screen without writing to the view model and without
     * changing the text of s. A null bean is passed on as it is.
     */
    private class HistoryItemClickListener(
        private val recyclerView: RecyclerView,
        private val activity: BusLineSearchDestination3Activity,
    ) : BusLineSuggestDestinationHistoryAdapter.OnHistoryItemClickListener {
        override fun onItemSelected(
            position: Int,
            bean: SuggestionResult.SuggestionInfo?,
            holder: BusLineSuggestDestinationHistoryAdapter.SuggestSearchDestinationDetailHolder,
        ) {
            BusLineDestinationDetailActivity.launch(
                recyclerView.context,
                bean,
                activity.isSetAddress()
            )
        }
    }

    /**
     * Called once from initView; a second call would attach another watcher, and each text change
     * would then send two requests.
     */
    fun initSearch() {
        try {
            mViewBind.s.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    charSequence.toString().trim()
                }

                // Non-empty trimmed text sends a request only while s is focused, so text set in
                // code after clearFocus is not sent. Empty text, including spaces alone that trim
                // to empty, shows history and clears the list at once, without a request.
                override fun afterTextChanged(editable: Editable?) {
                    try {
                        val keyword = editable.toString().trim()
                        if (keyword.isNotEmpty()) {
                            if (mViewBind.s.isFocused) {
                                requestSuggestion(keyword)
                            } else {
                                //编辑框编辑已经结束,不再请求在线搜索
                                LogUtils.d(TAG, StringDecoder.decode("", ""))
                            }
                        } else {
                            updateHistoryVisibility(true)
                            listAdapter?.setBeans(ArrayList())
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
     * true shows p and reloads history on every call. An empty list shows r.o instead of items,
     * while a null list goes to the else branch and is handed to setItems. false hides p only and
     * leaves x unchanged.
     */
    private fun updateHistoryVisibility(visible: Boolean) {
        if (visible) {
            mViewBind.p.visibility = View.VISIBLE
            //未选择(输入)地点，默认展示历史记录
            val list = mViewModel.loadStartSuggestions()
            if (list?.isEmpty() == true) {
                mViewBind.r.o.visibility = View.VISIBLE
            } else {
                historyAdapter.setItems(list)
                mViewBind.r.o.visibility = View.GONE
            }
        } else {
            mViewBind.p.visibility = View.GONE
        }
    }

    /**
     * Records the keyword before sending so the result listener can compare it with the current
     * text. The city is read from SelectCityHelper at call time and converted with toString.
     */
    private fun requestSuggestion(keyword: String) {
        requestedKeyword = keyword
        suggestSearch?.requestSuggestion(
            SuggestionSearchOption().city(SelectCityHelper.instance.getCurrentCityName().toString()).keyword(keyword)
        )
    }

}
