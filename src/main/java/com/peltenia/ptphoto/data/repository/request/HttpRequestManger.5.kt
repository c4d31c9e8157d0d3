package com.peltenia.ptphoto.data.repository.request

//  使用单例模式 且延迟加载
private val managerHolder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    HttpRequestManger()
}

fun getHttpRequestManger(): HttpRequestManger = managerHolder
