/*
 * Defines a minimal activity and fragment on the base screen classes, both bound to TabPopBinding
 * and ScreenViewModel, and checks what the base classes do for them.
 */
package com.peltenia.ptphoto.app.base

import android.os.Bundle
import com.peltenia.ptphoto.databinding.TabPopBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

class ScreenViewModel : BaseViewModel()

class HostActivity : BaseActivity1<ScreenViewModel, TabPopBinding>() {
    override fun initView(savedInstanceState: Bundle?) {}
}

class TabFragment : BaseFragment1<ScreenViewModel, TabPopBinding>() {
    var lazyLoads = 0
    override fun initView(savedInstanceState: Bundle?) {}
    override fun lazyLoadData() { lazyLoads++ }
}

@RunWith(RobolectricTestRunner::class)
class BaseScreenTest {
    @Test
    fun screensInflateTheirBindingAndLoadLazilyOnce() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller.get()
        // The binding's root must sit directly in the content frame, not wrapped in another
        // layout.
        assertSame(activity.mViewBind.root.parent, activity.findViewById(android.R.id.content))
        val fragment = TabFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fragment has already resumed once, so this second resume must not call lazyLoadData
        // again, and the count stays at 1.
        controller.pause().resume()
        assertEquals(1, fragment.lazyLoads)
        assertSame(activity, fragment.mActivity)
        // mViewModel is created from the first type argument, here ScreenViewModel.
        assertEquals(ScreenViewModel::class.java, fragment.mViewModel.javaClass)
    }
}
