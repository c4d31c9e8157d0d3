package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDialog

internal object GuideDialogFactory : () -> NavGuideDialog {
  override fun invoke(): NavGuideDialog {
    return NavGuideDialog();
  }
}
