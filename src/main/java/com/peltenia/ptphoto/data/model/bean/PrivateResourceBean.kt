/*
 * Holds one media item's metadata as a mutable data class: ids, paths, pixel and crop geometry,
 * duration, size and timestamps, plus selection state and a list item type. Implementing
 * MultiItemEntity lets a BaseRecyclerViewAdapterHelper multi-type adapter read itemType to choose
 * a row layout, and Serializable allows the whole object to go through Java serialization.
 * toString builds its text by hand from every field rather than using the data-class default.
 */
package com.peltenia.ptphoto.data.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

/**
 * Every parameter has a default, so the no-argument form gives zero numbers, false flags and empty
 * strings. The nullable String types still accept null later. As a data class, equals and hashCode
 * cover all constructor fields, including mutable ones such as select, so changing a field while
 * the object sits in a hash set or map key changes its hash.
 */
data class PrivateResourceBean (
    var fileType: Int = 0,
    var select: Boolean = false,
    var suffix: String? = "",
    var oldPath: String? = "",
    var id: Long = 0L,
    var bucketId: Long = 0L,
    var displayName: String? = "",
    var bucketDisplayName: String? = "",
    var path: String? = "",
    var absolutePath: String? = "",
    var mimeType: String? = "",
    var width: Int = 0,
    var height: Int = 0,
    var cropPath: String? = "",
    var editorPath: String? = "",
    var cropWidth: Int = 0,
    var cropHeight: Int = 0,
    var cropOffsetX: Int = 0,
    var cropOffsetY: Int = 0,
    var cropAspectRatio: Float = 0f,
    var duration: Long = 0L,
    var size: Long = 0L,
    var dateAdded: Long = 0L,
    var orientation: Int = 0,
    var editorData: String? = "",
    var sandboxPath: String? = "",
    var originalPath: String? = "",
    var compressPath: String? = "",
    var watermarkPath: String? = "",
    var customizeExtra: String? = "",
    var videoThumbnailPath: String? = "",
    var isEnabledMask: Boolean = false,
    override var itemType: Int = 0) : Serializable, MultiItemEntity
{
    // Replaces the data-class generated toString.
    override fun toString(): String {
        // Fields are appended in declaration order, each after its own StringDecoder.decode piece,
        // so a new constructor field is left out of this text unless a matching line is added. A
        // null String field prints as "null" through concatenation.
        return StringDecoder.decode("", "") + fileType +
                StringDecoder.decode("", "") + select +
                StringDecoder.decode("", "") + suffix +
                StringDecoder.decode("", "") + oldPath +
                StringDecoder.decode("", "") + id +
                StringDecoder.decode("", "") + bucketId +
                StringDecoder.decode("", "") + displayName +
                StringDecoder.decode("", "") + bucketDisplayName +
                StringDecoder.decode("", "") + path +
                StringDecoder.decode("", "") + absolutePath +
                StringDecoder.decode("", "") + mimeType +
                StringDecoder.decode("", "") + width +
                StringDecoder.decode("", "") + height +
                StringDecoder.decode("", "") + cropPath +
                StringDecoder.decode("", "") + editorPath +
                StringDecoder.decode("", "") + cropWidth +
                StringDecoder.decode("", "") + cropHeight +
                StringDecoder.decode("", "") + cropOffsetX +
                StringDecoder.decode("", "") + cropOffsetY +
                StringDecoder.decode("", "") + cropAspectRatio +
                StringDecoder.decode("", "") + duration +
                StringDecoder.decode("", "") + size +
                StringDecoder.decode("", "") + dateAdded +
                StringDecoder.decode("", "") + orientation +
                StringDecoder.decode("", "") + editorData +
                StringDecoder.decode("", "") + sandboxPath +
                StringDecoder.decode("", "") + originalPath +
                StringDecoder.decode("", "") + compressPath +
                StringDecoder.decode("", "") + watermarkPath +
                StringDecoder.decode("", "") + customizeExtra +
                StringDecoder.decode("", "") + videoThumbnailPath +
                StringDecoder.decode("", "") + isEnabledMask +
                StringDecoder.decode("", "") + itemType + ""
    }
}
