package com.peltenia.ptphoto.utils

import android.text.SpannableString
import android.view.Gravity
import com.xzy.gjcxfwzs.R
import d.g.c.m

object CenterToast {
    fun showCenterToast(content: String?, contentSpannable: SpannableString?, toastType: Int) {
        m.e(Gravity.CENTER)
        when (toastType) {
            1 -> {
                //设置Toast视图
                m.j(R.layout.custom_center_toast_task_award)
                m.k(content)
            }
            2 -> {
                m.j(R.layout.custom_center_toast_video_double)
                m.k(content)
            }
            3 -> {
                //设置Toast视图
                m.j(R.layout.custom_center_toast_video_withdraw)
                m.k(contentSpannable)
            }
            4 -> {
                //设置Toast视图
                m.j(R.layout.custom_center_toast_more_withdraw)
                m.k(contentSpannable)
            }

            5 -> {
                //设置Toast视图
                m.j(R.layout.custom_center_toast_video_withdraw)
                m.k(contentSpannable)
            }
            6 -> {
                //设置Toast视图
                m.j(R.layout.custom_center_toast_video_withdraw)
                m.k(contentSpannable)
            }
            7 -> {
                //设置Toast视图
                m.j(R.layout.custom_center_toast_more_withdraw)
                m.k(contentSpannable)
            }
            8 -> {
                //设置Toast视图
                m.j(R.layout.custom_center_toast_more_withdraw)
                m.k(contentSpannable)


            }
            9 -> {
                m.j(R.layout.custom_center_toast_answer_bonus)
                m.k(content)
            }

        }

    }

}
