/*
 * Declares the Retrofit endpoints for ad attribution, ad reporting, event reporting, the Thinking
 * Data switch check and the user attribution source lookup. Each call returns an RxJava
 * Observable.
 */
package com.peltenia.ptphoto.commonfunction.attribution;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AttributionApi {

    /**
     * 广告归因查询
     */
    @POST("/yy-monitor/router/report")
    Observable<AdAttributionResp> postAdAttribution(@Query("sign") String sign, @Query("cryptVersion") String cryptVersion);

    /**
     * 广告上报
     */
    @POST("/yy-monitor/router/adReport")
    Observable<AdReportResp> postAdReport(@Query("sign") String sign, @Query("cryptVersion") String cryptVersion);

    /**
     * 事件上报
     */
    @POST("/datacenter/report/eventReport")
    Observable<ResponseBody> postEventReport(@Query("sign") String sign, @Query("encryption") String encryption);

    /**
     * 判断是否开启Thinking Data
     */
    @POST("/datacenter/thinkingData/checkSwitch")
    Observable<ResponseBody> checkThinkingSwitch(@Body RequestBody params);

    /**
     * 获取用户归因来源
     */
    @POST("/yy-monitor/router/userAttributeSource")
    Observable<AttributionSourceResp> fetchAttributionSource(@Query("sign") String sign, @Query("cryptVersion") String cryptVersion);
}
