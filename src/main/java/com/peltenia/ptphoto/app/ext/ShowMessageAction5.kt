package com.peltenia.ptphoto.app.ext

/**
 * Does nothing when invoked, for places where a required callback needs no behaviour.
 */
internal object ShowMessageAction5 : Function0<Unit> {
    override fun invoke() {
    }
}
