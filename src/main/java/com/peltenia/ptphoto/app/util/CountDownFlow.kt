/*
 * Emits total down to 0, one second apart; 3 yields 3, 2, 1, 0.
 */
package com.peltenia.ptphoto.app.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun countDownFlow(total: Int): Flow<Int> = flow {
    for (i in total downTo 0) {
        emit(i)
        delay(1000)
    }
}
