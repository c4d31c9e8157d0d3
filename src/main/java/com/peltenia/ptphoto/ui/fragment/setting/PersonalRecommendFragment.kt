/*
 * Manages the personalised-recommendation switch o. initView loads its state from KeyValueStore,
 * defaulting to true when nothing is stored. Each later change is saved and pushed to the
 * application's personalRecommendStatus.
 */
package com.peltenia.ptphoto.ui.fragment.setting

import android.os.Bundle
import android.widget.CompoundButton
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.ClickUtils
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.util.SoundPlayer
import com.peltenia.ptphoto.app.yoYoApplication
import com.peltenia.ptphoto.databinding.FragmentPersonalRecommendBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * 个性化推荐
 */
class PersonalRecommendFragment : BaseFragment1<BaseViewModel, FragmentPersonalRecommendBinding>() {

    /**
     * A change that ClickUtils.isFastClick(100) flags is undone. Flipping the switch back calls
     * this listener again with the opposite value.
     */
    private val onRecommend = CompoundButton.OnCheckedChangeListener { buttonView, isChecked: Boolean ->
        // 点击过快时还原开关状态
        if (ClickUtils.isFastClick(100)) {
            buttonView?.isChecked = !isChecked
            return@OnCheckedChangeListener
        }
        // The key comes from StringDecoder. buttonView.isChecked here equals isChecked.
        KeyValueStore.putBoolean(
            StringDecoder.decode("", ""),
            buttonView.isChecked
        )
        if (isChecked) {
            yoYoApplication().personalRecommendStatus().value = true
        } else {
            yoYoApplication().personalRecommendStatus().value = false
            mViewBind.o.isChecked = false
        }
        SoundPlayer.playSound(4)
    }

    override fun initView(savedInstanceState: Bundle?) {

        mViewBind.o.isChecked =
            KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), true)
        // The listener is attached after the stored value is applied, so loading does not write
        // the value back or play the sound.
        mViewBind.o.setOnCheckedChangeListener(onRecommend)

        arrayOf(mViewBind.p).setOnclick {
            nav().navigateUp()
            SoundPlayer.playSound(4)
        }

    }

}
