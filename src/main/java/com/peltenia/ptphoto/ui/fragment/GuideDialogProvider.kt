package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDialog

internal val GuideDialogProvider = { NavGuideDialog() }
