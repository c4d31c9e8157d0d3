package com.peltenia.ptphoto.ui.fragment

/**
 * Empty (Boolean) -> Unit callback used by the fragment's observers.
 */
internal object NoOpBooleanListener : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
