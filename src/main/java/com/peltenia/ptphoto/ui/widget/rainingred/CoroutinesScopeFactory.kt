/*
 * Each call returns a new MainScope that runs on the main dispatcher.
 */
package com.peltenia.ptphoto.ui.widget.rainingred

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

private object CoroutinesScopeFactory : (() -> CoroutineScope) {
    override fun invoke(): CoroutineScope = MainScope()
}
