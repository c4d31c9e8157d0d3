package com.peltenia.ptphoto.ui.fragment

/**
 * Empty () -> Unit callback used by the fragment's observers.
 */
internal object NoOpUnitAction : () -> Unit {
    override fun invoke() {
    }
}
