package com.peltenia.ptphoto.app.ext

/**
 * Zero-argument action that does nothing, for places that require a callback.
 */
internal object ShowMessageAction1 : Function0<Unit> {
    override fun invoke() {
    }
}
