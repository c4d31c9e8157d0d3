package com.peltenia.ptphoto.ui.widget.rainingred

import kotlinx.coroutines.k0
import kotlinx.coroutines.l0

private object CoroutinesScopeFactory : (() -> k0) {
    override fun invoke(): k0 = l0.b()
}
