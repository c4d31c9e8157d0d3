/*
 * Serializable holder pairing a rank list with the user's own rank info.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class RankingBean(
    var rank: List<RankItemInfo>,
    var userRankInfo: UserRankInfo
) : Serializable {

}
