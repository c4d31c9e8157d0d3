/*
 * Serializable report result carrying an integer id and a list of riskPunishRecord entries.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class AdReportResponse (
    val id : Int,
    val riskPunishRecord : List<RiskPunishRecordBean>,
) : Serializable
