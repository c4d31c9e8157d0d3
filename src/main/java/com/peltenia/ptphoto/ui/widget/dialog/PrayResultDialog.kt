/*
 * A full-screen DialogFragment that fills itself with random content each time its view is
 * created: one of five title images, three different entries from affairsList joined by
 * separators, and one entry from phraseList. Every random index comes from
 * NotificationKeywordUtils.randomInRange with the bounds 0 and size - 1. The optional click
 * callback, set through setClick before showing, runs only when the repeat button is pressed,
 * after dismiss has been called. The close and confirm buttons only dismiss.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.hjq.shape.view.ShapeTextView
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.commonfunction.notification.NotificationKeywordUtils
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class PrayResultDialog : BaseDFragment() {
    /**
     * While this is null, the repeat button only dismisses the dialog.
     */
    private var click: (() -> Unit)? = null
    private val imageResIds = arrayListOf(
        R.drawable.ic_pray_dialog_type1,
        R.drawable.ic_pray_dialog_type2,
        R.drawable.ic_pray_dialog_type3,
        R.drawable.ic_pray_dialog_type4,
        R.drawable.ic_pray_dialog_type5
    )
    /**
     * Ten entries, from which buildAffairsText draws three different ones for each display.
     */
    private val affairsList = arrayListOf(
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    )
    private val phraseList = arrayListOf(
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    )

    /**
     * Draws random entries until three that are not already in the text have been added. A
     * repeated draw leaves currentIndex unchanged, so the loop tries again. With draws A, A, B, C,
     * the result is A, separator, B, separator, C.
     */
    private fun buildAffairsText(): String {
        val stringBuilder = StringBuilder()
        var currentIndex = 0
        while (currentIndex < 3) {
            val iRandomInt = NotificationKeywordUtils.randomInRange(0, affairsList.size - 1)
            val curContext = affairsList[iRandomInt]
            // The duplicate test searches the whole text built so far, separators included, not
            // only the earlier entries.
            if (!stringBuilder.contains(curContext)) {
                stringBuilder.append(curContext)
                // Separators go only after the first and second entries (currentIndex 0 and 1), so
                // none follows the last.
                if (currentIndex < 2) {
                    stringBuilder.append(StringDecoder.decode("", ""))
                }
                currentIndex++
            }
        }
        return stringBuilder.toString()
    }

    fun getClick(): (() -> Unit)? = click

    fun setClick(click: () -> Unit) {
        this.click = click
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The window is set up before inflation: the decor padding is removed, the size is set to
        // full screen, and the transparent background means only the inflated layout is visible.
        val mWindow = dialog?.window
        mWindow?.decorView?.setPadding(0, 0, 0, 0)
        mWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mWindow?.setBackgroundDrawable(ColorDrawable(0))
        mWindow?.setWindowAnimations(R.style.dialogAnimation)
        return inflater.inflate(R.layout.dialog_pray_result, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.iv_pray_title)?.setImageResource(imageResIds[NotificationKeywordUtils.randomInRange(0, imageResIds.size - 1)])
        requireView().findViewById<ShapeTextView>(R.id.tv_affairs_content)?.text = buildAffairsText()
        requireView().findViewById<ShapeTextView>(R.id.tv_phrase_content)?.text = phraseList[NotificationKeywordUtils.randomInRange(0, phraseList.size - 1)]
        setOnclickNoRepeat(
            requireView().findViewById<ImageView>(R.id.iv_close),
            requireView().findViewById<ShapeTextView>(R.id.tv_repeat),
            requireView().findViewById<ShapeTextView>(R.id.tv_confirm)
        ) {
            // The clicked view is matched by comparing it with fresh lookups of each button.
            when (it) {
                requireView().findViewById<ShapeTextView>(R.id.tv_repeat) -> {
                    // The dialog is dismissed first, so the callback runs after the dismiss call
                    // has been made.
                    dismiss()
                    click?.invoke()
                }

                requireView().findViewById<ImageView>(R.id.iv_close), requireView().findViewById<ShapeTextView>(R.id.tv_confirm) -> {
                    dismiss()
                }
            }
        }
    }
}
