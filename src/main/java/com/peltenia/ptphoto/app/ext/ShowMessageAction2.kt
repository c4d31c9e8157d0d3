package com.peltenia.ptphoto.app.ext

/**
 * No-op zero-argument action, usable as an empty default callback.
 */
internal object ShowMessageAction2 : Function0<Unit> {
    override fun invoke() {
    }
}
