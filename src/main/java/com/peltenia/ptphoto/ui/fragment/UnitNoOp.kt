package com.peltenia.ptphoto.ui.fragment

/** Callback that does nothing. */
internal object UnitNoOp : () -> Unit { override fun invoke() {} }
