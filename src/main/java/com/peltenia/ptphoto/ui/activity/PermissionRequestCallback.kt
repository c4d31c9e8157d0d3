/*
 * Permission result handler for NavNewGuideBActivity: whether the request is granted or denied, it
 * only dismisses the activity's description dialog, if one is set.
 */
package com.peltenia.ptphoto.ui.activity

import com.hjq.permissions.OnPermissionCallback

class PermissionRequestCallback(private val activity: NavNewGuideBActivity) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        activity.permissionDialog?.dismiss()

    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        activity.permissionDialog?.dismiss()

    }
}
