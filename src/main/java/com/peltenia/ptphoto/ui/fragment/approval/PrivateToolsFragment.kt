/*
 * Shows a menu of tool entries. One repeat-guarded click handler covers six bound views and maps
 * each to a navigation action leading from the main fragment to a different screen: daily
 * language, font setting, prayer, wisdom tree, flip card or solar terms.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.os.Bundle
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.databinding.FragmentPrivateToolsBinding
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class PrivateToolsFragment: BaseFragment1<RankingViewModel, FragmentPrivateToolsBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // The same lambda is registered on all six views, and the when block picks the destination
        // by comparing the clicked view with each binding field.
        setOnclickNoRepeat(mViewBind.q,mViewBind.t,mViewBind.r,mViewBind.s,mViewBind.o,mViewBind.p) {
            when (it) {
                mViewBind.q->{
                    nav().navigateAction(R.id.action_mainFragment_to_dailyLanguageFragment)
                }
                mViewBind.t->{
                    nav().navigateAction(R.id.action_mainFragment_to_LkdzbFontSettingFragment)
                }

                mViewBind.r->{
                    // This route opens ParyFragment, the prayer screen in this package.
                    nav().navigateAction(R.id.action_mainFragment_to_ParyFragment)
                }
                mViewBind.s->{
                    nav().navigateAction(R.id.action_mainFragment_to_WisdomTreeFragment)
                }
                mViewBind.o->{
                    nav().navigateAction(R.id.action_mainFragment_to_FlipCardFragment)
                }

                mViewBind.p->{
                    nav().navigateAction(R.id.action_mainFragment_to_solarTermsFragment)
                }

            }
        }
    }

}
