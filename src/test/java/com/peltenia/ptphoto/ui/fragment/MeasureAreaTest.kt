/*
 * Checks that the undo tap on two route-map pages' area tools leaves their point lists empty when
 * no point has been placed. Each page is added capped at CREATED, so it never makes its own view.
 * The test assigns it a freshly inflated binding and calls the click handler, built from that
 * binding and page, directly with the undo view.
 */
package com.peltenia.ptphoto.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.Utils
import com.peltenia.ptphoto.app.base.HostActivity
import com.peltenia.ptphoto.databinding.FragmentRouteNavigation10Binding
import com.peltenia.ptphoto.databinding.FragmentRouteNavigation8Binding
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The route map pages' area measuring, each page kept without its view and handed an inflated binding. */
@RunWith(RobolectricTestRunner::class)
class MeasureAreaTest {
    private val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    @Before
    fun init() {
        // Utils gets the application before each test, ahead of any page or handler code that uses
        // that library.
        Utils.init(RuntimeEnvironment.getApplication())
    }

    private fun <F : Fragment> created(page: F): F {
        // setMaxLifecycle(CREATED) stops the fragment before onCreateView, so its binding is the
        // one the test assigns afterwards.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).setMaxLifecycle(page, Lifecycle.State.CREATED).commitNow()
        return page
    }

    @Test
    fun areaUndoWithNoPointLeavesTheAreaEmpty() {
        val page = created(RouteNavigationHome8Fragment())
        page.mViewBind = FragmentRouteNavigation8Binding.inflate(host.layoutInflater)
        // The handler is invoked like a function with the tapped view; undo on an empty point list
        // must leave it empty rather than fail.
        ViewClickHandler(page.mViewBind, page)(page.mViewBind.areaRevokeImage)
        assertTrue(page.areaPoints.isEmpty())

        val page10 = created(RouteNavigationHome10Fragment())
        page10.mViewBind = FragmentRouteNavigation10Binding.inflate(host.layoutInflater)
        RouteNavigationHome10ClickListener(page10.mViewBind, page10)(page10.mViewBind.ivAreaRevoke)
        assertTrue(page10.pointList.isEmpty())
    }
}
