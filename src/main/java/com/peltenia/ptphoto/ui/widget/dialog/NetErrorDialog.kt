/*
 * Shows a full-screen dialog when the network fails, with a close button that dismisses it and a
 * retry button that calls NetErrorCallBack. onCreate sets the layout, applies the window setup in
 * initAttr, wires both buttons and logs an analytics event. Retry leaves the dialog open, so it
 * closes only through the close button.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import com.hjq.shape.view.ShapeTextView
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.utils.AnalyticsUtil
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * 网络不好了
 */
class NetErrorDialog(context: Context, private val mCallBack: NetErrorCallBack) : BaseDialog(context, R.style.BaseDialog) {

    /**
     * 初始化配置
     */
    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        // The window is non-null once setContentView has run, which is why onCreate calls this
        // afterwards.
        val edit = window!!
        edit.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        //点外部不能取消
        setCancelable(false)
        edit.decorView.setPadding(0, 0, 0, 0)
        edit.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        val params: WindowManager.LayoutParams = edit.getAttributes()
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        //-------刘海屏虚拟轮廓界面使用--start-----
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and up, content may extend into a display cutout on the short edges so the
            // full-screen layout is not inset.
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        //-------刘海屏虚拟轮廓界面使用--end-----
        edit.setAttributes(params)
        //取消点击外部
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_net_error)
        // Must follow setContentView, because initAttr expects the window to exist.
        initAttr()
        val btnClose = findViewById<ImageView>(R.id.bt_close)
        val btRetry = findViewById<ShapeTextView>(R.id.bt_retry)

        setOnclick(btnClose) {
            dismiss()
        }
        setOnclick(btRetry) {
            // The dialog is not dismissed here, so a failed retry leaves it on screen.
            mCallBack.onRetry()
        }

        // The event is logged each time onCreate runs, once per creation of this dialog.
        AnalyticsUtil.trackEvent(StringDecoder.decode("", ""))
    }

    interface NetErrorCallBack {
        fun onRetry()
    }

}
