/*
 * Runs the app's main screen, a ViewPager2 whose pages and bottom navigation items are both built,
 * in the same order, from a TabConfig read from KeyValueStore. Swiping is disabled, so pages
 * change only through menu clicks, the pager callback or events posted to the shared appViewModel.
 * A menu click arrives as a tabType, which findTabPosition turns into a page index. The pager's
 * onPageSelected then syncs the menu, hides that tab's pop icon, sets the status bar and fires
 * activity reports and ad triggers. initView must run after the view exists, because
 * setupBottomTabs and every observer look views up through requireView.
 */
package com.peltenia.ptphoto.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.ext.setChildLongClickListener
import com.peltenia.ptphoto.app.ext.setupBottomNavigation
import com.peltenia.ptphoto.app.ext.setupTabPager
import com.peltenia.ptphoto.app.util.AppChannelHelper
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.commonfunction.desktopWidget.WidgetConfigScheduler
import com.peltenia.ptphoto.commonfunction.notification.NotificationNewUtils
import com.peltenia.ptphoto.commonfunction.notification.NotificationPermissionChecker
import com.peltenia.ptphoto.commonfunction.notification.NotificationTimeUtil
import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.data.model.bean.TabConfig
import com.peltenia.ptphoto.data.repository.request.reportActive
import com.peltenia.ptphoto.databinding.FragmentMainBinding
import com.peltenia.ptphoto.ui.widget.dialog.QuitConfirmDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionApplyDialog
import com.peltenia.ptphoto.utils.AdConfigManager
import com.peltenia.ptphoto.utils.AdHelper
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.Tab
import com.peltenia.ptphoto.viewmodel.request.RequestConfigViewModel
import com.peltenia.ptphoto.viewmodel.request.RequestUserInfoModel
import com.peltenia.ptphoto.viewmodel.state.MainViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import me.hgj.jetpackmvvm.ext.request
import org.json.JSONObject
import java.util.Calendar
import ui.units.dpToPx

class MainFragment : BaseFragment1<MainViewModel, FragmentMainBinding>() {
    /**
     * Assigned only by loadTabConfig when a stored config exists; while it is null, the switchTab
     * observer ignores every named tab value.
     */
    private var tabConfig: TabConfig? = null

    /**
     * Reset to false on every bottom menu selection and set to true only when tab type 5 is
     * selected, so it reflects the most recent menu choice.
     */
    var adLoading = false
    /**
     * Holds whether the previously selected page was position 3. onPageSelected reads it before
     * overwriting it, to detect leaving position 3 for pages 0, 1 or 2.
     */
    var mineTabSelected = false

    /**
     * Lifecycle hooks drive these timers with null-safe calls: stop in onPause, resume in
     * onResume, reset in onStop; a timer that is null is simply skipped.
     */
    private var adTimer: `in`.xiandan.countdowntimer.CountDownTimerSupport? = null
    private var hwTripTimer: `in`.xiandan.countdowntimer.CountDownTimerSupport? = null
    /**
     * Only reset, in onResume; it is never paused or resumed here.
     */
    private var popTimer: `in`.xiandan.countdowntimer.CountDownTimerSupport? = null

    /**
     * Limits the placement 49 report to once per fragment instance, even if loadTabConfig rebuilds
     * the tabs again.
     */
    private var firstLaunchAdPending = true

    /**
     * Counts page selections after the first one; every even count posts 6 to adTrigger. For
     * example, selections counted 1, 2, 3, 4 post at 2 and 4, and each post reports placement 113.
     */
    var pageChangeCount = 0

    /**
     * Only touched through null-safe calls, so the badgeVisible observer changes nothing while
     * this is null.
     */
    private var badgeText: TextView? = null

    /**
     * The pop icons are filled by addPopIconForTab for menu positions 0 to 3. They are readable
     * from outside but set only here, and onPageSelected hides them by tab type.
     */
    var homePopIcon: ImageView? = null
        private set
    var tabPopIcon1: ImageView? = null
        private set
    var tabPopIcon2: ImageView? = null
        private set
    var tabPopIcon3: ImageView? = null
        private set
    /**
     * Positions 4 and 5 are cached as well, but only privately.
     */
    private var tabPopIcon4: ImageView? = null
    private var tabPopIcon5: ImageView? = null

    /**
     * Cleared at the end of every switchTab event, whichever tab value arrived.
     */
    var tabSwitchPending = false
        private set

    /**
     * Tag used when logging ad load errors in reportAdPlacement.
     */
    private val logTag = StringDecoder.decode("", "")
    /** 是否跳过第一次标签切换的统计 */
    var tabAnalyticsEnabled = true

    /**
     * Both request models are created directly with the fragment. userInfoModel is asked for
     * account info each time a type 2 tab is selected.
     */
    val requestConfigViewModel = RequestConfigViewModel()
    val userInfoModel = RequestUserInfoModel()

    /**
     * Scans the tab list in order and returns the first index whose tabType matches, or 0 when
     * none match, so an unknown type falls back to the first page. With types [1, 26, 4], type 4
     * gives 2 and type 9 gives 0. Once tabAnalyticsEnabled is false, a successful lookup also
     * tracks the matched tab's name.
     */
    private fun findTabPosition(config: TabConfig, type: Int): Int {
        for (i in 0 until config.tabConfig.size) {
            if (type == config.tabConfig[i].tabType) {
                if (!tabAnalyticsEnabled) {
                    val props = JSONObject()
                    props.put(StringDecoder.decode("", ""), config.tabConfig[i].tabName)
                    cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), props)
                }
                return i
            }
        }
        return 0
    }

    /**
     * Builds the whole tab UI from one config. It resets stored counters, wires the pager and
     * menu, adds one item per tab, registers selection and page callbacks, attaches pop icons and
     * reports start-up ad placements. It needs the fragment view, so it must not run before
     * onCreateView.
     */
    private fun setupBottomTabs(config: TabConfig) {
        // Each rebuild zeroes the notification count and widget pin request count, and it writes
        // fixed values to two more stored keys.
        KeyValueStore.putInt(NotificationTimeUtil.COUNT_KEY, 0)
        KeyValueStore.putInt(WidgetConfigScheduler.pinRequestCountKey, 0)
        KeyValueStore.putInt(StringDecoder.decode("", ""), 1)
        KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)

        val bottomNav = requireView().findViewById<BottomNavigationViewEx>(com.peltenia.ptphoto.R.id.mainBottom)
        bottomNav.setBackgroundColor(resources.getColor(R.color.main_tab_bg_color))

        val viewPager = requireView().findViewById<ViewPager2>(com.peltenia.ptphoto.R.id.mainViewpager)
        // Pages come from the same config, so menu item i and page i describe the same tab.
        viewPager.setupTabPager(this, config)
        // Swiping is off, so each page change goes through setCurrentItem and the page callback
        // below.
        viewPager.isUserInputEnabled = false

        // The menu starts empty, and items are added in config order with the same order value, so
        // they keep insertion order and line up with the pages.
        bottomNav.inflateMenu(R.menu.menu_navigation_empt)
        // Clears two stored flags before the loop; types 31 to 35 below set a flag back to true
        // while their items are added.
        KeyValueStore.putBoolean(StringDecoder.decode("", ""), false)
        KeyValueStore.putBoolean(StringDecoder.decode("", ""), false)

        // Incremented before use, so index - 1 is the zero-based position of the item just added,
        // which the long-click setup needs.
        var index = 0
        for (tabConfigBean in config.tabConfig) {
            index++
            val tabType = tabConfigBean.tabType
            // Each item's id is its tabType, and the selection callback receives that id. Types 1,
            // 5, 6 and 10 to 19 get an icon only when AppConfig.useTabIcons() is true, and
            // otherwise show text only.
            when (tabType) {
                67 -> {
                    bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                        .setIcon(R.drawable.tab67_image_select)
                }
                1 -> {
                    if (AppConfig.useTabIcons()) {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                            .setIcon(R.drawable.common_tab_image_select)
                    } else {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                    }
                }
                2 -> {
                    bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                        .setIcon(R.drawable.tab2_image_select)
                }
                3 -> {
                    bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                        .setIcon(R.drawable.tab3_image_select)
                }
                4 -> {
                    bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                        .setIcon(R.drawable.tab4_image_select)
                }
                5 -> {
                    if (AppConfig.useTabIcons()) {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                            .setIcon(R.drawable.common_tab_image_select)
                    } else {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                    }
                }
                6 -> {
                    if (AppConfig.useTabIcons()) {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                            .setIcon(R.drawable.tab6_image_select)
                    } else {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                    }
                }
                7 -> {
                    bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                        .setIcon(R.drawable.common_tab_image_select)
                }
                8 -> {
                    bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                        .setIcon(R.drawable.common_tab_image_select)
                }
                9 -> {
                    bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                        .setIcon(R.drawable.common_tab_image_select)
                }
                10 -> {
                    if (AppConfig.useTabIcons()) {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                            .setIcon(R.drawable.common_tab_image_select)
                    } else {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                    }
                }
                11 -> {
                    if (AppConfig.useTabIcons()) {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                            .setIcon(R.drawable.common_tab_image_select)
                    } else {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                    }
                }
                12 -> {
                    if (AppConfig.useTabIcons()) {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                            .setIcon(R.drawable.common_tab_image_select)
                    } else {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                    }
                }
                13 -> {
                    if (AppConfig.useTabIcons()) {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                            .setIcon(R.drawable.common_tab_image_select)
                    } else {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                    }
                }
                14 -> {
                    if (AppConfig.useTabIcons()) {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                            .setIcon(R.drawable.common_tab_image_select)
                    } else {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                    }
                }
                15 -> {
                    if (AppConfig.useTabIcons()) {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                            .setIcon(R.drawable.common_tab_image_select)
                    } else {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                    }
                }
                16 -> {
                    if (AppConfig.useTabIcons()) {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                            .setIcon(R.drawable.common_tab_image_select)
                    } else {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                    }
                }
                17 -> {
                    if (AppConfig.useTabIcons()) {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                            .setIcon(R.drawable.common_tab_image_select)
                    } else {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                    }
                }
                18 -> {
                    if (AppConfig.useTabIcons()) {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                            .setIcon(R.drawable.common_tab_image_select)
                    } else {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                    }
                }
                19 -> {
                    if (AppConfig.useTabIcons()) {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                            .setIcon(R.drawable.common_tab_image_select)
                    } else {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                    }
                }
                20 -> {
                    bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                        .setIcon(R.drawable.common_tab_image_select)
                }
                else -> when (tabType) {
                    // Types 25 to 37 are handled in this nested when, because values outside 1 to
                    // 20 fall through to it.
                    25 -> {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                            .setIcon(R.drawable.tab25_image_select)
                    }
                    26 -> {
                        // Types 26 to 30 switch to an alternate icon set when either the
                        // alternate-icon channel or the alternate-icon flavor check is true.
                        if (AppConfig.isAltIconChannel() || AppConfig.isAltIconFlavor()) {
                            bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                                .setIcon(R.drawable.tab26_image_select_fyjb)
                        } else {
                            bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                                .setIcon(R.drawable.tab26_image_select)
                        }
                    }

                    27 -> {
                        if (AppConfig.isAltIconChannel() || AppConfig.isAltIconFlavor()) {
                            bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                                .setIcon(R.drawable.tab27_image_select_fyjb)
                        } else {
                            bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                                .setIcon(R.drawable.tab27_image_select)
                        }
                    }

                    28 -> {
                        if (AppConfig.isAltIconChannel() || AppConfig.isAltIconFlavor()) {
                            bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                                .setIcon(R.drawable.tab28_image_select_fyjb)
                        } else {
                            bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                                .setIcon(R.drawable.tab28_image_select)
                        }
                    }

                    29 -> {
                        if (AppConfig.isAltIconChannel() || AppConfig.isAltIconFlavor()) {
                            bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                                .setIcon(R.drawable.tab29_image_select_fyjb)
                        } else {
                            bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                                .setIcon(R.drawable.tab29_image_select)
                        }
                    }

                    30 -> {
                        if (AppConfig.isAltIconChannel() || AppConfig.isAltIconFlavor()) {
                            bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                                .setIcon(R.drawable.tab30_image_select_fyjb)
                        } else {
                            bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                                .setIcon(R.drawable.tab30_image_select)
                        }
                    }

                    31 -> {
                        // Types 31 to 35 also store true under a flag key while their menu items
                        // are added.
                        KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                            .setIcon(R.drawable.tab31_image_select)
                    }

                    32 -> {
                        KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                            .setIcon(R.drawable.tab32_image_select)
                    }

                    33 -> {
                        KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                            .setIcon(R.drawable.tab33_image_select)
                    }

                    34 -> {
                        KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                            .setIcon(R.drawable.tab34_image_select)
                    }

                    35 -> {
                        KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                            .setIcon(R.drawable.tab35_image_select)
                    }

                    36 -> {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                            .setIcon(R.drawable.tab36_image_select)
                    }

                    37 -> {
                        bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                            .setIcon(R.drawable.tab37_image_select)
                    }

                    else -> when (tabType) {
                        // Types 46 to 54 have dedicated icons, but type 49 has no branch of its
                        // own.
                        46 -> {
                            bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                                .setIcon(R.drawable.tab46_image_select)
                        }
                        47 -> {
                            bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                                .setIcon(R.drawable.tab47_image_select)
                        }
                        48 -> {
                            bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                                .setIcon(R.drawable.tab48_image_select)
                        }
                        50 -> {
                            bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                                .setIcon(R.drawable.tab50_image_select)
                        }
                        51 -> {
                            bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                                .setIcon(R.drawable.tab51_image_select)
                        }
                        52 -> {
                            bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                                .setIcon(R.drawable.tab52_image_select)
                        }
                        53 -> {
                            bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                                .setIcon(R.drawable.tab53_image_select)
                        }
                        54 -> {
                            bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                                .setIcon(R.drawable.tab54_image_select)
                        }
                        else -> {
                            // Any remaining type, 49 included, still gets a menu item and borrows
                            // the type 47 icon, so no configured tab is dropped from the menu.
                            bottomNav.menu.add(0, tabConfigBean.tabType, 0, tabConfigBean.tabName)
                                .setIcon(R.drawable.tab47_image_select)
                        }
                    }
                }
            }
            // Attaches the long-click handler to the item at its zero-based menu position, passing
            // the item's tabType.
            bottomNav.setChildLongClickListener(index - 1, tabConfigBean.tabType)
        }

        // Called with the tabType of the clicked item. It first clears adLoading and a stored
        // flag, then sets the status bar style per type and moves the pager without animation.
        // Types 1 to 4 and 14 to 20 leave the status bar to onPageSelected.
        bottomNav.setupBottomNavigation({ tabType ->
            adLoading = false
            KeyValueStore.putBoolean(StringDecoder.decode("", ""), false)
            when (tabType) {
                1 -> {
                    // Types 1, 2 and 5 also track a click event before the pager moves.
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                    viewPager.setCurrentItem(findTabPosition(config, tabType), false)
                }
                2 -> {
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                    viewPager.setCurrentItem(findTabPosition(config, tabType), false)
                }
                3 -> viewPager.setCurrentItem(findTabPosition(config, tabType), false)
                4 -> viewPager.setCurrentItem(findTabPosition(config, tabType), false)
                5 -> {
                    // Type 5 is the only selection that leaves adLoading true after this callback.
                    adLoading = true
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                    viewPager.setCurrentItem(findTabPosition(config, tabType), false)
                }
                6, 7, 8, 9, 10, 11, 12, 13 -> {
                    setStatusBarStyle(true)
                    viewPager.setCurrentItem(findTabPosition(config, tabType), false)
                }
                14, 15, 16, 17, 18, 19, 20 -> viewPager.setCurrentItem(findTabPosition(config, tabType), false)
                25 -> {
                    setStatusBarStyle(true)
                    viewPager.setCurrentItem(findTabPosition(config, tabType), false)
                }
                26 -> {
                    // Type 26 also posts 0 to homeTabEvent before switching, so observers of that
                    // event are notified of each visit.
                    appViewModel().homeTabEvent.setValue(0)
                    setStatusBarStyle(true)
                    viewPager.setCurrentItem(findTabPosition(config, tabType), false)
                }
                27, 28, 29, 30 -> {
                    setStatusBarStyle(true)
                    viewPager.setCurrentItem(findTabPosition(config, tabType), false)
                }
                31 -> {
                    // Type 31 sets the flag cleared at the top of this callback back to true.
                    KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
                    setStatusBarStyle(true)
                    viewPager.setCurrentItem(findTabPosition(config, tabType), false)
                }
                32 -> {
                    setStatusBarStyle(true)
                    viewPager.setCurrentItem(findTabPosition(config, tabType), false)
                }
                33 -> {
                    // Types 33 to 35 pass false, which turns status bar light mode off and leaves
                    // the navigation bar color unchanged.
                    setStatusBarStyle(false)
                    viewPager.setCurrentItem(findTabPosition(config, tabType), false)
                }
                34 -> {
                    setStatusBarStyle(false)
                    viewPager.setCurrentItem(findTabPosition(config, tabType), false)
                    // Types 34 and 35 post specialTabSelected only after the pager has moved.
                    appViewModel().specialTabSelected.setValue(true)
                }
                35 -> {
                    setStatusBarStyle(false)
                    viewPager.setCurrentItem(findTabPosition(config, tabType), false)
                    appViewModel().specialTabSelected.setValue(true)
                }
                else -> {
                    // Unlisted types, including 36, 37 and 46 and above, take the default style
                    // and still switch pages.
                    setStatusBarStyle(true)
                    viewPager.setCurrentItem(findTabPosition(config, tabType), false)
                }
            }
        }, false)


        // Icon and text sizes are set after all items exist, so they apply to every item.
        bottomNav.setIconSize(16f)
        bottomNav.setTextSize(14f)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Runs for every page change, whether from a menu click, a switchTab event or the
            // initial setCurrentItem, and keeps the menu, pop icons, reporting and status bar
            // consistent with the shown page.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Moves the menu highlight to match pages set in code, for example by switchTab,
                // where no menu click happened.
                bottomNav.setCurrentItem(position)
                // Leaving position 3 for position 0, 1 or 2 triggers a widget config refresh when
                // that target's stored switch key equals 1. For example, going from position 3 to
                // 1 with tab4ToTab2SwitchKey set to 1 posts widgetConfigRefresh, and its observer
                // then fetches and applies the widget config.
                var isSelected = mineTabSelected
                if (isSelected && position == 0) {
                    if (KeyValueStore.getIntOr(
                            WidgetConfigScheduler.tab4ToTab1SwitchKey,
                            0,
                        ) == 1
                    ) {
                        appViewModel().widgetConfigRefresh.setValue(true)
                    }
                }

                isSelected = mineTabSelected
                if (isSelected && position == 1) {
                    if (KeyValueStore.getIntOr(
                            WidgetConfigScheduler.tab4ToTab2SwitchKey,
                            0,
                        ) == 1
                    ) {
                        appViewModel().widgetConfigRefresh.setValue(true)
                    }
                }

                isSelected = mineTabSelected
                if (isSelected && position == 2) {
                    if (KeyValueStore.getIntOr(
                            WidgetConfigScheduler.tab4ToTab3SwitchKey,
                            0,
                        ) == 1
                    ) {
                        appViewModel().widgetConfigRefresh.setValue(true)
                    }
                }

                // Updated only after the three checks above, because they need the value from the
                // previous selection.
                mineTabSelected = (position == 3)

                // The first selection event only turns tabAnalyticsEnabled off. Later events
                // report activity unless ads are disabled, and they advance pageChangeCount, which
                // drives the every-second-change ad trigger.
                if (!tabAnalyticsEnabled) {
                    if (position != 3) {
                        tabSwitchPending
                    }
                    if (!AppConfig.isAdDisabled()) {
                        mViewModel.request({ reportActive(4) }, {})
                    }
                    pageChangeCount += 1
                    if (pageChangeCount % 2 == 0) {
                        appViewModel().adTrigger.setValue(6)
                    }
                } else {
                    tabAnalyticsEnabled = false
                }

                // Per-tab UI is chosen by the tabType at the selected position. Types 1 to 4 show
                // the bottom background and hide the pop icon cached for positions 0 to 3, type 17
                // only sets the status bar, and all other types show the background with the
                // default style.
                when (config.tabConfig[position].tabType) {
                    1 -> {
                        requireView().findViewById<View>(com.peltenia.ptphoto.R.id.viewBottomBg).setVisibility(View.VISIBLE)
                        homePopIcon?.setVisibility(View.GONE)
                        // Type 1 also posts videoTabSelected, type 2 refreshes user account info,
                        // and type 4 posts mineTabShown.
                        appViewModel().videoTabSelected.setValue(true)
                        setStatusBarStyle(true)
                    }
                    2 -> {
                        requireView().findViewById<View>(com.peltenia.ptphoto.R.id.viewBottomBg).setVisibility(View.VISIBLE)
                        tabPopIcon1?.setVisibility(View.GONE)
                        userInfoModel.getUserAccountInfo()
                        setStatusBarStyle(true)
                    }
                    3 -> {
                        requireView().findViewById<View>(com.peltenia.ptphoto.R.id.viewBottomBg).setVisibility(View.VISIBLE)
                        tabPopIcon2?.setVisibility(View.GONE)
                    }
                    4 -> {
                        requireView().findViewById<View>(com.peltenia.ptphoto.R.id.viewBottomBg).setVisibility(View.VISIBLE)
                        tabPopIcon3?.setVisibility(View.GONE)
                        appViewModel().mineTabShown.setValue(true)
                    }
                    17 -> {
                        setStatusBarStyle(true)
                    }
                    else -> {
                        requireView().findViewById<View>(com.peltenia.ptphoto.R.id.viewBottomBg).setVisibility(View.VISIBLE)
                        setStatusBarStyle(true)
                    }
                }
            }
        })


        // Starts on the first page before the pop icons are attached.
        viewPager.setCurrentItem(0, false)
        // Adds a pop icon to every configured item; addPopIconForTab caches only positions 0 to 5.
        for (i in 0 until config.tabConfig.size) {
            addPopIconForTab(i)
        }

        // Placement 49 is reported when ads are enabled and this is not the first launch, and the
        // guard flag keeps it to one report per instance.
        if (!AppConfig.isAdDisabled() && !AnalyticsUtil.isFirstLaunch() && firstLaunchAdPending) {
            reportAdPlacement(49)
            firstLaunchAdPending = false
        }

        // Daily reset keyed on the day of the month. If the stored day is 14 and today is 15, the
        // stored counter is set to 0 and 15 is saved; on the same day nothing changes.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        if (KeyValueStore.getIntOr(StringDecoder.decode("", ""),
                0
            ) != today) {
            KeyValueStore.putInt(StringDecoder.decode("", ""),
                0
            )
            KeyValueStore.putInt(StringDecoder.decode("", ""), today)
        }

        // The trip icon can appear only for channel types 1, 4 and 17 when ads are not allowed.
        // Its first visibility comes from a stored flag that defaults to true, and tripIconVisible
        // events update it after that. Every other case hides it.
        val tripIcon = requireView().findViewById<ImageView>(com.peltenia.ptphoto.R.id.img_hw_trip)
        val channel = AppConfig.getChannelType()
        if (channel == 1 && !AppConfig.isAdAllowed() ||
            channel == 4 && !AppConfig.isAdAllowed() ||
            channel == 17 && !AppConfig.isAdAllowed()
        ) {
            if (KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), true)) {
                tripIcon.setVisibility(View.VISIBLE)
            } else {
                tripIcon.setVisibility(View.GONE)
            }

            appViewModel().tripIconVisible.observeInFragment(this) {
                if (it) {
                    tripIcon.setVisibility(View.VISIBLE)
                } else {
                    tripIcon.setVisibility(View.GONE)
                }
            }
        } else {
            tripIcon.setVisibility(View.GONE)
        }

        // XXPermissions.isGranted with several permissions is true only when all are granted, and
        // in that case placement 89 is reported.
        if (XXPermissions.isGranted(
                requireContext(),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        ) {
            reportAdPlacement(89)
        }

    }

    /**
     * Tracks an event and requests a single permission through XXPermissions, and
     * PermissionCallback handles the result.
     */
    private fun openSettingsPage() {
        AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
        XXPermissions.with(this)
            .permission(StringDecoder.decode("", ""))
            .request(PermissionCallback())
    }

    /**
     * On grant, refreshes notification config with the same two calls used when notifications are
     * enabled. A denial changes nothing.
     */
    private inner class PermissionCallback : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            NotificationNewUtils.getInstance().requestNoticeConfig(2)
            NotificationNewUtils.getInstance().fetchResidentConfig(1)
        }

        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        }
    }

    /**
     * Shows the permission prompt only when AppChannelHelper.hasAnyPermission returns false for
     * the two permissions. Confirming it leads to the permission request in openSettingsPage.
     */
    private fun showPermissionDialog() {
        if (!AppChannelHelper.hasAnyPermission(
                requireContext(),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )) {
            PermissionApplyDialog(requireContext(), object : PermissionApplyDialog.PermissionApplyCallback {
                override fun onConfirm() {
                    openSettingsPage()
                }
            }).show()
        }
    }

    /**
     * Always tracks an event with the placement's status description and a value chosen by whether
     * AdConfigManager has a config for the location. An ad is shown only when that config exists
     * and its adId is positive, using its adPlace, and only load errors are acted on (logged).
     */
    private fun reportAdPlacement(locationId: Int) {
        val adConfig = AdConfigManager.getInstance().getAdConfigForLocation(locationId)
        val props = JSONObject()
        props.put(StringDecoder.decode("", ""), AdHelper.getStatusDescription(locationId))
        if (adConfig != null) {
            props.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        } else {
            props.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        cn.thinkingdata.analytics.TDAnalytics.track(StringDecoder.decode("", ""), props)

        if (adConfig != null && adConfig.adId > 0) {
            AdHelper.showAd(activity, adConfig.adPlace, object : AdHelper.AdEventListener {
                override fun onLoaded(bean: EcpmBean, z: Boolean) {
                }

                override fun onEcpmReady(bean: EcpmBean) {
                }

                override fun onClick() {
                }

                override fun onDismissed() {
                }

                override fun onError(message: String) {
                    LogUtils.i(logTag, StringDecoder.decode("", "") + message)
                }
            })
        }
    }

    /**
     * 展示广告后弹出退出确认框，确认后结束当前 Activity。
     */
    private fun exit() {
        // The ad is requested with no listener and the quit dialog is shown straight away, without
        // waiting for the ad; only confirming the dialog finishes the activity.
        AdHelper.showAd(activity, 29, null)
        QuitConfirmDialog(requireActivity()) {
            activity?.finish()
        }.show()
    }

    /**
     * Inflates the pop layout into the menu item view at tabIndex, filling it (-1 is MATCH_PARENT)
     * and aligned with gravity 48, Gravity.TOP. The iv_pop view is cached for indices 0 to 5;
     * higher indices still get the overlay but no cached reference. The menu must already contain
     * an item at tabIndex.
     */
    fun addPopIconForTab(tabIndex: Int) {
        val menuContainer = requireView().findViewById<BottomNavigationViewEx>(com.peltenia.ptphoto.R.id.mainBottom).getBottomNavigationItemView(tabIndex)
        val popView = LayoutInflater.from(getContext()).inflate(R.layout.tab_pop, null, false)
        menuContainer.addView(popView, FrameLayout.LayoutParams(-1, -1, 48))

        when (tabIndex) {
            0 -> homePopIcon = popView.findViewById<ImageView?>(R.id.iv_pop)
            1 -> tabPopIcon1 = popView.findViewById<ImageView?>(R.id.iv_pop)
            2 -> tabPopIcon2 = popView.findViewById<ImageView?>(R.id.iv_pop)
            3 -> tabPopIcon3 = popView.findViewById<ImageView?>(R.id.iv_pop)
            4 -> tabPopIcon4 = popView.findViewById<ImageView?>(R.id.iv_pop)
            5 -> tabPopIcon5 = popView.findViewById<ImageView?>(R.id.iv_pop)
        }
    }

    /**
     * Does nothing when the fragment is detached. Both modes make the status bar transparent. true
     * turns light mode on, which gives dark status bar icons, and paints the navigation bar black;
     * false turns light mode off and leaves the navigation bar as it was.
     */
    fun setStatusBarStyle(isTransparent: Boolean) {
        val currentActivity = getActivity()
        if (currentActivity != null) {
            if (isTransparent) {
                BarUtils.transparentStatusBar(requireActivity())
                BarUtils.setStatusBarLightMode(currentActivity, true)
                BarUtils.setNavBarColor(currentActivity, Color.BLACK)
            } else {
                BarUtils.transparentStatusBar(requireActivity())
                BarUtils.setStatusBarLightMode(currentActivity, false)
            }
        }
    }

    /**
     * 通过此方法监听VM的数据变化
     */
    override fun createObserver() {
        // Maps each listed Tab value to its page through findTabPosition. Listed values are
        // ignored while tabConfig is null, and any other value jumps to page 0. Either way
        // tabSwitchPending is cleared afterwards.
        appViewModel().switchTab.observeInFragment(this, Observer { tabValue ->
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            val viewPager = requireView().findViewById<ViewPager2>(com.peltenia.ptphoto.R.id.mainViewpager)
            when (tabValue) {
                Tab.VIDEO -> tabConfig?.let {
                    viewPager.setCurrentItem(
                        findTabPosition(it, Tab.VIDEO),
                        false
                    )
                }
                Tab.HOME -> tabConfig?.let {
                    viewPager.setCurrentItem(
                        findTabPosition(it, Tab.HOME),
                        false
                    )
                }
                Tab.TASK -> tabConfig?.let {
                    viewPager.setCurrentItem(
                        findTabPosition(it, Tab.TASK),
                        false
                    )
                }
                Tab.MINE -> tabConfig?.let {
                    viewPager.setCurrentItem(
                        findTabPosition(it, Tab.MINE),
                        false
                    )
                }
                Tab.SHORTVIDEO -> tabConfig?.let {
                    viewPager.setCurrentItem(
                        findTabPosition(it, Tab.SHORTVIDEO),
                        false
                    )
                }
                Tab.LOTTERYPHONE -> tabConfig?.let {
                    viewPager.setCurrentItem(
                        findTabPosition(it, Tab.LOTTERYPHONE),
                        false
                    )
                }
                Tab.SHAKE_REDPACKET -> tabConfig?.let {
                    viewPager.setCurrentItem(
                        findTabPosition(it, Tab.SHAKE_REDPACKET),
                        false
                    )
                }
                Tab.WIFI -> tabConfig?.let { viewPager.setCurrentItem(findTabPosition(it, Tab.WIFI), false) }
                else -> viewPager.setCurrentItem(0, false)
            }
            tabSwitchPending = false
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        })

        // Showing the badge hides the pop icon for position 3; hiding the badge does not bring
        // that pop icon back.
        appViewModel().badgeVisible.observeInFragment(this, Observer<Boolean> {
            if (it == true) {
                badgeText?.setVisibility(View.VISIBLE)
                tabPopIcon3?.setVisibility(View.GONE)
            } else {
                badgeText?.setVisibility(View.GONE)
            }
        })

        // Subscribed to countUpdate, but the handler does nothing.
        appViewModel().countUpdate.observeInFragment(this, Observer {
        })

        // Hiding gives the pager full-size layout params with no margins so it covers the bar's
        // area. Showing restores a 64 dp bottom margin so the pages end above the navigation bar.
        appViewModel().hideBottomNav.observeInFragment(this) {
            val bottomNavLayout = requireView().findViewById<BottomNavigationViewEx>(com.peltenia.ptphoto.R.id.mainBottom)
            val bottomBg = requireView().findViewById<View>(com.peltenia.ptphoto.R.id.viewBottomBg)
            if (it) {
                bottomNavLayout.setVisibility(View.GONE)
                bottomBg.setVisibility(View.GONE)
                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
                layoutParams.setMargins(0, 0, 0, 0)
                requireView().findViewById<ViewPager2>(com.peltenia.ptphoto.R.id.mainViewpager)
                    .setLayoutParams(layoutParams)
            } else {
                bottomNavLayout.setVisibility(View.VISIBLE)
                bottomBg.setVisibility(View.VISIBLE)
                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
                layoutParams.setMargins(0, 0, 0, requireContext().dpToPx(64f))
                requireView().findViewById<ViewPager2>(com.peltenia.ptphoto.R.id.mainViewpager)
                    .setLayoutParams(layoutParams)
            }
        }

        // The dialog appears only when notifications are off and a stored flag equals 1. Otherwise
        // the notification config is refreshed, even if notifications are off and the flag is not
        // 1.
        appViewModel().notificationCheck.observeInFragment(this) {
            if (!NotificationPermissionChecker.areNotificationsEnabled(context) && KeyValueStore.getIntOr(
                    StringDecoder.decode("", ""),
                    0
                ) == 1) {
                showPermissionDialog()
            } else {
                NotificationNewUtils.getInstance().requestNoticeConfig(2)
                NotificationNewUtils.getInstance().fetchResidentConfig(1)
            }
        }

        // Reacts only to the value 6, which onPageSelected posts on every second counted page
        // change.
        appViewModel().adTrigger.observeInFragment(this) { count ->
            if (count != null && count == 6) {
                reportAdPlacement(113)
            }
        }

        // Passes any placement id posted by other screens straight to reportAdPlacement.
        appViewModel().showAdPlacement.observeInFragment(this) { placeId ->
            reportAdPlacement(placeId)
        }

        // Each refresh event re-fetches and applies the widget config with arguments -1 and true.
        appViewModel().widgetConfigRefresh.observeInFragment(this) {
            WidgetConfigScheduler.getInstance().fetchAndApplyConfig(-1, true)
        }

        // Tracks a separate event for current pages 0 to 3, and no event for any later page, then
        // shows the exit ad and confirmation.
        appViewModel().exitRequest.observeInFragment(this) {
            val currentPage = requireView().findViewById<ViewPager2>(com.peltenia.ptphoto.R.id.mainViewpager)
                .getCurrentItem()
            when (currentPage) {
                0 -> AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                1 -> AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                2 -> AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
                3 -> AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
            }
            exit()
        }
    }

    /**
     * Starts with light mode off; page selection later sets each tab's own style.
     */
    override fun initView(bundle: Bundle?) {
        setStatusBarStyle(false)
        loadTabConfig()
    }

    /**
     * 从本地存储读取标签配置并初始化底部导航，再按通知权限刷新通知配置。
     */
    fun loadTabConfig() {
        // When no config is stored, tabConfig stays null, no tabs are built and the pager is left
        // unset, but the notification config is still requested below.
        KeyValueStore.getObjectByClass(StringDecoder.decode("", ""), TabConfig::class.java)?.let {
            tabConfig = it
            setupBottomTabs(it)
        }
        // Enabled notifications request config 2 and the resident config; disabled ones request
        // config 1 only.
        if (NotificationPermissionChecker.areNotificationsEnabled(context)) {
            NotificationNewUtils.getInstance().requestNoticeConfig(2)
            NotificationNewUtils.getInstance().fetchResidentConfig(1)
        } else {
            NotificationNewUtils.getInstance().requestNoticeConfig(1)
        }
    }

    // ── Lifecycle ──────────────────────────────────────────────────────────────

    override fun onPause() {
        super.onPause()
        // Timers are stopped while paused so they do not run in the background, and are resumed in
        // onResume.
        adTimer?.stop()
        hwTripTimer?.stop()
    }

    override fun onResume() {
        super.onResume()
        adTimer?.resume()
        hwTripTimer?.resume()
        // popTimer is reset rather than resumed, so each return to the screen starts its countdown
        // over.
        popTimer?.reset()
    }

    override fun onStop() {
        super.onStop()
        // Resetting on stop means a later onResume resumes a fresh countdown instead of the paused
        // one.
        adTimer?.reset()
        hwTripTimer?.reset()
    }
}
