/*
 * Wraps the carousel short-drama list for the home banner. Equality and hash both rest on that
 * list alone, so two beans match when their lists hold equal elements in the same order.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

import java.io.Serializable
import java.util.ArrayList

/**
 * 短剧首页对应的banner列表
 */
data class ShortVideoBannerListBean(
    var carouselShortDramaVOList: ArrayList<CarouselShortDramaVOListBean>
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortVideoBannerListBean) return false
        if (carouselShortDramaVOList != other.carouselShortDramaVOList) return false
        return true
    }

    override fun hashCode(): Int {
        // Reassigning or mutating the var list changes this hash, which breaks lookup if the bean
        // is already a hash key.
        return carouselShortDramaVOList.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode("", "") +
                carouselShortDramaVOList +
                ""
    }
}
