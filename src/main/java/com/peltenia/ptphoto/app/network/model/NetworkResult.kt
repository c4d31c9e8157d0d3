/*
 * Holds a list load's outcome, paging flags and items; only hasMore is mutable.
 */
package com.peltenia.ptphoto.app.network.model

data class NetworkResult<T>(
    val isSuccess: Boolean,
    val message: String = "",
    val isEmpty: Boolean = false,
    val isRefresh: Boolean = false,
    var hasMore: Boolean = true,
    val isLast: Boolean = false,
    val list: ArrayList<T> = arrayListOf()
)
