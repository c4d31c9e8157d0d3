/*
 * Hosts a TrackRecordFragment inside R.id.container under a light, transparent status bar. The
 * companion start opens it from any Context, and initView hands the fragment one boolean argument
 * before attaching it.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.databinding.ActivityTrackRecordBinding
import com.peltenia.ptphoto.ui.fragment.TrackRecordFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class BusLineTrackRecordActivity : BaseActivity1<BaseViewModel, ActivityTrackRecordBinding>(){

    override fun initView(savedInstanceState: Bundle?) {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true)
        com.blankj.utilcode.util.BarUtils.transparentStatusBar(this)

        val fragment = TrackRecordFragment()
        val bundle = Bundle()
        // Sets one boolean flag to false under a decoded key. The fragment reads this from its
        // arguments.
        bundle.putBoolean(StringDecoder.decode("", ""), false)
        fragment.arguments = bundle
        // replace swaps out any fragment already in R.id.container, so only this one stays there.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()

    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BusLineTrackRecordActivity::class.java)
            // NEW_TASK lets start be called with a non-Activity Context, such as the application
            // context, which Android otherwise rejects.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
