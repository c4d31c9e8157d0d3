/*
 * Shows a full-screen dialog with no title bar that lists descriptions for the permission type
 * codes in typeList by handing them to a PermissionDescriptionAdapter on the layout's
 * RecyclerView. onCreate sets the layout first, then applies the window settings in initAttr, then
 * binds the adapter. The back key can cancel the dialog, but a touch outside it cannot.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.ui.adapter.PermissionDescriptionAdapter

class PermissionDescriptionDialog(val activity: Context, val typeList: ArrayList<Int>) : BaseDialog(activity, R.style.BaseDialog) {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("", "")
        /**
         * Integer codes that callers can put into typeList, which is passed unchanged to the
         * adapter.
         */
        const val PERMISSION_TYPE_LOCATE: Int = 1
        const val PERMISSION_TYPE_RECORD_AUDIO: Int = 2
    }
    /*dialog 的基础属性*/
    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window: Window? = window
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(false)
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        // Writing the edited params back is what applies the new size, because changing lp alone
        // does not update the window.
        window?.attributes = lp
        // The check is strictly greater than 21, so API 21 itself skips these flags and API 22 and
        // higher get them.
        if (Build.VERSION.SDK_INT > 21) { // 21 表示5.0
            window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_permission_description)
        initAttr()
        // If the RecyclerView is missing or the adapter throws, the error is printed and the
        // dialog still shows, without the list.
        try {
            findViewById<RecyclerView>(R.id.rv).adapter = PermissionDescriptionAdapter(typeList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
