package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDialog

internal object GuideDialogProvider : () -> NavGuideDialog {
    override fun invoke(): NavGuideDialog = NavGuideDialog()
}
