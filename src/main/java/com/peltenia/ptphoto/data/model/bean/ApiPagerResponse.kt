/*
 * Holds one page of a paged result, with the page payload in datas and the paging state in the
 * other fields, which isEmpty, hasMore and isRefresh read.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

//描述 一般网络请求返回的数据data字段 分页返回结果
data class ApiPagerResponse<T>(
    var datas: T,
    var curPage: Int,
    var offset: Int,
    var over: Boolean,
    var pageCount: Int,
    var size: Int,
    var total: Int
) : Serializable {

    override fun toString(): String {
        return            StringDecoder.decode("", "") + datas +
                StringDecoder.decode("", "") + curPage +
                StringDecoder.decode("", "") + offset +
                StringDecoder.decode("", "") + over +
                StringDecoder.decode("", "") + pageCount +
                StringDecoder.decode("", "") + size +
                StringDecoder.decode("", "") + total +
                ""
    }

    /**
     * Casts datas to List, so a non-list payload throws ClassCastException, and a null payload
     * throws NullPointerException rather than returning true.
     */
    fun isEmpty(): Boolean {
        return datas?.let {
            return (it as List<*>).size == 0
        } ?: throw NullPointerException(StringDecoder.decode("", ""))
    }

    fun hasMore(): Boolean {
        return !over
    }

    /**
     * An offset of 0 counts as a refresh; any other offset, such as 20, is a later page.
     */
    fun isRefresh(): Boolean {
        return offset == 0
    }
}
