/*
 * Waits one second on the IO dispatcher, then dismisses the given fragment's loading dialog.
 */
package com.peltenia.ptphoto.ui.fragment

import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun dismissLoadingAfterDelay(fragment: SitemapNew5Fragment) {
    withContext(Dispatchers.IO) {
        delay(1_000L)
    }

    // Runs only after withContext returns, back on the caller's dispatcher rather than IO.
    fragment.dismissLoadingDialog()
}
