/*
 * Rewrites outgoing requests of one HTTP method so that their whole query string travels encrypted
 * inside a rebuilt URL, and decodes successful responses before passing them back up the chain.
 * intercept drives both halves. The request is rebuilt and sent with chain.proceed. A 200 response
 * body is then read, decompressed with GzipUtils, cleaned by two regex passes and decrypted
 * through NativeLib.d. encryptParams is the request-side counterpart and calls NativeLib.e with
 * the application context and the same mode argument 1. Any failure is rethrown as an IOException.
 */
package com.peltenia.ptphoto.app.network

import android.util.Log
import com.android.nativelib.NativeLib
import com.blankj.utilcode.util.LogUtils
import com.yoyo.common.utils.TypeUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.utils.GzipUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * 请求响应加密。
 */
class EncryptionInterceptor : Interceptor {

    /**
     * Only requests whose method equals the first decoded name are rewritten, and the other two
     * branches forward the original request unchanged. Every response still goes through the
     * status-200 decoding below, whatever its method.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            val type = StringDecoder.decode("", "")
            var request: Request = chain.request()
            val encrypt = TypeUtils.getBoolean(request.header(type))
            val decode = StringDecoder.decode("", "")
            val MEDIA_TYPE = MediaType.parse(decode)
            var response = if (request.method() == StringDecoder.decode("", "")) {
                // 生成参数加密的新请求
                val newRequestBuilder = request.newBuilder()
                // The encoded, percent-escaped query is encrypted as one unit, so the server
                // receives a single opaque value. A request without a query passes null to
                // encryptParams.
                val query = request.url().encodedQuery()
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "")+request.url().query())

                val encryptedQuery = encryptParams(query)
                val path = request.url().encodedPath()
                val urlPrefix = StringDecoder.decode("", "")
                val separator = StringDecoder.decode("", "")
                val paramName = StringDecoder.decode("", "")
                val urlSuffix = StringDecoder.decode("", "")
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + path)
                // The new URL keeps only the original encoded path, so the target host comes
                // entirely from urlPrefix: for example, path /a/b becomes prefix + /a/b +
                // separator + paramName + ciphertext + suffix. Reassigning request also makes the
                // later logs and the response log show the rewritten URL.
                request = newRequestBuilder
                    .url(urlPrefix + path + separator + paramName + encryptedQuery + urlSuffix)
                    .build()
                val responBuilde = newRequestBuilder.build()
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "")+request.url().query())
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "")+request.url().query())
                chain.proceed(request)
            } else if (request.method() == StringDecoder.decode("", "")) {
                chain.proceed(request)
            } else {
                chain.proceed(request)
            }

            // 解密响应内容并替换响应体
            if (response.code() == 200) {
                val body = response.body()
                var result: String? = null
                // string() consumes the body stream, so the response has to be rebuilt with a new
                // body afterwards.
                val content = body?.string()
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + request.url())
                if (content != null) {
                    try {
                        Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + content)
                        result = GzipUtils.decompressString(content)
                        if (result != null) {
                            // Two regex replacements run between decompression and decryption in
                            // this order, and the second one works on the output of the first.
                            val replaced = Regex(StringDecoder.decode("", ""))
                                .replace(result, StringDecoder.decode("", ""))
                            result = Regex(StringDecoder.decode("", ""))
                                .replace(replaced, StringDecoder.decode("", ""))
                            // Decryption comes last, on the decompressed and cleaned text.
                            result = NativeLib.d(YoYoApplication.loadRiskPunishRecords().getApplicationContext(), result, 1)
                        } else {
                            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        }
                    } catch (e: Exception) {
                        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e)
                        // Rethrown so that the outer handler turns it into an IOException.
                        throw e
                    }
                    Log.d(StringDecoder.decode("", ""), result.toString())
                }
                body?.close()
                // The new body carries the decrypted text under the decoded media type, taking the
                // place of the consumed original.
                val newBody = ResponseBody.create(MEDIA_TYPE, result)
                response = response.newBuilder().body(newBody).build()
                response.close()
            }
            return response
        } catch (e: Throwable) {
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "")+e.message)
            // OkHttp expects interceptors to fail with IOException, so other throwables are
            // wrapped and reach callers through the normal call-failure path.
            throw e as? IOException ?: IOException(e)
        }
    }

    /** 加密 url 的参数 */
    private fun encryptParams(text: String?): String? {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "")+text)
        var params = text
        // The result replaces the whole query string at once.
        params = NativeLib.e(YoYoApplication.loadRiskPunishRecords().getApplicationContext(), params, 1)
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "")+params)
        return params
    }
}
