/*
 * Ignores its Boolean argument; one shared instance serves as a do-nothing callback.
 */
package com.peltenia.ptphoto.ui.fragment

internal object EmptyBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
