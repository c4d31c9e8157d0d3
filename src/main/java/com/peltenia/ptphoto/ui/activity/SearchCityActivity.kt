/*
 * Lets the user type a city name, lists the matching cities as they type, and saves the tapped
 * city before closing. initView sets up the back button, the search box with its adapter, the
 * touch handlers and a scroll listener. initSearch must run before any typing, because
 * afterTextChanged uses the adapter it creates. Each edit queries
 * SelectCityHelper.instance.findCitiesByName and replaces the adapter's list, or clears it when
 * the query is blank or finds nothing. A touch on the top layout or the list, or a fling of the
 * list, hides the keyboard, and a chosen city sets two flags on the app view model.
 */
package com.peltenia.ptphoto.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.getAppViewModel
import com.peltenia.ptphoto.data.model.bean.LocalCityBean
import com.peltenia.ptphoto.databinding.ActivitySearchCityBinding
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.adapter.SearchCityAdapter
import com.peltenia.ptphoto.ui.holder.SelectCityHolder
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class SearchCityActivity : BaseActivity1<BaseViewModel, ActivitySearchCityBinding>() {

    /**
     * Created in initSearch and null before that, so every use goes through a safe call.
     */
    private var adapter: SearchCityAdapter? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {

        // Dark status-bar icons on a transparent bar, so the screen's own top layout shows beneath
        // the bar.
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        initBackClick()
        initSearch()
        // The touch handlers below hide the keyboard only while the search box has focus, so
        // giving it focus here lets the first touch dismiss the keyboard.
        mViewBind.searchEdit.requestFocus()

        interceptTouch()

        try {
            // Each scroll state and direction is only logged, except SETTLING, which follows a
            // fling and also hides the keyboard.
            mViewBind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE -> {
                            LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        }
                        androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING -> {
                            LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        }
                        androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_SETTLING -> {
                            LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            hideKeyboard()
                        }
                    }
                }

                override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // dy is this step's vertical change: positive when the list scrolls toward
                    // later items, negative the other way, and zero logs nothing.
                    if (dy > 0) {
                        LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    } else if (dy < 0) {
                        LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun initBackClick() {
        // setOnclickNoRepeat drops rapid repeat taps, and the view check makes sure only backIcon
        // closes the screen.
        setOnclickNoRepeat(mViewBind.backIcon) {

            if (it == mViewBind.backIcon) {
                finish()
            }
        }
    }

    private fun interceptTouch() {

        try {
            // Returning false in every branch leaves each event to the view's normal handling, so
            // the only effect is on ACTION_DOWN.
            mViewBind.topLayout.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (mViewBind.searchEdit.isFocused) {
                            // 清除EditText焦点并隐藏键盘，事件继续传递
                            mViewBind.searchEdit.clearFocus()
                            hideKeyboard()
                        }
                        false
                    }

                    else -> false
                }
            }


            // A finger down on the list while the search box has focus clears that focus and hides
            // the keyboard, and scrolling still works because false is returned.
            mViewBind.recyclerView.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (mViewBind.searchEdit.isFocused) {
                            mViewBind.searchEdit.clearFocus()
                            hideKeyboard()
                        }
                        // 不拦截事件，让RecyclerView正常处理滚动
                        false
                    }

                    else -> false
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the soft keyboard tied to the search box's window, with 0 meaning no hide flags. Any
     * failure here, such as a failed cast of the looked-up service, is only printed.
     */
    private fun hideKeyboard() {
        try {
            // 隐藏键盘
            val imm = getSystemService(StringDecoder.decode("", "")) as InputMethodManager
            imm.hideSoftInputFromWindow(mViewBind.searchEdit.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the adapter and the text watcher. Calling it again would attach a second watcher,
     * because addTextChangedListener adds to the existing ones rather than replacing them.
     */
    fun initSearch() {

        try {

            adapter = SearchCityAdapter(this@SearchCityActivity)
            adapter?.setOnItemClickListener(object : SearchCityAdapter.SearchCityItemListener {
                override fun onItemClick(position: Int, bean: LocalCityBean, holder: SelectCityHolder) {
                    hideKeyboard()
                    // The keyboard is hidden before the save. Only the save callback sets
                    // cityEvent and cityEventBack to true and closes the screen, so a save that
                    // never calls back leaves the screen open.
                    SelectCityHelper.instance.saveCity(2, bean.cityName) {
                        getAppViewModel().cityEvent.value = true
                        getAppViewModel().cityEventBack.value = true
                        finish()
                    }
                }
            })

            mViewBind.recyclerView.adapter = adapter

            mViewBind.searchEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    var searchText = p0.toString().trim()
                }

                // Runs with the final text after each edit. For example, typing only a space trims
                // to an empty string, which clears the list instead of searching.
                override fun afterTextChanged(p0: Editable?) {
                    try {

                        var searchText = p0.toString().trim()
                        if (searchText.isNotEmpty()) {

                            val searchCities =
                                SelectCityHelper.instance.findCitiesByName(this@SearchCityActivity, searchText)
                            // Null and empty results are handled alike: the list is cleared, so
                            // matches from an earlier query do not linger.
                            if (searchCities != null && searchCities.size > 0) {
                                adapter?.setCities(searchCities)
                            } else {
                                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                adapter?.setCities(arrayListOf())
                            }
                        } else {
                            adapter?.setCities(arrayListOf())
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


    companion object SearchCityNavigator {

        @JvmField
        val TAG = StringDecoder.decode("", "")

        /**
         * Plain launch with no extras and no result expected, since the choice is reported through
         * the app view model instead.
         */
        fun start(context: Context) {
            val intent = Intent(context, SearchCityActivity::class.java)
            context.startActivity(intent)
        }

    }
}
