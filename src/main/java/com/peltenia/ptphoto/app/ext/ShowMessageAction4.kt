package com.peltenia.ptphoto.app.ext

/**
 * Zero-argument action with an empty body, so invoking it has no effect.
 */
internal object ShowMessageAction4 : Function0<Unit> {
    override fun invoke() {
    }
}
