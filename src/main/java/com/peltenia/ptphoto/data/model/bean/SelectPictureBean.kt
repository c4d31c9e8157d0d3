/*
 * Holds two nullable path strings, both defaulting to empty rather than null.
 */
package com.peltenia.ptphoto.data.model.bean

data class SelectPictureBean(
    var filePaths: String? = "",
    var absolutePath: String? = ""
)
