package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDetainmentDialog

internal object GuideDetainmentDialogProvider : () -> NavGuideDetainmentDialog {
    override fun invoke(): NavGuideDetainmentDialog = NavGuideDetainmentDialog()
}
