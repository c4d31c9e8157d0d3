/*
 * Mutable data holder pairing an Int resource id with title, date and address text.
 */
package com.peltenia.ptphoto.data.model.bean

data class ZlqsHomeBean(
    var resId: Int,
    var title: String,
    var date: String,
    var address: String
)
