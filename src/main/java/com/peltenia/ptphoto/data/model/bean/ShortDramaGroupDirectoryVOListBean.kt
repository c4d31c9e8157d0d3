/*
 * Holds one group entry with a name, an id and a selection flag, and can be serialized whole.
 * Equality and hashing cover all three fields, so toggling isSelect changes both.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class ShortDramaGroupDirectoryVOListBean(
    var groupName: String,
    var groupId: Int = 0,
    var isSelect: Boolean
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortDramaGroupDirectoryVOListBean) return false

        if (groupName != other.groupName) return false
        if (groupId != other.groupId) return false
        if (isSelect != other.isSelect) return false

        return true
    }

    override fun hashCode(): Int {
        var result = groupName.hashCode()
        result = 31 * result + groupId
        // The flag folds to 1 or 0. For example, a name hash h, an id of 3 and a selected flag
        // give (31*h+3)*31+1.
        result = 31 * result + if (isSelect) 1 else 0
        return result
    }
}
