/*
 * Sets up a second OkHttp and Retrofit stack, built like NetworkApi but with its own cache, cookie
 * jar and singleton. Its chain differs in two places: SignatureInterceptor takes a decoded
 * argument, and ResponseDecryptInterceptor takes the next slot. A file-level lazy builds a
 * separate ApiService from this client.
 */
package com.peltenia.ptphoto.app.network

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.peltenia.ptphoto.StringDecoder
import com.common.json.gson.GsonProvider
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.network.BaseNetworkApi
import me.hgj.jetpackmvvm.network.interceptor.CacheInterceptor
import me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

class WeatherNetworkApi : BaseNetworkApi() {

    /**
     * Each instance owns its own jar, created on first use.
     */
    private val cookieJarLazy =
        lazy { PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(appContext)) }

    fun getCookieJar(): PersistentCookieJar {
        return cookieJarLazy.value
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // 设置一个缓存，缓存的目录，和最大的缓存空间
        builder.cache(Cache(File(appContext.cacheDir, StringDecoder.decode("", "")), 10 * 1024 * 1024))
        //cookie持久化
        builder.cookieJar(getCookieJar())
        // Order matters: OkHttp runs these in the order added and passes responses back in
        // reverse. So ResponseDecryptInterceptor gets each response before TokenOutInterceptor
        // parses it.
        builder.addInterceptor(HeaderInterceptor())
        builder.addInterceptor(CacheInterceptor())//这个拦截器是对数据就行缓存的，添加数据缓存功能
        builder.addInterceptor(TokenOutInterceptor())//这个拦截器用来检测 token 过期
        builder.addInterceptor(SignatureInterceptor(StringDecoder.decode("", "")))
        builder.addInterceptor(ResponseDecryptInterceptor())
        builder.addInterceptor(LogInterceptor())


        //配置超时时间 单位：秒
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(5, TimeUnit.SECONDS)
        builder.writeTimeout(5, TimeUnit.SECONDS)
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        //设置json 转换器
        builder.addConverterFactory(GsonConverterFactory.create(GsonProvider.gson()))
        return builder
    }

    companion object {

        /**
         * Synchronized lazy, so concurrent first calls still create only one instance.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WeatherNetworkApi() }

        fun getInstance(): WeatherNetworkApi {
            return instanceLazy.value
        }

    }

}

/**
 * Created on the first getApiWeatherService call; the decoded string is passed to getApi together
 * with ApiService.
 */
private val apiWeatherServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    val decoded = StringDecoder.decode("", "")
    WeatherNetworkApi.getInstance().getApi(ApiService::class.java, decoded)
}

fun getApiWeatherService(): ApiService {
    return apiWeatherServiceLazy.value
}
