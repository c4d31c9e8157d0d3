/*
 * Builds a full-screen dialog, with no cancel, that offers a choice between going back to the task
 * and leaving the app. Close only dismisses. Continue calls the BackCallback and then dismisses.
 * Exit clears the key-value store and cached values, then exits the app. onCreate sets the content
 * view first, because initView and smoothScreen look up views that exist only after that. On API
 * levels above 21, smoothScreen pushes the content down by a dimension resource resolved by name.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.hjq.shape.view.ShapeTextView
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.util.SoundPlayer
import com.peltenia.ptphoto.app.util.ValueCache

class UserLoginOutDialog(context: Context, private val onBack: BackCallback) :
    BaseDialog(context, R.style.BaseDialog) {

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = window!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The back key and outside touches cannot close it; only the three buttons end the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
    }

    private fun initView() {
        val closeBtn: ImageView = this.findViewById(R.id.img_close)
        val continueBtn: ShapeTextView = this.findViewById(R.id.tv_continue_answer)
        val exitBtn: TextView = this.findViewById(R.id.tv_exit_app)
        // Assigning flags replaces the paint's existing flags, leaving only the underline flag
        // set.
        exitBtn.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        closeBtn.setOnClickListener {
            SoundPlayer.playSound(4)
            dismiss()
        }
        continueBtn.setOnClickListener {
            // The caller's callback runs before the sound plays and before the dialog closes.
            onBack.onConfirm()
            SoundPlayer.playSound(4)
            dismiss()
        }
        exitBtn.setOnClickListener {
            // Any failure while clearing storage or playing the sound is swallowed, so exitApp is
            // still reached.
            try {
                KeyValueStore.clearAll()
                ValueCache.clearCachedValues()
                SoundPlayer.playSound(4)
            } catch (_: Throwable) {
            }
            AppUtils.exitApp()
        }
    }

    private fun smoothScreen() {
        // Applies only on API 22 and above; older devices keep the default layout.
        if (Build.VERSION.SDK_INT > 21) {
            val contentView = findViewById<View>(android.R.id.content) as ViewGroup
            // Looks up a dimension resource by name, type and package at runtime, then uses its
            // pixel size as the content's top padding.
            val identifier =
                context.resources.getIdentifier(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            contentView.setPadding(
                0, context.resources
                    .getDimensionPixelSize(identifier), 0, 0
            )
            val window = window!!
            // These flags let the window lay out across the whole screen, and the top padding
            // keeps content below that area.
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            val window1 = this.window!!
            window1.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_login_out)
        initAttr()
        initView()
        smoothScreen()
    }

    fun interface BackCallback {
        fun onConfirm()
    }
}
