package com.peltenia.ptphoto.app.util

import kotlinx.coroutines.flow.FlowCollector

/**
 * 流结束时（正常完成或异常）回调 onFinish
 */
internal fun countDownOnError(onFinish: () -> Unit): suspend FlowCollector<Int>.(Throwable?) -> Unit = { onFinish() }
