/*
 * Takes no input and does nothing; one shared instance serves as a no-op callback.
 */
package com.peltenia.ptphoto.ui.fragment

internal object EmptyUnitCallback : () -> Unit {
    override fun invoke() {
    }
}
