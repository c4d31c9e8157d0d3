/*
 * Carries one Double amount in a mutable data class property.
 */
package com.peltenia.ptphoto.data.model.bean

data class ShakeRedWithdrawlRewardBean(
    var prizeDrawAmount: Double
)
