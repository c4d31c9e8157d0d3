package com.peltenia.ptphoto.ui.widget.dialog

import android.app.Activity
import android.app.AlertDialog

/** Asks for agreement to the user terms before a WeChat/Alipay login; agreeing calls back. */
class LoginPermissionDialog(activity: Activity, callback: PermissionCallback) : AlertDialog(activity) {

    interface PermissionCallback {
        fun onPermissionGranted()
    }

    init {
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok)) { _, _ -> callback.onPermissionGranted() }
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel)) { _, _ -> dismiss() }
    }
}
