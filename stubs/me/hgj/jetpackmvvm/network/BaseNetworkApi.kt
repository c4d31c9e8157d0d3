// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): Retrofit built on the subclass's client and builder.
package me.hgj.jetpackmvvm.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseNetworkApi {

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder

    private val okHttpClient: OkHttpClient by lazy { setHttpClientBuilder(OkHttpClient.Builder()).build() }

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T =
        setRetrofitBuilder(Retrofit.Builder().baseUrl(resolveBaseUrl(baseUrl)).client(okHttpClient))
            .build().create(serviceClass)

    companion object {
        /**
         * An http(s) URL is kept; any other base URL (the code's are hidden) is replaced by the setting:
         * system property `backend.url`, else environment variable `BACKEND_URL`.
         */
        @JvmStatic
        fun resolveBaseUrl(url: String): String {
            val resolved = if (url.startsWith("http://") || url.startsWith("https://")) url
            else System.getProperty("backend.url") ?: System.getenv("BACKEND_URL")
                ?: throw IllegalStateException("no backend URL: set backend.url or BACKEND_URL")
            return if (resolved.endsWith("/")) resolved else "$resolved/"
        }
    }
}
