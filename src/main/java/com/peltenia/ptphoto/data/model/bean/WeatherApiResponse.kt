/*
 * Wraps a server reply made of a code, a message, a typed payload, optional extra info and a
 * timestamp, and exposes each through the BaseResponse getters. The type parameter is declared
 * out, so a response with a narrower payload type can be used where a wider one is expected.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.network.BaseResponse
import java.io.Serializable

/**
 * 返回实体类对象
 */
data class WeatherApiResponse<out T>(
    val code: String,
    val respInfo: String,
    val respData: T,
    var appendInfo: String?,
    val timeStamp: Long

) : BaseResponse<T>(), Serializable {
    /**
     * Success depends only on exact string equality between code and the decoded value, so any
     * other code counts as failure.
     */
    override fun isSuccess(): Boolean {
        return code == StringDecoder.decode("", "")
    }

    override fun getResponseCode(): String?
    {
        return code
    }

    override fun getResponseMsg(): String?
    {
        return respInfo
    }

    override fun getResponseData(): T?
    {
        return respData
    }
    override fun getAppendInfos(): String?
    {
        return appendInfo
    }

    override fun getTimeStamps(): Long
    {
        return timeStamp
    }


    /**
     * Each field is appended after a decoded string; a null appendInfo is written as "null".
     */
    override fun toString(): String
    {
        return StringDecoder.decode("", "") + code +
                StringDecoder.decode("", "") + respInfo +
                StringDecoder.decode("", "") + respData +
                StringDecoder.decode("", "") + appendInfo +
                StringDecoder.decode("", "") + timeStamp
    }
}
