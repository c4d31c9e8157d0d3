/*
 * Wraps a single template id, and equality and hashing use only that id, with the hash being the
 * id itself.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class ShortDramaTemplateVO(
    val id: Int
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortDramaTemplateVO) return false

        return id == other.id
    }

    override fun hashCode(): Int {
        return id
    }
}
