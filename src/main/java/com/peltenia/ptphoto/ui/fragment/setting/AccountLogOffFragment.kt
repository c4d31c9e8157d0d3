/*
 * Handles the account log-off screen. Two controls navigate up. The submit control opens an
 * AccountLogOffDialog only when checkbox o is checked, and otherwise shows a short toast.
 */
package com.peltenia.ptphoto.ui.fragment.setting

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.SoundPlayer
import com.peltenia.ptphoto.databinding.FragmentAccountLogoutBinding
import com.peltenia.ptphoto.ui.widget.dialog.AccountLogOffDialog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

class AccountLogOffFragment : BaseFragment1<BaseViewModel, FragmentAccountLogoutBinding>() {
    /**
     * Holds the last dialog shown, so that a repeated tap dismisses it before a new one replaces
     * it.
     */
    private var dialog: AccountLogOffDialog? = null
    override fun initView(savedInstanceState: Bundle?) {

        arrayOf(mViewBind.p, mViewBind.C).setOnclick {
            nav().navigateUp()
            SoundPlayer.playSound(4)
        }

        arrayOf(mViewBind.A).setOnclick {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            if (mViewBind.o.isChecked) {
                // activity is null when the fragment is detached, and the cast to Context needs it
                // to be present.
                if (activity != null) {
                    if (dialog != null) {
                        dialog?.dismiss()
                    }
                    dialog = AccountLogOffDialog(activity as Context)
                    dialog?.show()
                }

            } else {
                Toast.makeText(context, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
            }
            // The sound plays whether or not the checkbox was checked.
            SoundPlayer.playSound(4)
        }

    }

}
