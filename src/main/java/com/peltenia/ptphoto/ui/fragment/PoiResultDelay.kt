/*
 * Suspending helpers that wait one second on the IO dispatcher, then dismiss the host fragment's
 * loading indicator after resuming on the caller's context.
 */
package com.peltenia.ptphoto.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun SitemapNew4Fragment.delayThenDismissLoading() {
    withContext(Dispatchers.IO) {
        // 延迟1s后执行
        delay(1000)
    }
    dismissLoadingDialog()
}

internal suspend fun SitemapNew6Fragment.delayThenDismissLoading() {
    withContext(Dispatchers.IO) {
        delay(1_000)
    }
    dismissLoading()
}
