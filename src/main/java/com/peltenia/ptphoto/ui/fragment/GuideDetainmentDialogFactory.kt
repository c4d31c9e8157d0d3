/*
 * A singleton producer that builds a new NavGuideDetainmentDialog on every call, so no instance is
 * shared.
 */
package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDetainmentDialog

internal object GuideDetainmentDialogFactory : () -> NavGuideDetainmentDialog {
  override fun invoke(): NavGuideDetainmentDialog {
    return NavGuideDetainmentDialog();
  }
}
