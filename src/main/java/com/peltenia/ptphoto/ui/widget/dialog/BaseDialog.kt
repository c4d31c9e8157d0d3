/*
 * Base dialog that makes its window full-screen with no title, no cancelling and layout past the
 * screen edges above API 21. show and dismiss also set the app-wide loading flag on and off, so
 * every subclass reports its visibility there.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.appViewModel

open class BaseDialog(context: Context, style: Int) : Dialog(context, style) {
    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = window
        // requestWindowFeature must run before content is added, which is why initAttr is called
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE) //去除标题
        window!!.setBackgroundDrawable(ColorDrawable(Color.parseColor(StringDecoder.decode("", "")))) //设置窗口背景
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setCancelable(false) //设置点击灰色区域不消失
        setCanceledOnTouchOutside(false)
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT

        window.attributes = attributes
        if (Build.VERSION.SDK_INT > 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }


    override fun dismiss() {
        super.dismiss()
        // Setting the value directly rather than posting it means dismiss must be called on the
        // main thread.
        appViewModel().loadingLiveData().value = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before a subclass sets its content view.
        initAttr()
        super.onCreate(savedInstanceState)
    }

    override fun show() {
        super.show()
        appViewModel().loadingLiveData().value = true
    }
}
