/*
 * Holds a configuration record of Int, Double and String fields; implementing Serializable lets it
 * pass through Java object serialization.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * Every property is val except ecpm, so only ecpm can be reassigned after construction.
 */
data class ShortDramaConfigVO(
    val adUnlockDramaNum: Int,
    val chaseDramaNumMultiple: String,
    val closeButtonAppearCountdown: Int,
    val defaultEcpm: Double,
    val id: Int,
    val isShowLastView: Int,
    var ecpm: Int,
    val noAdDramaNum: Int,
    val viewNumMultiple: String,
    val watchAdRedEnvelopeMultiple: String,
    val watchAdYuanBaoMultiple: String,
    val isChooseDramaBanner: Int,
    val isTab12ExtractBannerShow: Int,
    val isTab18ExtractBannerShow: Int,
    val cover_show_get_red_bag: Int
) : Serializable
