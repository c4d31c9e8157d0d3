/*
 * Supplies a new NavGuideDetainmentDialog instance each time it is invoked.
 */
package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDetainmentDialog

internal val GuideDetainmentDialogProvider = { NavGuideDetainmentDialog() }
