/*
 * Singleton factory that returns a new NavGuideDetainmentDialog on every invocation, so no dialog
 * instance is reused between calls.
 */
package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.ui.widget.dialog.NavGuideDetainmentDialog

internal object RouteNavigationHome6FragmentGuideDetainmentDialog : Function0<NavGuideDetainmentDialog> {
    override fun invoke(): NavGuideDetainmentDialog {
        return NavGuideDetainmentDialog()
    }
}
