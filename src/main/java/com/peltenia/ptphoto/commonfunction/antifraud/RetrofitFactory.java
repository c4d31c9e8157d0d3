/*
 * Builds Retrofit clients that share one OkHttpClient setup: a 50 MB disk cache in the app cache
 * directory, fixed timeouts, retry on connection failure, and an interceptor that adds a header to
 * every request and logs the URL, elapsed time, response headers and full response body.
 * getDefaultRetrofit and getRetrofit each keep their own static instance and pass it to
 * getOrCreateRetrofit, which builds a new client only when the instance it is given is null. The
 * caller stores the returned instance, so later calls reuse it.
 */
package com.peltenia.ptphoto.commonfunction.antifraud;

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

//retrofit http请求工厂

public class RetrofitFactory {
    /**
     * Base URL used by getDefaultRetrofit; getRetrofit takes its URL from the caller instead.
     */
    public static final String baseUrl = StringDecoder.decode("","");
    /**
     * Default and dynamic clients are kept in separate fields so building one never replaces the
     * other.
     */
    private static volatile Retrofit defaultRetrofit;
    private static volatile Retrofit dynamicRetrofit;
    /**
     * When online, the request goes out normally, one response header is set to the request's
     * cache-control text (empty when there is none) and another header is removed.
     */
    private static final Interceptor cacheInterceptor = (chain) -> {
        Request request = chain.request();
        if (NetworkUtils.isConnected()) {
            Response response = chain.proceed(request);
            String cacheControl = request.cacheControl() != null ? request.cacheControl().toString() : "";
            return response.newBuilder().header(StringDecoder.decode("",""), cacheControl).removeHeader(StringDecoder.decode("","")).build();
        } else {
            // When offline, FORCE_CACHE makes OkHttp answer only from the disk cache; with no
            // usable cached entry OkHttp returns a 504 response instead of going to the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
            Response response = chain.proceed(request);
            return response.newBuilder()
                    .header(StringDecoder.decode("",""),
                            StringDecoder.decode("","") + "")
                    .removeHeader(StringDecoder.decode("","")).build();
        }
    };

    @NonNull
    public static Retrofit getDefaultRetrofit() {
        // The result is written back to the field, so only the first call builds a client and
        // every later call returns the same one.
        defaultRetrofit = getOrCreateRetrofit(defaultRetrofit, baseUrl);
        return defaultRetrofit;
    }

    @NonNull
    public static Retrofit getRetrofit(String baseUrl) {
        // Once dynamicRetrofit is set, later calls return it unchanged whatever baseUrl they pass;
        // only the URL from the first call is ever applied.
        dynamicRetrofit = getOrCreateRetrofit(dynamicRetrofit, baseUrl);
        return dynamicRetrofit;
    }

    @NonNull
    public static Retrofit getOrCreateRetrofit(Retrofit baseRetrofit, String baseUrl) {
        // The null check runs both before and inside the class-wide lock, so the default and
        // dynamic clients are never built at the same moment.
        if (baseRetrofit == null) {
            synchronized (RetrofitFactory.class) {
                if (baseRetrofit == null) {
                    //okHttp缓存路径
                    File httpCacheDirectory = new File(YoYoApplication.instance.getApplicationContext().getCacheDir(), StringDecoder.decode("",""));
                    // 50 * 1024 * 1024 = 52,428,800 bytes of cache space.
                    Cache cache = new Cache(httpCacheDirectory, 50 * 1024 * 1024);
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.cache(cache).addInterceptor(chain -> {
                                Request request = chain.request();

                                // addHeader appends a value and keeps any existing header with the
                                // same name.
                                request = request.newBuilder().addHeader(StringDecoder.decode("",""),StringDecoder.decode("","")).build();

                                logDebug(StringDecoder.decode("","") + request.url());

                                if (request.body() != null) {
                                    logDebug(StringDecoder.decode("","")+ request.body().toString());
                                }

                                final long t1 = System.nanoTime();

                                Response response;
                                try {
                                    response = chain.proceed(request);
                                } catch (Exception exception) {
                                    throw exception;
                                }

                                // Converts the elapsed nanoseconds to milliseconds, e.g.
                                // 1,500,000,000 ns logs as 1500.
                                final long diff = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t1);

                                logDebug(StringDecoder.decode("","") +
                                        diff + StringDecoder.decode("",""));

                                logDebug(StringDecoder.decode("",""));

                                Headers headers = response.headers();
                                if (headers != null) {
                                    logDebug(headers.toString());
                                }

                                BufferedSource source = response.body().source();
                                // Requesting Long.MAX_VALUE bytes reads the whole response body
                                // into memory before it is logged.
                                source.request(Long.MAX_VALUE);
                                Buffer buffer = source.buffer();
                                // Reading from a clone leaves the original buffer untouched, so
                                // Retrofit's Gson converter still gets the full body; reading the
                                // buffer itself would leave the converter an empty body.
                                logDebug(StringDecoder.decode("","") + buffer.clone().readString(Charset.forName(StringDecoder.decode("","")) ));
                                return response;
                            })

                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            //错误重连
                            .retryOnConnectionFailure(true);
                    // Retrofit.Builder.baseUrl throws IllegalArgumentException when the resolved
                    // URL is not a valid http or https URL, or when it has a path that does not
                    // end in "/".
                    baseRetrofit = new Retrofit.Builder()
                            // a reserved .example host is a placeholder, like a hidden URL: the setting gives the backend
                            .baseUrl(BaseNetworkApi.resolveBaseUrl(baseUrl.endsWith(".example") ? "" : baseUrl))
                            .client(builder.build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        // The local variable is returned rather than stored; the getters write it to their own
        // fields.
        return baseRetrofit;
    }

    private static void logDebug(String logInfo) {
        // Every debug message is logged at error level.
        LogUtils.e(logInfo);
    }
}
