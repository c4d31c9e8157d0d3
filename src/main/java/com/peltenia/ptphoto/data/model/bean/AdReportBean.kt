package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/** Body of the ad show/close reports: the ad's ecpm data plus what the user did with the ad. */
data class AdReportBean(
    var clickNum: Int = 0,
    var exposureDuration: Long = 0L
) : EcpmBean(), Serializable
