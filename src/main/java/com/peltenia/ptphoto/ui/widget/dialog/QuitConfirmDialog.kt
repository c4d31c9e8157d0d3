/*
 * A full-screen confirmation dialog that asks whether to quit and reports the user's choice
 * through a QuitCallback. show first sets homePress to answer_exit_dialog on the object returned
 * by YoYoApplication.loadRiskPunishRecords(). onCreate then picks one of two layouts from
 * AppConfig.isAdAllowed and a stored int, applies the window settings, and wires the views. Quit
 * calls onQuit, cancel logs an event and calls close, and the close icon only dismisses; each one
 * plays sound 4 and dismisses. The dialog is not cancelable and the back key is consumed, so only
 * its buttons can close it.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.layout.ShapeLinearLayout
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.util.SoundPlayer
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.HomePress
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class QuitConfirmDialog(context: Context, private val mCallBack: QuitCallback) : BaseDialog(context, R.style.BaseDialog) {

    /**
     * Wraps a plain lambda so that it becomes onQuit, and close does nothing.
     */
    constructor(context: Context, quit: () -> Unit) : this(context, object : QuitCallback {
        override fun onQuit() = quit()
        override fun close() {}
    })

    interface QuitCallback {
        fun onQuit()
        fun close()
    }

    /*dialog 的基础属性*/
    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window: Window = window!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // This works with onKeyDown, so neither the back key nor a touch outside closes the
        // dialog.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
        val lp: WindowManager.LayoutParams = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        // API 21 skips these flags because the test is strictly greater than 21.
        if (Build.VERSION.SDK_INT > 21) { // 21 表示5.0
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /*设置 view 的属性和数据*/
    private fun initViewAndData() {
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val tvQuit = findViewById<ShapeLinearLayout>(R.id.tv_quit)
        val tvCancel = findViewById<ShapeLinearLayout>(R.id.tv_cancel)
        val tvShowDesc = findViewById<TextView>(R.id.tv_show_desc)
        val topVip = findViewById<ImageView>(R.id.icon_open_vip_no_automatic_top)
        // Two stored booleans choose between three texts. If the first is false, the first text is
        // used. If the first is true and the second is false, the second text is used. If both are
        // true, the third text is used.
        if (!KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), false)) {
            tvShowDesc.text = StringDecoder.decode("", "")
        } else {
            if (!KeyValueStore.getBooleanOr(StringDecoder.decode("", ""), false)) {
                tvShowDesc.text = StringDecoder.decode("", "")
            } else {
                tvShowDesc.text = StringDecoder.decode("", "")
            }
        }
        // The close icon dismisses without notifying mCallBack.
        setOnclickNoRepeat(ivClose) {
            SoundPlayer.playSound(4)
            dismiss()
        }
        setOnclickNoRepeat(tvCancel) {
            AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
            mCallBack?.close()
            SoundPlayer.playSound(4)
            dismiss()
        }
        // onQuit runs before the sound and the dismissal.
        setOnclickNoRepeat(tvQuit) {
            mCallBack?.onQuit()
            SoundPlayer.playSound(4)
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The full layout is used only when ads are allowed and the stored int equals 1. A missing
        // key counts as 1, so with ads allowed it gives dialog_quit_confirm. Any other value, or
        // ads not allowed, gives dialog_quit_confirm_no_from.
        if (AppConfig.isAdAllowed() && KeyValueStore.getIntOr(StringDecoder.decode("", ""), 1) == 1) {
            setContentView(R.layout.dialog_quit_confirm)
        } else {
            setContentView(R.layout.dialog_quit_confirm_no_from)
        }
        // Both calls must follow setContentView, because initViewAndData looks up views in the
        // chosen layout.
        initAttr()
        initViewAndData()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first down event of the back key is logged and consumed. Repeats from holding
        // the key go to the default handling, which cannot close the dialog because it is not
        // cancelable.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun show() {
        // The marker is set before super.show, so it is already in place when the dialog appears.
        YoYoApplication.loadRiskPunishRecords().homePress = HomePress.answer_exit_dialog
        super.show()
    }
}
