/*
 * Serializable diary record whose fields are all mutable, so callers can edit it in place.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class DiaryLanguageBean(
    var id: String,     //作品id
    var title: String,  //标题
    var type: Int,
    var content: String //日记内容
) : Serializable
