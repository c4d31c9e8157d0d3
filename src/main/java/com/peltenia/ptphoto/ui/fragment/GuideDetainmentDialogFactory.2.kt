package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDetainmentDialog

private object GuideDetainmentDialogFactory : () -> NavGuideDetainmentDialog {
    override fun invoke(): NavGuideDetainmentDialog = NavGuideDetainmentDialog()
}
