package com.peltenia.ptphoto.viewmodel.request

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.p
import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.network.AppException

internal object AddAliAccountError : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.u(if (!TextUtils.isEmpty(it.message)) it.message else StringDecoder.decode("", ""))
        p.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
    }
}
