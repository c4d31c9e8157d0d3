/*
 * Rewrites the URL of requests whose method matches a decoded constant, sends the request, and
 * replaces the body of any HTTP 200 response. The body text goes through
 * GzipUtils.decompressString and then NativeLib.d, and the result is wrapped in a new body with a
 * fixed media type. Any failure is logged and rethrown as an IOException, while logRequest and
 * logLong only write to the log.
 */
package com.peltenia.ptphoto.app.network

import android.util.Log
import com.android.nativelib.NativeLib
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.utils.GzipUtils
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

class ResponseDecryptInterceptor : Interceptor {
    private val tag = StringDecoder.decode("", "")

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            LogUtils.d(tag, StringDecoder.decode("", ""))

            var request = chain.request()
            val mediaType = MediaType.parse(StringDecoder.decode("", ""))
            var path = ""


            // 按请求方法改写请求地址
            request.let {
                val method = it.method()
                // Only requests with this one method get a new URL; all others go out unchanged,
                // and path stays empty in their logs.
                if (method == StringDecoder.decode("", ""))
                    request.newBuilder().let {
                        path = request.url().encodedPath()
                        // The new URL is the decoded prefix plus the original encoded path, so the
                        // query string is not carried over.
                        path = StringDecoder.decode("", "") + path
                        LogUtils.d(tag, StringDecoder.decode("", "") + path)
                        request = it.url(path)
                            .build()
                        it.build()
                    }

            }


            var proceed = chain.proceed(request)
            if (proceed.code() == 200) {
                val body = proceed.body()
                var bodyStr: String? = null
                // string() consumes the body, which can be read only once, so the response is
                // rebuilt with a new body below.
                val rawStr = body?.string()
                rawStr?.let {

                    try {

                        bodyStr = GzipUtils.decompressString(it)

                        LogUtils.d(tag, StringDecoder.decode("", "") + path + StringDecoder.decode("", "") + bodyStr)

                        bodyStr?.let {
                            // NativeLib.d receives the app context, the decompressed text and 5,
                            // and its return value becomes the body that callers see.
                            bodyStr = NativeLib.d(YoYoApplication.instance.applicationContext, it, 5)

                            logRequest(path, request)

                            LogUtils.d(tag, StringDecoder.decode("", "") + path + StringDecoder.decode("", "") + bodyStr)
                            logLong(tag, StringDecoder.decode("", "") + path + StringDecoder.decode("", "") + bodyStr)

                        } ?: run { LogUtils.d(tag, StringDecoder.decode("", "")) }

                    } catch (e: Exception) {
                        LogUtils.e(tag, StringDecoder.decode("", "") + e)
                        throw e
                    }


                }
                body?.close()
                val newWrappedBody = ResponseBody.create(mediaType, bodyStr)
                proceed = proceed.newBuilder().body(newWrappedBody).build()
                proceed.close()
            }

            return proceed


        } catch (t: Throwable) {

            LogUtils.d(tag, StringDecoder.decode("", "") + t.message)
            // Other throwables are wrapped because callers of an OkHttp interceptor expect
            // IOException, which the call reports as an ordinary failure.
            throw t as? IOException ?: IOException(t)
        }
    }


    /**
     * 超长文本打印
     */
    fun logLong(logTag: String, msg: String) {
        // Splits the message into 1000-character chunks; for 2500 characters, count is 2 and the
        // chunks are 0–1000, 1000–2000 and 2000–2500.
        val maxLength = 1000
        val strLength = msg.length
        val count = strLength / maxLength
        for (i in 0..count) {
            val start = i * maxLength
            // The last chunk is clamped to the message end so that slice never runs past it.
            val end = if ((i + 1) * maxLength > msg.length) {
                msg.length
            } else {
                (i + 1) * maxLength
            }
            val str = msg.slice(start until end)
            Log.d(logTag, str)
        }
    }


    /**
     * 打印请求体
     */
    fun logRequest(str: String, response: Request?) {
        // Any exception is only printed, so logging the request cannot fail the call.
        try {

            if (response == null) {
                return
            }
            val body = response.body()
            val buffer = Buffer()
            // A request without a body leaves the buffer empty, so an empty string is logged.
            body?.writeTo(buffer)
            val charset = Charset.forName(StringDecoder.decode("", ""))
            val result = buffer.readString(charset)

            LogUtils.d(tag, StringDecoder.decode("", "") + str + StringDecoder.decode("", "") + result)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
