/*
 * A full-screen dialog fragment that shows a title in dialog_wisdom_tree. When the exit image is
 * tapped, it dismisses itself and then runs the callback. setTitle must come before the view is
 * created, since the title is read only in onViewCreated. The callback is read at tap time and
 * does nothing by default.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.xzy.gjcxfwzs.R
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/** The flip-card result: the drawn card's title, shown in the result dialog's layout. */
class FlipResultDialog : BaseDFragment() {
    private var callback: () -> Unit = {}
    private var title: String? = null

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    fun setTitle(title: String?): FlipResultDialog {
        this.title = title
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.apply {
            // Full size with a transparent window background, so only the layout's own drawing
            // shows.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return inflater.inflate(R.layout.dialog_wisdom_tree, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_title)?.text = title
        setOnclickNoRepeat(view.findViewById<ImageView>(R.id.img_exit)) {
            dismiss()
            callback()
        }
    }
}
