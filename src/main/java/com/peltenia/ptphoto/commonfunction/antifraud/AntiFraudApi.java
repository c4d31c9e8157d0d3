/*
 * Retrofit declarations for the risk-control endpoints: system config carrying the app blacklist,
 * phrase configuration, and reporting or removing user blacklist data. Each is a POST whose inputs
 * are only query parameters, and each returns an RxJava Observable.
 */
package com.peltenia.ptphoto.commonfunction.antifraud;

import com.elvetor.ad.utils.BaseBean_;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.Response;
import com.peltenia.ptphoto.data.model.bean.PhraseConfigResp;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AntiFraudApi {
    @POST("/XXX/router/systemConfigInfo")
    Observable<Response<BlackAppListBean>> getSystemConfigInfo(
            @Query("sign") String sign);

    @POST("/clean-master/router/listPhrase")
    Observable<PhraseConfigResp> listPhrase(@Query("sign") String sign, @Query("cryptVersion") String cryptVersion);

    @POST("/XXX/router/reportUserBlacklistData")
    Observable<BaseBean_> reportUserBlacklistData(
            @Query("sign") String sign);


    @POST("/XXX/router/removeUserBlacklistData")
    Observable<BaseBean_> removeUserBlacklistData(
            @Query("sign") String sign);
}
