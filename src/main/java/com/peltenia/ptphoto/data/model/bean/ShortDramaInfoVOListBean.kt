/*
 * Carries one short drama's descriptive text, share counts, episode progress and play state as a
 * serializable value. The hand-written equals and hashCode both use all eighteen constructor
 * properties. Two instances are equal only when every field matches, including the view counts and
 * the isPlay flag, and any change to one of them also changes the hash.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class ShortDramaInfoVOListBean(
    var showViewNum: Int = 0,   //分享浏览量
    var showChaseDramaNum: Int = 0, //分享追剧用户量
    var shortDramaId: Long = 0,
    var shortDramaStatus: Int,
    var shortDramaScriptAuthor: String, //编剧
    var shortDramaCoverImage: String, //封面
    var shortDramaDesc: String, //描述
    var shortDramaType: String,   //分类名
    var shortDramaScriptName: String, //剧作名
    var shortDramaTitle: String, //短剧片名
    var shortDramaTotal: Int, //总集数
    var isChaseDrama: Int, //是否追剧
    var shortDramaCurrent: Int, //当前集
    var shortDramaUnlock: Int, //已解锁到
    var isPlay: Boolean, //是否播放
    var tag: String, //标签
    var shortSource: Int = 0,  //来源
    var dramaUrlList: ArrayList<String>? = null //制作短剧传的地址
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortDramaInfoVOListBean) return false

        // Checking the category first only affects which mismatch returns false soonest; the field
        // order here does not change the result.
        if (shortDramaType != other.shortDramaType) return false
        if (showViewNum != other.showViewNum) return false
        if (showChaseDramaNum != other.showChaseDramaNum) return false
        // The id is compared like any other field, so two entries with the same id but different
        // progress or flags are not equal.
        if (shortDramaId != other.shortDramaId) return false
        if (shortDramaStatus != other.shortDramaStatus) return false
        if (shortDramaScriptAuthor != other.shortDramaScriptAuthor) return false
        if (shortDramaCoverImage != other.shortDramaCoverImage) return false
        if (shortDramaDesc != other.shortDramaDesc) return false
        if (shortDramaScriptName != other.shortDramaScriptName) return false
        if (shortDramaTitle != other.shortDramaTitle) return false
        if (shortDramaTotal != other.shortDramaTotal) return false
        if (isChaseDrama != other.isChaseDrama) return false
        if (shortDramaCurrent != other.shortDramaCurrent) return false
        if (shortDramaUnlock != other.shortDramaUnlock) return false
        if (isPlay != other.isPlay) return false
        if (tag != other.tag) return false
        if (shortSource != other.shortSource) return false
        // List equality compares elements in order. Two null lists are equal, but a null list and
        // an empty list are not.
        if (dramaUrlList != other.dramaUrlList) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, so the
        // field order matters. Int overflow wraps silently rather than failing.
        var result = showViewNum
        result = 31 * result + showChaseDramaNum
        // A Long hash folds its upper and lower 32 bits into a single Int.
        result = 31 * result + shortDramaId.hashCode()
        result = 31 * result + shortDramaStatus
        result = 31 * result + shortDramaScriptAuthor.hashCode()
        result = 31 * result + shortDramaCoverImage.hashCode()
        result = 31 * result + shortDramaDesc.hashCode()
        result = 31 * result + shortDramaType.hashCode()
        result = 31 * result + shortDramaScriptName.hashCode()
        result = 31 * result + shortDramaTitle.hashCode()
        result = 31 * result + shortDramaTotal
        result = 31 * result + isChaseDrama
        result = 31 * result + shortDramaCurrent
        result = 31 * result + shortDramaUnlock
        result = 31 * result + if (isPlay) 1 else 0
        result = 31 * result + tag.hashCode()
        result = 31 * result + shortSource
        // On a null list, Kotlin's nullable hashCode returns 0, so the default of null adds
        // nothing rather than throwing.
        result = 31 * result + dramaUrlList.hashCode()
        return result
    }
}
