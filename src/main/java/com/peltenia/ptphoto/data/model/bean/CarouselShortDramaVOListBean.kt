/*
 * Pairs a drama description with a ShortDramaInfoVOListBean. Java serialization of this class
 * succeeds only if the nested bean can be serialized as well.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

/**
 * @Package         com.peltenia.ptphoto.data.model.bean
 */
data class CarouselShortDramaVOListBean (
    var dramaDesc : String ,   //   剧情描述
    var shortDramaInfoVO : ShortDramaInfoVOListBean   //   剧集信息
): Serializable  {
    /**
     * Builds the text by putting one decoded label before each of the two fields.
     */
    override fun toString(): String {
        return "${StringDecoder.decode("", "")}$dramaDesc${StringDecoder.decode("", "")}$shortDramaInfoVO"
    }
}
