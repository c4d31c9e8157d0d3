package com.peltenia.ptphoto.ui.fragment

import kotlinx.coroutines.delay
import kotlinx.coroutines.w0
import kotlinx.coroutines.withContext

internal suspend fun dismissLoadingAfterDelay(fragment: SitemapNew5Fragment) {
    withContext(w0.b()) {
        delay(1_000L)
    }

    fragment.dismissLoadingDialog()
}
