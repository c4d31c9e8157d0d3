/*
 * Serializable value pairing a template's id and priorLevel with an optional name.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class ServiceCenterTemplateBean(
    var name: String?,
    var id: Int,
    var priorLevel: Int
):Serializable
