/*
 * Extension helpers that wire up the main navigation. They configure a bottom navigation bar that
 * reports tab selections by item id, and a ViewPager2 whose pages are chosen from a TabConfig by
 * tab type and AppConfig flags. Keyboard hiding and long-press suppression are also here.
 * setupTabPager turns off swiping, so page changes have to come from code, for example a handler
 * passed to setupBottomNavigation. Both setup functions change their receiver in place and return
 * it so calls can be chained. Feature flags are read each time a page is created, so one tab type
 * can produce different fragments under different flags.
 */
package com.peltenia.ptphoto.app.ext

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.ThemeColors
import com.peltenia.ptphoto.data.model.bean.TabConfig
import com.peltenia.ptphoto.ui.fragment.BusLineSearchRouteFragment
import com.peltenia.ptphoto.ui.fragment.RouteNavigationHome10Fragment
import com.peltenia.ptphoto.ui.fragment.RouteNavigationHome2Fragment
import com.peltenia.ptphoto.ui.fragment.RouteNavigationHome3Fragment
import com.peltenia.ptphoto.ui.fragment.RouteNavigationHome4Fragment
import com.peltenia.ptphoto.ui.fragment.RouteNavigationHome5Fragment
import com.peltenia.ptphoto.ui.fragment.RouteNavigationHome6Fragment
import com.peltenia.ptphoto.ui.fragment.RouteNavigationHome7Fragment
import com.peltenia.ptphoto.ui.fragment.RouteNavigationHome8Fragment
import com.peltenia.ptphoto.ui.fragment.RouteNavigationHome9Fragment
import com.peltenia.ptphoto.ui.fragment.RouteNavigationHomeFragment
import com.peltenia.ptphoto.ui.fragment.SDEarthFragment
import com.peltenia.ptphoto.ui.fragment.SitemapNew1Fragment
import com.peltenia.ptphoto.ui.fragment.SitemapNew2Fragment
import com.peltenia.ptphoto.ui.fragment.SitemapNew3Fragment
import com.peltenia.ptphoto.ui.fragment.SitemapNew4Fragment
import com.peltenia.ptphoto.ui.fragment.SitemapNew5Fragment
import com.peltenia.ptphoto.ui.fragment.SitemapNew6Fragment
import com.peltenia.ptphoto.ui.fragment.SitemapNewFragment
import com.peltenia.ptphoto.ui.fragment.SubwayMapFragment
import com.peltenia.ptphoto.ui.fragment.approval.DailyLanguageFragment
import com.peltenia.ptphoto.ui.fragment.approval.HomeMusicFragment
import com.peltenia.ptphoto.ui.fragment.approval.HqwnlScheduleFragment
import com.peltenia.ptphoto.ui.fragment.approval.PrivateToolsFragment
import com.peltenia.ptphoto.ui.fragment.approval.SeeMusicAnswerFragment
import com.peltenia.ptphoto.ui.fragment.approval.SettingApprovalFragment
import com.peltenia.ptphoto.ui.fragment.me.GjcxMineFragment
import com.peltenia.ptphoto.ui.fragment.me.NavigationMineFragment
import com.peltenia.ptphoto.ui.fragment.ssgj.BusHomeFragment
import com.peltenia.ptphoto.ui.fragment.ssgj.RideCodeFragment
import com.peltenia.ptphoto.utils.AppConfig
import me.hgj.jetpackmvvm.base.appContext

/**
 * Does nothing when the receiver is null or no view has focus. Otherwise it looks up a system
 * service by the name StringDecoder.decode returns and casts it to InputMethodManager, so any
 * other service type would throw. It then hides the soft keyboard for the focused view's window.
 * HIDE_NOT_ALWAYS keeps a keyboard that was shown with SHOW_FORCED.
 */
fun Activity?.hideKeyboard() {
    this?.run {
        val focus = currentFocus
        if (focus != null) {
            (getSystemService(StringDecoder.decode("", ""))
                    as InputMethodManager).hideSoftInputFromWindow(focus.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}


/**
 * Receives the menu item id of the bottom navigation entry the user selected.
 */
typealias OnTabSelectedListener = (tabId: Int) -> Unit

/**
 * Each selection passes the item id to onTabSelectedListener and returns true, which lets the bar
 * mark that item as selected. When isTextTabIsCanClick is false, the theme-based icon and text
 * tints are skipped and the view keeps the colours it already had.
 */
fun BottomNavigationViewEx.setupBottomNavigation(onTabSelectedListener: OnTabSelectedListener,
                                 isTextTabIsCanClick: Boolean = true
): BottomNavigationViewEx {
    // BottomNavigationViewEx item options
    enableAnimation(true)
    enableShiftingMode(false)
    enableItemShiftingMode(true)
    if (isTextTabIsCanClick) {
        itemIconTintList = ThemeColors
                .createCheckedTint(ThemeColors.getThemeColor(appContext))
        setItemTextColor(ThemeColors.createCheckedTintForContext(appContext))
    }
    setTextSize(12.0f)
    // Returning true consumes long presses on the bar itself. Long presses on single item views
    // are handled by setChildLongClickListener.
    setOnLongClickListener {
        true
    }
    setOnNavigationItemSelectedListener { menuItem ->
        onTabSelectedListener(menuItem.itemId)
        true
    }
    return this
}

/**
 * The adapter is hosted by fragment, whose child fragment manager and lifecycle own the created
 * pages. The pager is returned for chaining.
 */
fun ViewPager2.setupTabPager(
        fragment: Fragment, tabConfig: TabConfig
): ViewPager2 {
    // With user input disabled, pages change only when code sets currentItem.
    isUserInputEnabled = false

    // Keeps 4 pages alive on each side of the current one when either flag is set, and 2
    // otherwise. This way, moving between nearby tabs does not recreate their fragments.
    offscreenPageLimit = if (AppConfig.isFeatureLowerJ() || AppConfig.isFeatureX()) {
        4
    } else {
        2
    }
    // The count is captured once. Later changes to tabConfig.tabConfig do not change getItemCount,
    // but createFragment still reads the live list, so each position the pager asks for must still
    // exist in it.
    val size = tabConfig.tabConfig.size
    adapter = object : FragmentStateAdapter(fragment) {
        // Every call builds a new fragment for the tab type at that position. FragmentStateAdapter
        // relies on this when it recreates a page.
        override fun createFragment(position: Int): Fragment {
            return when (tabConfig?.let {
                tabConfig.tabConfig.get(position)
            }?.tabType) {
                7 -> {
                    SettingApprovalFragment()
                }
                9 -> {
                    HomeMusicFragment()
                }
                11 -> {
                    DailyLanguageFragment()
                }
                13 -> {
                    SeeMusicAnswerFragment()
                }
                67 -> {
                    SDEarthFragment()
                }
                // Eight different tab types all open the same schedule page.
                25, 26, 27, 28, 29, 30, 33, 36 -> {
                    HqwnlScheduleFragment()
                }
                34, 37 -> {
                    PrivateToolsFragment()
                }
                35 -> {
                    // For example, type 35 with isFeatureLowerT set shows GjcxMineFragment, the
                    // same page as type 48. Without that flag it shows PrivateToolsFragment, like
                    // types 34 and 37.
                    if (AppConfig.isFeatureLowerT()) {
                        GjcxMineFragment()
                    } else {
                        PrivateToolsFragment()
                    }
                }
                46 -> {
                    BusHomeFragment()
                }
                47 -> {
                    // Branches are tried top to bottom and the first true flag wins. With both
                    // isFeatureLowerO and isFeatureLowerE set, type 47 yields SitemapNew3Fragment,
                    // because the LowerU/LowerO branch comes before the branch that tests LowerE.
                    when {
                        AppConfig.isFeatureLowerN() -> {
                            SitemapNew1Fragment()
                        }
                        AppConfig.isFeatureLowerR() -> {
                            SitemapNew2Fragment()
                        }
                        AppConfig.isFeatureLowerU() || AppConfig.isFeatureLowerO() -> {
                            SitemapNew3Fragment()
                        }
                        AppConfig.isFeatureV() || AppConfig.isFeatureLowerE() || AppConfig.isFeatureE() || AppConfig.isFeatureLowerM() || AppConfig.isFeatureZ() || AppConfig.isFeatureH0() -> {
                            SitemapNew4Fragment()
                        }
                        AppConfig.isFeatureLowerW() || AppConfig.isFeatureLowerS() -> {
                            SitemapNew5Fragment()
                        }
                        AppConfig.isFeatureU() -> {
                            SitemapNew6Fragment()
                        }
                        else -> {
                            SitemapNewFragment()
                        }
                    }
                }
                48 -> {
                    GjcxMineFragment()
                }
                50 -> {
                    RideCodeFragment()
                }
                51 -> {
                    SubwayMapFragment()
                }
                52 -> {
                    BusLineSearchRouteFragment()
                }
                53 -> {
                    // The same first-match rule applies here. With isFeatureLowerO and
                    // isFeatureLowerE both set, type 53 yields RouteNavigationHome4Fragment. With
                    // only isFeatureE and isFeatureLowerE set, it yields
                    // RouteNavigationHome6Fragment, since the LowerE check comes before the E-only
                    // branch.
                    when {
                        AppConfig.isFeatureG0() || AppConfig.isFeatureC0() -> {
                            RouteNavigationHome2Fragment()
                        }
                        AppConfig.isFeatureG() || AppConfig.isFeatureM() -> {
                            RouteNavigationHome3Fragment()
                        }
                        AppConfig.isFeatureLowerO() -> {
                            RouteNavigationHome4Fragment()
                        }
                        AppConfig.isFeatureF() -> {
                            RouteNavigationHome5Fragment()
                        }
                        AppConfig.isFeatureR() || AppConfig.isFeatureO() || AppConfig.isFeatureLowerE() -> {
                            RouteNavigationHome6Fragment()
                        }
                        AppConfig.isFeatureE() -> {
                            RouteNavigationHome7Fragment()
                        }
                        AppConfig.isFeatureH() || AppConfig.isFeatureLowerI() || AppConfig.isFeatureLowerF() || AppConfig.isFeatureN() || AppConfig.isFeatureZ() -> {
                            RouteNavigationHome8Fragment()
                        }
                        AppConfig.isFeatureLowerY() || AppConfig.isFeatureT() || AppConfig.isFeatureP() -> {
                            RouteNavigationHome9Fragment()
                        }
                        AppConfig.isFeatureE0() || AppConfig.isFeatureS() -> {
                            RouteNavigationHome10Fragment()
                        }
                        else -> {
                            RouteNavigationHomeFragment()
                        }
                    }
                }
                54 -> {
                    NavigationMineFragment()
                }
                else -> {
                    // Any tab type not listed above, including a null tabType, falls back to the
                    // plain SitemapNewFragment.
                    SitemapNewFragment()
                }
            }
        }

        override fun getItemCount(): Int {
            return size
        }
    }
    return this
}

/**
 * Consumes long presses on one view inside a single item. Child 0 of the bar must be a ViewGroup
 * holding the item views, childIndex must be a valid index in it, and childId must exist within
 * that item. If any of these fails, the cast or lookup fails at runtime.
 */
fun BottomNavigationViewEx.setChildLongClickListener(childIndex: Int, childId: Int) {
    (getChildAt(0) as ViewGroup).getChildAt(childIndex).findViewById<View>(childId).setOnLongClickListener {
        true
    }
}
