/*
 * Adapts a tick callback into a suspend lambda that forwards each value.
 */
package com.peltenia.ptphoto.app.util

internal fun countDownOnTick(onTick: (Int) -> Unit): suspend (Int) -> Unit = { onTick(it) }
