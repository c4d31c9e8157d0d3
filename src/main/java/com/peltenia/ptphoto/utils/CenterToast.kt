/*
 * Shows a centered toast through the Toaster library, with the layout chosen by an integer type
 * code. Types 1, 2 and 9 show the plain content string, while types 3 to 8 show the spannable
 * text, so a caller must fill whichever argument its type reads. Several codes share a layout.
 */
package com.peltenia.ptphoto.utils

import android.text.SpannableString
import android.view.Gravity
import com.xzy.gjcxfwzs.R
import com.hjq.toast.Toaster

object CenterToast {
    fun showCenterToast(content: String?, contentSpannable: SpannableString?, toastType: Int) {
        // Gravity is set before the branch, so even a type outside 1 to 9 changes it while showing
        // nothing.
        Toaster.setGravity(Gravity.CENTER)
        // Codes 3, 5 and 6 use the video withdraw layout, and codes 4, 7 and 8 use the more
        // withdraw layout. Each branch sets its view before calling show.
        when (toastType) {
            1 -> {
                //设置Toast视图
                Toaster.setView(R.layout.custom_center_toast_task_award)
                Toaster.show(content)
            }
            2 -> {
                Toaster.setView(R.layout.custom_center_toast_video_double)
                Toaster.show(content)
            }
            3 -> {
                //设置Toast视图
                Toaster.setView(R.layout.custom_center_toast_video_withdraw)
                Toaster.show(contentSpannable)
            }
            4 -> {
                //设置Toast视图
                Toaster.setView(R.layout.custom_center_toast_more_withdraw)
                Toaster.show(contentSpannable)
            }

            5 -> {
                //设置Toast视图
                Toaster.setView(R.layout.custom_center_toast_video_withdraw)
                Toaster.show(contentSpannable)
            }
            6 -> {
                //设置Toast视图
                Toaster.setView(R.layout.custom_center_toast_video_withdraw)
                Toaster.show(contentSpannable)
            }
            7 -> {
                //设置Toast视图
                Toaster.setView(R.layout.custom_center_toast_more_withdraw)
                Toaster.show(contentSpannable)
            }
            8 -> {
                //设置Toast视图
                Toaster.setView(R.layout.custom_center_toast_more_withdraw)
                Toaster.show(contentSpannable)


            }
            9 -> {
                Toaster.setView(R.layout.custom_center_toast_answer_bonus)
                Toaster.show(content)
            }

        }

    }

}
