/*
 * Returns a freshly constructed NavGuideDialog each time it is invoked and holds no state.
 */
package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDialog

internal object RouteNavigationHome6FragmentGuideDialog : Function0<NavGuideDialog> {
    override fun invoke(): NavGuideDialog {
        return NavGuideDialog()
    }
}
