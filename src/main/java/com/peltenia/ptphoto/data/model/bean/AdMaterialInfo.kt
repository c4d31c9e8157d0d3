/*
 * Mutable holder of ad material identifiers and names; only materialDramaId is numeric.
 */
package com.peltenia.ptphoto.data.model.bean

data class AdMaterialInfo(
    var advertiserId: String,
    var materialDramaId: Int,
    var aid: String,
    var groupId: String,
    var groupName: String,
    var aidName: String
)
