/*
 * Shows a general web page in the fragment through AgentWeb, taking the address from the hosting
 * WebActivity's intent or from the fragment arguments. While reading the address, initView also
 * records an init mode in InitModeUtil from substrings of the url, then shows the url as the title
 * and prepares an AgentWeb without loading it. lazyLoadData loads the page. System back steps back
 * through web history before leaving the screen, but the on-screen back button leaves at once. The
 * AgentWeb lifecycle follows the fragment's pause, resume and destroy.
 */
package com.peltenia.ptphoto.ui.fragment.web

import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import com.just.agentweb.AgentWeb
import com.yy.common.safe.InitModeUtil
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.SoundPlayer
import com.peltenia.ptphoto.databinding.FragmentWebBinding
import com.peltenia.ptphoto.ui.activity.WebActivity
import com.peltenia.ptphoto.viewmodel.state.WebViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * 通用 web
 */

class WebFragment : BaseFragment1<WebViewModel, FragmentWebBinding>() {
    private var agentWeb: AgentWeb? = null
    private var preAgentWeb: AgentWeb.PreAgentWeb? = null
    private var url: String? = null

    override fun initView(bundle: Bundle?) {
        if (activity != null) {
            if (activity is WebActivity) {
                // When the extra is missing, both fields get the text "null", because toString on
                // a null String? returns it, and neither substring check below matches.
                mViewModel.url = activity?.intent?.getStringExtra(StringDecoder.decode("", "")).toString()
                url = activity?.intent?.getStringExtra(StringDecoder.decode("", "")).toString()
                // templit gates the init-mode recording on the activity path only; a missing extra
                // reads as false, so no mode is recorded.
                val templit = activity?.intent?.getBooleanExtra(StringDecoder.decode("", ""), false)
                if (templit == true) {
                    // record the init mode matching the opened page
                    if (url?.contains(StringDecoder.decode("", "")) == true) {
                        // The first check wins, so a url matching both substrings records 1001; a
                        // url matching neither leaves the mode as it was.
                        InitModeUtil.instance.setInitMode(1001)
                    } else if (url?.contains(StringDecoder.decode("", "")) == true) {
                        InitModeUtil.instance.setInitMode(1002)
                    }
                }
            } else {
                // The arguments path records 1003 or 1004 with no flag check; when there are no
                // arguments, the url stays null and no mode is recorded.
                arguments?.apply {
                    mViewModel.url = get(StringDecoder.decode("", "")).toString()
                    url = get(StringDecoder.decode("", "")).toString()
                    // record the init mode matching the opened page
                    if (url?.contains(StringDecoder.decode("", "")) == true) {
                        InitModeUtil.instance.setInitMode(1003)
                    } else if (url?.contains(StringDecoder.decode("", "")) == true) {
                        InitModeUtil.instance.setInitMode(1004)
                    }
                }
            }
        }
        mViewBind.titleText.text = "$url"

        preAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mViewBind.webContainer, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
    }

    override fun lazyLoadData() {
        // Loads the page prepared in initView; from here on the lifecycle calls below reach a live
        // web view.
        agentWeb = preAgentWeb?.go(mViewModel.url)

        // Consumes every back press while this fragment is alive: it goes back in web history if
        // it can, otherwise it finishes WebActivity or pops the navigation stack.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                agentWeb?.let {
                    if (it!!.webCreator.webView.canGoBack()) {
                        it.webCreator.webView.goBack() //返回上一页面
                    } else {
                        if (mActivity is WebActivity) {
                            mActivity?.finish()
                        }else{
                            nav().navigateUp()
                        }
                    }
                }
            }
        })
        // Unlike system back, this ignores web history and always leaves, then plays sound 4.
        setOnclick(mViewBind.backButton) {
            if (mActivity is WebActivity) {
                mActivity?.finish()
            }else{
                nav().navigateUp()
            }
            SoundPlayer.playSound(4)
        }
    }

    override fun onDestroy() {
        // Destroys the web view before clearing the support action bar and running the base
        // teardown.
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
