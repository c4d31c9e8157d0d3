package com.peltenia.ptphoto.ui.widget.dialog

import android.app.Activity
import android.app.AlertDialog

/** Shown once a VIP payment has succeeded; dismissing it closes the purchase screen (its caller's listener). */
class OpenVipSuccessDialog(activity: Activity) : AlertDialog(activity) {
    init {
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok)) { _, _ -> dismiss() }
    }
}
