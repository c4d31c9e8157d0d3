/*
 * Counts down in one-second ticks and shows the remaining minutes and seconds in the dialog's
 * tv_count_down.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.os.CountDownTimer
import com.peltenia.ptphoto.StringDecoder

internal class VipCountDownTimer(
    millisInFuture: Long,
    private val dialog: OpenVipNewPeopleDialog,
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(l: Long) {
        // For example, 545000 ms gives 5 seconds and 9 minutes.
        val second = l / 1000 % 60
        val minute = l / (1000 * 60) % 60
        @Suppress("UNUSED_VARIABLE") val hour = l / (1000 * 60 * 60) % 24
        // The numbers are not zero-padded.
        dialog.tv_count_down?.text = StringDecoder.decode("", "") + minute + "" + second + ""
    }

    override fun onFinish() {
    }
}
