/*
 * Two dialog factories, a lambda and a singleton object, each constructing a fresh guide dialog on
 * every invocation.
 */
package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDialog
import com.peltenia.ptphoto.ui.widget.dialog.BuslineGuideDialog

internal val GuideDialogProvider = { NavGuideDialog() }

internal object BuslineGuideDialogProvider : () -> BuslineGuideDialog {
    override fun invoke(): BuslineGuideDialog = BuslineGuideDialog()
}
