package com.peltenia.ptphoto.ui.fragment

/** Callback that ignores its argument. */
internal object BooleanNoOp : (Boolean) -> Unit { override fun invoke(value: Boolean) {} }
