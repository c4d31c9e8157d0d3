package com.peltenia.ptphoto.ui.fragment

import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SitemapNew6Fragment.delayThenDismissLoading() {
    withContext(Dispatchers.IO) {
        delay(1_000)
    }
    dismissLoading()
}
