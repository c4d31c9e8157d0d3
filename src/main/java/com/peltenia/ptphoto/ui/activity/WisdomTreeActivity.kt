/*
 * Hosts WisdomTreeFragment in a container below a status-bar spacer, and closes when the back
 * image is tapped.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.databinding.ActivityWisdomTreeBinding
import com.peltenia.ptphoto.ui.fragment.approval.WisdomTreeFragment
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel

class WisdomTreeActivity : BaseActivity1<RankingViewModel, ActivityWisdomTreeBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // The spacer uses the real status bar height but never less than the min_status_bar_height
        // dimension, so a reported height of 0 becomes that minimum.
        val statusBarHeight = BarUtils.getStatusBarHeight()
            .coerceAtLeast(
                resources.getDimensionPixelSize(R.dimen.min_status_bar_height)
            )
        mViewBind.statusBarHolder.layoutParams.height = statusBarHeight

        val fragment = WisdomTreeFragment().apply {
            arguments = Bundle().apply {
                // The fragment receives true under the key returned by
                // WisdomTreeFragment.getTag().
                putBoolean(WisdomTreeFragment.getTag(), true)
            }
        }
        // replace removes any fragment already in the container before adding this one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()

        mViewBind.imgBack.setOnClickListener {
            finish()
        }
    }
}
