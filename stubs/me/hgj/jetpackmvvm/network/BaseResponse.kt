// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): the server's reply envelope.
package me.hgj.jetpackmvvm.network

abstract class BaseResponse<out T> {
    abstract fun isSuccess(): Boolean
    abstract fun getResponseCode(): String?
    abstract fun getResponseMsg(): String?
    abstract fun getResponseData(): T?
    abstract fun getAppendInfos(): String?
    abstract fun getTimeStamps(): Long
}
