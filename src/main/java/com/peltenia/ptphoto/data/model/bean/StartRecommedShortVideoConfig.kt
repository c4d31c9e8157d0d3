/*
 * Carries seven integer settings and is Java-serializable: three pairs split between first start
 * and subsequent starts, plus one standalone flag.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class StartRecommedShortVideoConfig(
    var firstStartShow:Int,
    var subsequentStartShow: Int,
    var showVipIfNoRecommend: Int,
    var firstStartShowLayout: Int,
    var subsequentStartShowLayout: Int,
    var firstStartShowCountdown: Int,
    var subsequentStartShowCountdown: Int
): Serializable
