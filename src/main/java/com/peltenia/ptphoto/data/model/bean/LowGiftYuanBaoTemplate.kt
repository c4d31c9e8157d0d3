/*
 * Serializable template holding two turntable text lines and two integer switches.
 */
package com.peltenia.ptphoto.data.model.bean

data class LowGiftYuanBaoTemplate(
    val turntableFirstLineText: String,

    val suggestionSwitch: Int,

    val turntableSecondLineText: String,

    val activitySwitch: Int

) : java.io.Serializable
