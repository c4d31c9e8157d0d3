/*
 * Shows place suggestions for a keyword passed in by the caller, and returns the one the user
 * picks as a result. The start helper launches this screen through an ActivityResultLauncher with
 * a keyword and a type. On creation, initView fills the header, attaches the list adapter and asks
 * the view model for suggestions. The observer in createObserver turns each result into adapter
 * rows. Tapping a row records it, puts a PoiInfo plus the original keyword and type into the
 * result intent, and finishes; the back and reselect buttons finish without a result.
 */
package com.peltenia.ptphoto.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.sug.SuggestionResult
import com.blankj.utilcode.util.BarUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.data.model.bean.SearchDestinationCityBean
import com.peltenia.ptphoto.databinding.ActivityBusLineDestinationSelectBinding
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationSelectAdapter
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchPoiViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class BusLineDestinationSelectActivity :
    BaseActivity1<BusLineSearchPoiViewModel, ActivityBusLineDestinationSelectBinding>() {
    /**
     * A second view model scoped to this activity, used only to store a chosen suggestion through
     * addStartSuggestion when the user taps a row.
     */
    private val recordViewModel: BusLineSearchRecordViewModel by viewModels()

    /**
     * Read lazily from the launching intent; if the extra is missing, toString on the null value
     * yields the text "null", which then becomes the title and the search query.
     */
    val keyword: String by lazy { intent.getStringExtra(StringDecoder.decode("", "")).toString() }
    /**
     * Defaults to 0 when the extra is absent; the analytics calls only test type == 0, while the
     * subtitle distinguishes 0, 1 and any other value.
     */
    val type: Int by lazy { intent.getIntExtra(StringDecoder.decode("", ""), 0) }

    private val suggestListAdapter: BusLineSuggestDestinationSelectAdapter by lazy {
        BusLineSuggestDestinationSelectAdapter(
            this.applicationContext
        )
    }

    companion object {
        val TAG: String = StringDecoder.decode("", "")
        val EXTRA_SEARCH_KEY: String =
            StringDecoder.decode("", "")
        val EXTRA_SEARCH_TYPE: String =
            StringDecoder.decode("", "")

        /**
         * The caller must register the launcher beforehand, so that the PoiInfo, keyword and type
         * set in onItemClick reach its result callback.
         */
        fun start(
            activity: Activity,
            launcher: ActivityResultLauncher<Intent>,
            keyword: String,
            type: Int
        ) {
            val intent = Intent(activity, BusLineDestinationSelectActivity::class.java)
            intent.putExtra(
                StringDecoder.decode("", ""),
                keyword
            )
            intent.putExtra(
                StringDecoder.decode("", ""),
                type
            )
            launcher.launch(intent)
        }
    }

    /**
     * Both buttons finish without calling setResult, so the caller receives
     * Activity.RESULT_CANCELED and no data; they differ only in the analytics event they send.
     */
    private fun initListener() {
        mViewBind.run {
            setOnclickNoRepeat(backButton, reselectButton) {
                if (it == backButton) {
                    finish()
                        AnalyticsUtil.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to if (type == 0) StringDecoder.decode("", "")
                                else StringDecoder.decode("", "")
                            )
                        )
                } else if (it == reselectButton) {
                    finish()
                        AnalyticsUtil.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to if (type == 0) StringDecoder.decode("", "")
                                else StringDecoder.decode("", "")
                            )
                        )
                }
            }
        }
    }

    /**
     * With true, the list is shown, and the empty view appears only when the adapter holds no
     * rows. With false, only the empty view is hidden. This file calls it only with true, right
     * after setBeans.
     */
    private fun updateEmptyView(bhasData: Boolean) {
        if (bhasData) {
            mViewBind.recyclerView.visibility = View.VISIBLE
            if (suggestListAdapter.getBeans().isEmpty()) {
                mViewBind.emptyView.visibility = View.VISIBLE
            } else {
                mViewBind.emptyView.visibility = View.GONE
            }
        } else {
            mViewBind.emptyView.visibility = View.GONE
        }
    }


    private fun searchKeyword(keyword: String) {
        mViewModel.requestSuggestion(keyword)
    }

    /**
     * Each emission replaces the whole list. Suggestions with an empty city are dropped, and each
     * remaining one is paired with the launch keyword; for example, 5 suggestions with 2 empty
     * cities give 3 rows. A null result gives an empty list, so the empty view shows.
     */
    override fun createObserver() {
         mViewModel.suggestionResultLiveData.observe(this) { suggestionResult ->

            val suggestionBeanList = ArrayList<SearchDestinationCityBean>()

            suggestionResult?.allSuggestions?.filter {
                it.city.isNotEmpty()
            }?.forEach { item ->

                suggestionBeanList.add(
                    SearchDestinationCityBean(
                        keyword,
                        item
                    )
                )
            }

            suggestListAdapter.setBeans(suggestionBeanList)

            updateEmptyView(true)
        }

    }

    /**
     * The adapter and its click listener are attached before searchKeyword runs, so the first
     * suggestion result already has a list to fill.
     */
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        mViewBind.apply {
            titleText.text = keyword
            // Subtitle text is chosen by type, with a shared fallback for any value other than 0
            // or 1.
            subtitleText.text = when (type) {
                0 -> StringDecoder.decode("", "")
                1 -> StringDecoder.decode("", "")
                else -> StringDecoder.decode("", "")
            }
        }


        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.adapter = suggestListAdapter
        suggestListAdapter.setListener(object :
            BusLineSuggestDestinationSelectAdapter.OnSelectClickListener {
            // A null item is not recorded, yet it still produces a PoiInfo with null name and
            // location, which is returned with RESULT_OK. The keyword and type are passed back as
            // well, so the caller can tell which search this answer belongs to.
            override fun onItemClick(
                position: Int,
                item: SuggestionResult.SuggestionInfo?,
                holder: BusLineSuggestDestinationSelectAdapter.MyHolder
            ) {
                val resultIntent = Intent()
                item?.let {
                    recordViewModel.addStartSuggestion(it)
                }
                val poiInfo = PoiInfo().apply {
                    name = item?.key
                    location = item?.pt
                }
                resultIntent.putExtra(
                    StringDecoder.decode("", ""),
                    poiInfo
                )
                resultIntent.putExtra(StringDecoder.decode("", ""), keyword)
                resultIntent.putExtra(StringDecoder.decode("", ""), type)
                // The result is set before finish so that it is delivered to the launcher's
                // callback when the activity closes.
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to if (type == 0) StringDecoder.decode("", "")
                        else StringDecoder.decode("", "")
                    )
                )
            }

        })
        initListener()
        // The search runs once per initView call, always with the keyword from the intent and
        // never with user-typed text.
        searchKeyword(keyword)

        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                StringDecoder.decode("", "") to if (type == 0) StringDecoder.decode("", "")
                else StringDecoder.decode("", "")
            )
        )
    }

    /**
     * The back key goes through backButton.performClick, so it finishes the screen and logs the
     * same analytics event as the on-screen back button before the default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 判断 是不是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mViewBind.backButton.performClick()
        }
        return super.onKeyDown(keyCode, event)
    }


}
