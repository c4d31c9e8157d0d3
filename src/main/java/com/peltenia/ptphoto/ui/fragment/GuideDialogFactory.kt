/*
 * Two singleton producers: one makes a fresh NavGuideDialog and the other a fresh
 * BuslineGuideDialog each time it is invoked. Neither caches its result.
 */
package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDialog
import com.peltenia.ptphoto.ui.widget.dialog.BuslineGuideDialog

internal object GuideDialogFactory : () -> NavGuideDialog {
  override fun invoke(): NavGuideDialog {
    return NavGuideDialog();
  }
}

internal object BuslineGuideDialogFactory : () -> BuslineGuideDialog {
    override fun invoke(): BuslineGuideDialog {
        return BuslineGuideDialog()
    }
}
