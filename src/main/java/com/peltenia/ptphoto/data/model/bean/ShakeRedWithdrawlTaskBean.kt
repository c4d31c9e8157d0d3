/*
 * Pairs a mutable list of taskInfoWithdrawlListBean entries with an Int day.
 */
package com.peltenia.ptphoto.data.model.bean

data class ShakeRedWithdrawlTaskBean(
    var taskInfoList: ArrayList<taskInfoWithdrawlListBean>,
    var day: Int
)
