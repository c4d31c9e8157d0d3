/*
 * Reports a device-derived payload to a remote attribution endpoint and applies the answer to the
 * ad configuration. The device info is built with the package name appended, encrypted, and sent
 * over Retrofit. The request runs on the IO scheduler and the callbacks run on the Android main
 * thread. A success status stores the returned source and area type and reloads the config. A
 * second recognised status may sync the server time and retry once, while every other outcome,
 * including a network error, is recorded as an analytics event.
 */
package com.peltenia.ptphoto.commonfunction.attribution;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.commonfunction.antifraud.DeviceInfo;
import com.peltenia.ptphoto.utils.AdConfigManager;
import com.peltenia.ptphoto.utils.AnalyticsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AttributionSourceFetcher {
    private static final String TAG = StringDecoder.decode("", "");

    public static void fetchAttributionSource(Context context, boolean tryAgain) {
        AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
        final StringBuilder sb = DeviceInfo.getDeviceInfo(context, 1);
        sb.append(StringDecoder.decode("", "")).append(context.getPackageName());
        LogUtils.i(TAG, StringDecoder.decode("", "") + sb.toString());
        // The encrypted builder is the only device payload sent; the second argument is a decoded
        // constant.
        RetrofitClient.getRetrofit()
                .create(AttributionApi.class)
                .fetchAttributionSource(DeviceInfo.encrypt(sb, 3), StringDecoder.decode("", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AttributionSourceResp>() {
                    @Override
                    public void accept(AttributionSourceResp adReportResp) throws Exception {
                        if (adReportResp != null) {
                            LogUtils.i(TAG, StringDecoder.decode("", "") + adReportResp);
                            if (StringDecoder.decode("", "").equals(adReportResp.getResp_status())) {
                                AttributionSourceResp.AttributionSourceBean attributionSourceBean = adReportResp.getAttributionSourceBean();
                                LogUtils.i(TAG, StringDecoder.decode("", "") + attributionSourceBean);
                                // A null bean or a negative source skips the config update, but
                                // the success event below is still tracked and the method returns.
                                if (!(attributionSourceBean == null) && attributionSourceBean.getSource() >= 0) {
                                    AdConfigManager.getInstance().setAttributeSource(attributionSourceBean.getSource());
                                    AdConfigManager.getInstance().setPendingAttributeSource(attributionSourceBean.getAreaType());
                                    // The source and area type are set before the cached config is
                                    // loaded and then refreshed, so both calls see the new values.
                                    AdConfigManager.getInstance().loadConfigFromCache(context);
                                    AdConfigManager.getInstance().refreshConfig(context);
                                }
                                AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                                return;
                            } else if (tryAgain && StringDecoder.decode("", "").equals(adReportResp.getResp_status())) {
                                // Sync with the server time and retry once
                                if (!(adReportResp.getAttributionSourceBean() == null)
                                        && (adReportResp.getAttributionSourceBean().getSystemTime() > 0
                                )) {
                                    // The server time is stored before the repeat call, so the
                                    // second request is built after it is set; a time of zero or
                                    // less gives no retry, and a failure event is logged instead.
                                    AdConfigManager.getInstance().setServerTime(adReportResp.getAttributionSourceBean().getSystemTime());
                                    fetchAttributionSource(context, false);
                                } else {
                                    Map<String, String> params = new HashMap<>();
                                    params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), params);
                                }
                                return;
                            } else {
                                // This branch takes any status that matched neither check,
                                // including the retry status once tryAgain is false. The raw
                                // status is appended to a prefix so the event shows which value
                                // came back.
                                Map<String, String> params = new HashMap<>();
                                params.put(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adReportResp.getResp_status());
                                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), params);
                            }
                        } else {
                            // This branch runs only when the response object is null, so the
                            // ternary below always takes its second value.
                            Map<String, String> params = new HashMap<>();
                            params.put(StringDecoder.decode("", ""), adReportResp != null ? StringDecoder.decode("", "") + adReportResp.getResp_status() : StringDecoder.decode("", ""));
                            AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), params);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This branch handles a failed request or an exception thrown in the
                        // success consumer. The throwable's message may be null, which a HashMap
                        // accepts as a value.
                        Map<String, String> params = new HashMap<>();
                        params.put(StringDecoder.decode("", ""), throwable.getMessage());
                        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), params);
                        LogUtils.i(TAG, StringDecoder.decode("", "") + throwable);
                    }
                });
    }
}
