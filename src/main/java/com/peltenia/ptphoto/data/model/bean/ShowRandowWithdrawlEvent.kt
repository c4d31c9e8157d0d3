/*
 * Carries a single message string as an immutable value with no behaviour.
 */
package com.peltenia.ptphoto.data.model.bean

data class ShowRandowWithdrawlEvent(
    val message: String
)
