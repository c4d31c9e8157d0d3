package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/** Body of the ad show/close reports. */
data class AdReportBean(
    var adPlacement: Int = 0,
    var adType: Int = 0,
    var adId: Int = 0,
    var adSource: Int = 0,
    var platformAdId: String? = null,
    var ecpm: String? = null,
    var biddingType: Int = 0,
    var requestId: String? = null,
    var displayMode: Int = 0,
    var clickNum: Int = 0,
    var exposureDuration: Long = 0L,
    var pkgChannel: String? = null
) : Serializable
