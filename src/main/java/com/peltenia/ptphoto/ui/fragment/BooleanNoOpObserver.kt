/*
 * Observer of Boolean values that ignores every value it receives.
 */
package com.peltenia.ptphoto.ui.fragment

internal object BooleanNoOpObserver : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {

    }
}
