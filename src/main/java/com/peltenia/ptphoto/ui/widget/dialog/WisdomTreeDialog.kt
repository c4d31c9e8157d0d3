/*
 * Shows a full-screen dialog with a transparent background, whose title is set through the
 * chainable withTitle before it is shown and whose exit image closes it. onCreateView styles and
 * sizes the dialog window first and then inflates the layout, and onViewCreated writes the stored
 * title into the title text and wires the exit click.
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

class WisdomTreeDialog : BaseDFragment() {
    /**
     * Reading this before setCallback has run throws UninitializedPropertyAccessException.
     */
    private lateinit var callback: () -> Unit

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }


    private var title: String? = null

    companion object {

    }

    /**
     * Returns this so calls can be chained; it must run before the view is created, because
     * onViewCreated reads the title only once.
     */
    fun withTitle(title: String?): WisdomTreeDialog {
        this.title = title
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The window styling is skipped entirely when the dialog or its window is null.
        dialog?.window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.dialogAnimation)
        }
        return inflater.inflate(R.layout.dialog_wisdom_tree, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView?>(com.peltenia.ptphoto.R.id.tv_title)?.apply {
            text = title
        }
        requireView().findViewById<ImageView?>(com.peltenia.ptphoto.R.id.img_exit).apply {
            // The handler dismisses only when the clicked view is the exit image.
            setOnclickNoRepeat(this) {
                if (it == requireView().findViewById<ImageView?>(com.peltenia.ptphoto.R.id.img_exit)) {
                    dismiss()
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
