/*
 * Holds the short-drama category directories and their tags as one list; equals, hashCode and
 * toString all act only on that list.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

import java.io.Serializable
import java.util.ArrayList

/**
 * 短剧分类目录及标签
 */
data class ShortVideoClassfiyDirectoryBean(
    var shortDramaGroupDirectoryVOList: ArrayList<ShortDramaGroupDirectoryVOListBean>
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortVideoClassfiyDirectoryBean) return false
        if (shortDramaGroupDirectoryVOList != other.shortDramaGroupDirectoryVOList) return false
        return true
    }

    override fun hashCode(): Int {
        return shortDramaGroupDirectoryVOList.hashCode()
    }

    /**
     * Returns a decoded label followed by the list's own string form, which prints each element
     * through its toString, in order.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") +
            shortDramaGroupDirectoryVOList +
            ""
    }
}
