/*
 * Shows a full-screen dialog that back presses and outside taps cannot cancel. It calls block with
 * 1 when binding.o is tapped or 2 when binding.p is tapped, then dismisses itself. The caller
 * tells the two choices apart only by that number.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.databinding.DialogLocationPermissionTipsGuideBinding
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class LocationPermissionTipsGuideDialog(context: Context, val block:(Int)->Unit) : BaseDialog(context,R.style.BaseDialog) {
    private lateinit var binding: DialogLocationPermissionTipsGuideBinding

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        // FLAG_FULLSCREEN hides the status bar while the dialog is up, and ADJUST_PAN pans the
        // window instead of resizing it if a keyboard appears.
        window!!.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window!!.attributes = window!!.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    private fun initView() {

        binding.o.clickNoRepeat {
            // The callback runs before dismissal, so any follow-up UI it starts comes up while
            // this dialog is still showing.
            this@LocationPermissionTipsGuideDialog.block(1)
            this@LocationPermissionTipsGuideDialog.dismiss()
        }
        binding.p.clickNoRepeat {
            this@LocationPermissionTipsGuideDialog.block(2)
            this@LocationPermissionTipsGuideDialog.dismiss()
        }
    }

    /**
     * Content is set from binding before initView attaches the listeners, so every later access to
     * binding finds it initialized.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLocationPermissionTipsGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initAttr()
    }
}
