/*
 * Adds three headers to every outgoing request before sending it on; the third header's value is
 * the string form of MmkvFlagStore.isMmkvFlagEnabled().
 */
package com.peltenia.ptphoto.app.network

import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.MmkvFlagStore
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder: Request.Builder = chain.request().newBuilder()
        requestBuilder.addHeader(StringDecoder.decode("", ""), StringDecoder.decode("", "")).build()
        requestBuilder.addHeader(StringDecoder.decode("", ""), StringDecoder.decode("", "")).build()
        // The flag is read on each call, so a change to it affects the next request without
        // building a new client.
        requestBuilder.addHeader(StringDecoder.decode("", ""),
            MmkvFlagStore.isMmkvFlagEnabled().toString()).build()

        return chain.proceed(requestBuilder.build())
    }
}
