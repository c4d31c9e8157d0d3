/*
 * Read-only pairing of an Int attribute source with one CommonBeforeConfig value.
 */
package com.peltenia.ptphoto.data.model.bean

data class commonBeforeConfigBean(
    val attributeSource: Int,
    val commonBeforeConfig: CommonBeforeConfig
)
