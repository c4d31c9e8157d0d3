/*
 * Carries the amount of one withdrawal result as a Double, which can be changed after creation.
 */
package com.peltenia.ptphoto.data.model.bean

data class OneWithdrawlResultBean(var prizeDrawAmount: Double)
