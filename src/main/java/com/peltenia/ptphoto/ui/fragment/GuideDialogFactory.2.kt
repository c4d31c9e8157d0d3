package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDialog

private object GuideDialogFactory : () -> NavGuideDialog {
    override fun invoke(): NavGuideDialog = NavGuideDialog()
}
