/*
 * An immutable, serializable record of a template's name, id, priority level and shelf-mode
 * switch.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class TabTemplateBean(
        val name: String,
        val shelfModeSwitch: Int,
        val id: Int,
        val priorLevel: Int
):Serializable
