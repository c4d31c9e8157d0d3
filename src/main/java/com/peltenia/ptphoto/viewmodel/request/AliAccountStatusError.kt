package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.p
import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.network.AppException

internal object AliAccountStatusError : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        p.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
    }
}
