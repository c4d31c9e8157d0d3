package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.p
import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.network.AppException

object LowGiftYuanBaoOtherConfigError : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        p.i(StringDecoder.decodeString("", ""), StringDecoder.decodeString("", "") + e.message)
    }
}
