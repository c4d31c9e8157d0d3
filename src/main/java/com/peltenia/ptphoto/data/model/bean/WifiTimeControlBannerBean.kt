package com.peltenia.ptphoto.data.model.bean

/**
 * 时间控制的广告位
 */
data class WifiTimeControlBannerBean(var src: Int?)
