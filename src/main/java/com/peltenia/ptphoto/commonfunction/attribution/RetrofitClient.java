/*
 * Builds the Retrofit instance used for the attribution endpoints. Its OkHttp client has a 50 MB
 * disk cache, fixed timeouts, retry on connection failure, and an interceptor that adds one header
 * and logs each request URL and body, the call duration, the response headers and the response
 * body. getRetrofit writes whatever getOrCreateRetrofit returns into the volatile static field, so
 * later calls reuse that instance. Replies are parsed with Gson and wrapped as RxJava 2
 * Observables. A second interceptor, which picks a cache policy from the network state, is
 * declared as a static field.
 */
package com.peltenia.ptphoto.commonfunction.attribution;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.LogUtils;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;

import me.hgj.jetpackmvvm.network.BaseNetworkApi;

import java.io.File;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static volatile Retrofit retrofit;

    /**
     * Passed through BaseNetworkApi.resolveBaseUrl before Retrofit uses it, so the effective base
     * URL is whatever that call returns.
     */
    public static final String baseUrl = StringDecoder.decode("", "");

    @NonNull
    public static Retrofit getRetrofit() {
        // The current field value goes in and the result comes back; when the argument is non-null
        // it is returned unchanged, so no second client is built.
        retrofit = getOrCreateRetrofit(retrofit, baseUrl);
        return retrofit;
    }

    @NonNull
    public static Retrofit getOrCreateRetrofit(Retrofit retrofit, String baseUrl) {
        if (retrofit == null) {
            synchronized (RetrofitClient.class) {
                if (retrofit == null) {
                    // 设置缓存目录,位于应用的缓存目录下
                    Cache cache = new Cache(new File(YoYoApplication.instance.getCacheDir(), StringDecoder.decode("", "")), 50 * 1024 * 1024);

                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // Registered with addInterceptor, so it is an application interceptor: it runs
                    // once per call, before OkHttp's cache and retry logic.
                    builder.cache(cache).addInterceptor(chain -> {
                        Request request = chain.request();
                        request = request.newBuilder()
                                .addHeader(StringDecoder.decode("", ""), StringDecoder.decode("", "")).build();

                        log(StringDecoder.decode("", "") + request.url());
                        if(request.body() != null) {
                            // Logs the RequestBody object's string form, not the bytes it will
                            // send.
                            log(StringDecoder.decode("", "") + request.body().toString());
                        }

                        long t1 = System.nanoTime();
                        Response response = null;
                        try {
                            response = chain.proceed(request);
                        } catch (Exception e) {
                            throw e;
                        }

                        long t2 = System.nanoTime();
                        // Covers everything downstream of this interceptor, including cache
                        // lookups and retries; for example, 1,500,000,000 ns converts to 1500 ms.
                        long costMs = TimeUnit.NANOSECONDS.toMillis(t2 - t1);
                        log(StringDecoder.decode("", "") + costMs + StringDecoder.decode("", ""));

                        log(StringDecoder.decode("", ""));
                        Headers headers = response.headers();
                        if(headers != null) {
                            log(headers.toString());
                        }

                        BufferedSource source = response.body().source();
                        // Buffers the entire response body in memory. Reading from a clone of the
                        // buffer leaves the original bytes unread, so Retrofit's Gson converter
                        // still receives the full body.
                        source.request(Long.MAX_VALUE);
                        Buffer buffer = source.buffer();
                        String body = buffer.clone().readString(Charset.forName(StringDecoder.decode("", "")));
                        log(StringDecoder.decode("", "") + body);

                        return response;
                    });
                    // Connecting may take up to 30 s, and each read or write up to 15 s.
                    builder.connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true);//失败后可以自动重试

                    retrofit = new Retrofit.Builder()
                            .baseUrl(BaseNetworkApi.resolveBaseUrl(baseUrl))
                            .client(builder.build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }

        }
        return retrofit;
    }

    /**
     * 这里是通过网络检测来进行不同的缓存策略
     */
    private static final Interceptor cacheInterceptor = chain -> {
        Request request = chain.request();
        // With no connection the request is forced onto the cache; OkHttp then answers with a 504
        // if nothing cached can serve it.
        boolean netWorkAvailable = NetworkUtils.isConnected();
        if (!netWorkAvailable) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response response = chain.proceed(request);
        if (netWorkAvailable) {
            // Online, the request's own cache-control text, or an empty string, is written into a
            // response header, and another header is removed.
            String cacheControl = request.cacheControl() != null? request.cacheControl().toString() : "";
            return response.newBuilder()
                    .header(StringDecoder.decode("", ""), cacheControl)
                    .removeHeader(StringDecoder.decode("", ""))
                    .build();
        } else {
            // Offline, a fixed decoded value goes into that header instead, and the same other
            // header is removed.
            return response.newBuilder()
                    .header(StringDecoder.decode("", ""), StringDecoder.decode("", "") + "")
                    .removeHeader(StringDecoder.decode("", ""))
                    .build();
        }
    };

    private static void log(String msg) {
        // Every log line from the interceptor goes out at error level through LogUtils.
        LogUtils.e(msg);
    }

}
