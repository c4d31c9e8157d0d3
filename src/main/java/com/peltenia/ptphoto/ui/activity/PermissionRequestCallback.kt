package com.peltenia.ptphoto.ui.activity

import d.g.b.h

class PermissionRequestCallback(private val activity: NavNewGuideBActivity) : h {
    override fun b(permissions: List<String>, doNotAskAgain: Boolean) {
        activity.permissionDialog?.dismiss()

    }

    override fun a(permissions: List<String>, all: Boolean) {
        activity.permissionDialog?.dismiss()

    }
}
