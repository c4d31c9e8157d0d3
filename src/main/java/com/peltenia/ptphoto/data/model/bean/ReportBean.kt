/*
 * Event name plus an optional string map, with reportEvent defaulting to an empty string.
 */
package com.peltenia.ptphoto.data.model.bean

data class ReportBean(
    val reportEvent: String? = "",
    val reports: Map<String, String>?
)
