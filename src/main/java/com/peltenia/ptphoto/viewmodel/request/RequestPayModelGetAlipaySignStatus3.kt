/*
 * Error handler for the sign-status query. Like the success handler it stores true under a decoded
 * boolean key. It then publishes false, not null, to signStatusLiveData and logs the exception
 * message.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.KeyValueStore
import me.hgj.jetpackmvvm.network.AppException

internal class RequestPayModelGetAlipaySignStatus3(
    private val model: RequestPayModel
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        KeyValueStore.putBoolean(StringDecoder.decode("", ""), true)
        model.signStatusLiveData.value = false
        LogUtils.i(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + error.message
        )
    }
}
