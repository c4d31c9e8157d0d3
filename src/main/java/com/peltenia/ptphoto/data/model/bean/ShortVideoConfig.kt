/*
 * Bundles an integer ecpm with a short-video config and template. Equality needs all three to
 * match, checked ecpm first, and the hash folds them in the same order.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

import java.io.Serializable

data class ShortVideoConfig(
    var ecpm: Int,
    val shortVideoConfig: ShortVideoConfigBean,
    val shortVideoTemplate: ShortVideoTemplate
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortVideoConfig) return false
        // The Int check runs first, so a differing ecpm returns before the nested objects are
        // compared.
        if (ecpm != other.ecpm) return false
        if (shortVideoConfig != other.shortVideoConfig) return false
        if (shortVideoTemplate != other.shortVideoTemplate) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ecpm.hashCode()
        result = 31 * result + shortVideoConfig.hashCode()
        // For example, ecpm 2, config hash 5 and template hash 7 give (31*2+5)*31+7 = 2084.
        result = 31 * result + shortVideoTemplate.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode("", "") + ecpm +
                StringDecoder.decode("", "") + shortVideoConfig +
                StringDecoder.decode("", "") + shortVideoTemplate +
                ""
    }


}
