/*
 * Asks the user to confirm before a permission is requested, using a full-screen dialog that
 * cannot be cancelled by the back button or an outside tap. Confirm calls
 * PermissionApplyCallback.onConfirm and then dismisses, while cancel only dismisses. onCreate sets
 * the content, applies the window settings and wires the buttons, then calls smoothScreen to
 * offset the content from the top edge.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class PermissionApplyDialog(
    context: Context,
    private val mApplyInterface: PermissionApplyCallback
) : BaseDialog(context, R.style.BaseDialog)  {

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        window!!.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // With cancel turned off, the two buttons are the only way to close the dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
    }

    private fun initView() {
        val mBtSure: TextView = findViewById(R.id.bt_true)
        val mBtcancel: TextView = findViewById(R.id.bt_cancel)

        setOnclickNoRepeat(mBtSure) {
            mApplyInterface.onConfirm()
            dismiss()
        }
        setOnclickNoRepeat(mBtcancel) {
            dismiss()
        }
    }

    /**
     * Pads the content view from the top by a system dimension and lets the window lay out in the full screen.
     */
    private fun smoothScreen() {
        if (Build.VERSION.SDK_INT > 21) {
            // If getIdentifier finds no resource it returns 0, and getDimensionPixelSize then
            // throws Resources.NotFoundException.
            val p = findViewById<View>(android.R.id.content)
            (p as ViewGroup).setPadding(
                0,
                context.resources.getDimensionPixelSize(
                    context.resources.getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                ), 0, 0)
            // These flags let the window extend to the screen edges, and the top padding set above
            // keeps the content below that edge.
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permission_apply)
        initAttr()
        initView()
        smoothScreen()
    }

    interface PermissionApplyCallback{
        fun onConfirm()
    }
}
