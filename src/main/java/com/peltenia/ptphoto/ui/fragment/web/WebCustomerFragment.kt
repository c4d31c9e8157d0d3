/*
 * Shows a support web page in the fragment through AgentWeb, taking the address from the hosting
 * WebActivity's intent or from the fragment arguments. initView reads the address and sourceType,
 * shows the address as the title and prepares an AgentWeb in the web container without loading it.
 * lazyLoadData then loads the page and gives system back and the back button the same rule: step
 * back in web history, otherwise leave the screen. Pause, resume and destroy are passed on to the
 * AgentWeb lifecycle once the page has been loaded.
 */
package com.peltenia.ptphoto.ui.fragment.web

import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import com.just.agentweb.AgentWeb
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.getAppViewModel
import com.peltenia.ptphoto.app.util.SoundPlayer
import com.peltenia.ptphoto.databinding.FragmentWebCustomerBinding
import com.peltenia.ptphoto.ui.activity.WebActivity
import com.peltenia.ptphoto.viewmodel.state.WebViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * 客服 fragment
 */

class WebCustomerFragment : BaseFragment1<WebViewModel, FragmentWebCustomerBinding>() {
    private var agentWeb: AgentWeb? = null
    private var preAgentWeb: AgentWeb.PreAgentWeb? = null
    private var url: String? = null

    /**
     * Set only from the fragment arguments; when it is 1, leaving through navigateUp also sets the
     * app-wide pageIndex to 4.
     */
    private var sourceType: Int = 0

    override fun initView(bundle: Bundle?) {
        if (activity != null) {
            if (activity is WebActivity) {
                // The view model and the local field take the same extra; a missing extra becomes
                // the text "null", because toString on a null String? returns it.
                mViewModel.url = activity?.intent?.getStringExtra(StringDecoder.decode("", "")).toString()
                url = activity?.intent?.getStringExtra(StringDecoder.decode("", "")).toString()
            } else {
                arguments?.apply {
                    mViewModel.url = get(StringDecoder.decode("", "")).toString()
                    url = get(StringDecoder.decode("", "")).toString()
                    // The argument must be present as an Int, since this cast accepts neither null
                    // nor another type.
                    sourceType = get(StringDecoder.decode("", "")) as Int
                }
            }
        }
        mViewBind.titleText.text = "$url"

        // Only attaches the web view to webContainer at full width and height (-1 is
        // MATCH_PARENT); nothing loads until go runs in lazyLoadData.
        preAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mViewBind.webContainer, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
    }

    override fun lazyLoadData() {
        agentWeb = preAgentWeb?.go(mViewModel.url)

        // The fragment is the lifecycle owner, so the callback goes away with it; while agentWeb
        // is null a back press is taken and nothing happens.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                agentWeb?.let {
                    if (it!!.webCreator.webView.canGoBack()) {
                        it.webCreator.webView.goBack() //返回上一页面
                    } else {
                        if (mActivity is WebActivity) {
                            mActivity?.finish()
                        } else {
                            nav().navigateUp()
                            if (sourceType == 1) {
                                getAppViewModel().pageIndex.value = 4
                            }
                        }
                    }
                }
            }
        })
        // Applies the same history-first rule as system back, then plays sound 4 even when
        // agentWeb is null.
        setOnclick(mViewBind.backButton) {
            agentWeb?.let {
                if (it!!.webCreator.webView.canGoBack()) {
                    it.webCreator.webView.goBack() //返回上一页面
                } else {
                    if (mActivity is WebActivity) {
                        mActivity?.finish()
                    } else {
                        nav().navigateUp()
                        if (sourceType == 1) {
                            getAppViewModel().pageIndex.value = 4
                        }
                    }
                }
            }
            SoundPlayer.playSound(4)
        }
    }

    override fun onDestroy() {
        // Releases the web view first, then clears the activity's support action bar before the
        // base teardown.
        agentWeb?.webLifeCycle?.onDestroy()
        mActivity.setSupportActionBar(null)
        super.onDestroy()
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
