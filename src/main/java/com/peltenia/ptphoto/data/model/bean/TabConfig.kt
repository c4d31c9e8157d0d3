/*
 * Bundles an ArrayList of TabConfigBean entries with one TabTemplateBean behind read-only
 * properties.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable
import java.util.ArrayList

data class TabConfig(
        val tabConfig: ArrayList<TabConfigBean>,
        val tabTemplate: TabTemplateBean):Serializable
