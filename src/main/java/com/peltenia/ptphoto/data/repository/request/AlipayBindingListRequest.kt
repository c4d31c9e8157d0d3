/*
 * Runs getAlipayBindingListFetch in an async child of the receiver scope and awaits it at once.
 */
package com.peltenia.ptphoto.data.repository.request

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.getAlipayBindingListRequest() =
    async { getAlipayBindingListFetch() }.await()
