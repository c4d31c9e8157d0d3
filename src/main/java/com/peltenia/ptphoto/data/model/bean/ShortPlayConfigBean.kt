/*
 * Holds a short-drama config paired with its template, with value equality over both parts. It is
 * marked Serializable, so Java serialization also needs both parts to be serializable.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

import java.io.Serializable

/**
 * 我的短剧 短剧配置信息
 * @shortDramaConfigVO 短剧配置
 * @shortDramaTemplateVO 短剧模板
 */
data class ShortPlayConfigBean(
    val shortDramaConfigVO: ShortDramaConfigVO,
    val shortDramaTemplateVO: ShortDramaTemplateVO
) : Serializable{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortPlayConfigBean) return false
        if (shortDramaConfigVO != other.shortDramaConfigVO) return false
        if (shortDramaTemplateVO != other.shortDramaTemplateVO) return false
        return true
    }

    override fun hashCode(): Int {
        var result = shortDramaConfigVO.hashCode()
        // This is the usual 31-multiplier combine. If the part hashes were 1 and 2, the result is
        // 31*1+2 = 33, so swapping the parts changes the hash.
        result = 31 * result + shortDramaTemplateVO.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode("", "") + shortDramaConfigVO +
                StringDecoder.decode("", "") + shortDramaTemplateVO +
                ""
    }
}
