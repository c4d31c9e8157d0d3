/*
 * Action with no arguments that does nothing when invoked.
 */
package com.peltenia.ptphoto.ui.fragment

internal object UnitNoOpAction : () -> Unit {

    override fun invoke() {

    }
}
