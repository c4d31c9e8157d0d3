/*
 * Wraps each server reply in a status, message, payload, extra info and timestamp, and exposes
 * them through the BaseResponse getters so the network layer can judge success and read the
 * payload.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.network.BaseResponse
import java.io.Serializable

/**
 * @Description: 실제 프로젝트의 베이스 실체입니다.
 */
data class ApiResponse<T>(
    val respStatus: String,
    val respInfo: String,
    val respData: T,
    var appendInfo: String?,
    val timeStamp: Long
) : BaseResponse<T>(), Serializable {

    /**
     * true 반환 업무 성공
     * false 반환 업무 실패
     */
    override fun isSuccess(): Boolean {
        // Success is an exact string match of respStatus against one decoded status code; any
        // other value, including one with different casing, counts as failure.
        return this.respStatus == StringDecoder.decode("", "")
    }

    override fun getResponseCode(): String? {
        return respStatus
    }

    override fun getResponseMsg(): String? {
        return respInfo
    }

    override fun getResponseData(): T {
        return respData
    }

    override fun getAppendInfos(): String? {
        return appendInfo
    }

    override fun getTimeStamps(): Long {
        return timeStamp
    }

    override fun toString(): String {
        return        StringDecoder.decode("", "") + respStatus +
                StringDecoder.decode("", "") + respInfo +
                StringDecoder.decode("", "") + respData +
                StringDecoder.decode("", "") + appendInfo +
                StringDecoder.decode("", "") + timeStamp +
                ""
    }
}
