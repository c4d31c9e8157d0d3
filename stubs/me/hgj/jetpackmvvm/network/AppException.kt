// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): a failed request, from the reply or from an error.
package me.hgj.jetpackmvvm.network

import com.google.gson.Gson

class AppException(
    val errCode: String,
    val errorMsg: String,
    val appendInfo: String? = null,
    /** the failed reply's data as JSON */
    val responseData: String? = null,
    val time: Long = 0,
    cause: Throwable? = null
) : Exception(errorMsg, cause) {

    companion object {
        const val UNKNOWN = "-1"

        fun of(response: BaseResponse<*>) = AppException(
            response.getResponseCode() ?: UNKNOWN,
            response.getResponseMsg() ?: "",
            response.getAppendInfos(),
            response.getResponseData()?.let { Gson().toJson(it) },
            response.getTimeStamps()
        )

        fun of(e: Throwable) = e as? AppException
            ?: AppException((e as? retrofit2.HttpException)?.code()?.toString() ?: UNKNOWN, e.message ?: e.toString(), cause = e)
    }
}
