package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.ui.widget.dialog.BuslineGuideDialog

internal object GuideDialogFactory : () -> BuslineGuideDialog {
    override fun invoke(): BuslineGuideDialog = BuslineGuideDialog()
}
