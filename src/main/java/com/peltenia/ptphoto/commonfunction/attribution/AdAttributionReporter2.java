package com.peltenia.ptphoto.commonfunction.attribution;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.bean.SdkInfo;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.commonfunction.antifraud.DeviceInfo;
import com.peltenia.ptphoto.utils.AdConfigManager;
import com.peltenia.ptphoto.utils.AdHelper;
import com.peltenia.ptphoto.utils.AnalyticsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AdAttributionReporter2 {
    private static final String TAG = "";
    public static boolean requestPlaceFlag = false;
    public static long lastRefreshTime = 0;

    public static void reportAttribution(Context context, SdkInfo sdkInfo, boolean firstTry, int error_code) {
        StringBuilder sb = DeviceInfo.getDeviceInfo(context);
        sb.append(StringDecoder.decode("", "")).append(context.getPackageName());
        final Map<String, String> openloadMap = new HashMap<>();
        openloadMap.put(StringDecoder.decode("", ""), String.valueOf(error_code));
        sb.append(StringDecoder.decode("", ""))
                .append(error_code);
        if (sdkInfo != null) {
            sb.append(StringDecoder.decode("", ""))
                    .append(AdHelper.getStatusDescription(sdkInfo.getAdType()));
            sb.append(StringDecoder.decode("", ""))
                    .append(sdkInfo.getUuAdId());
            int gromoreSourceInt = sdkInfo.getGromoreSourceInt();
            String gromoreSource = sdkInfo.getGromoreSource();
            if (gromoreSourceInt == 0 && !TextUtils.isEmpty(gromoreSource)) {
                try {
                    gromoreSourceInt = Integer.valueOf(gromoreSource);
                } catch (Exception e) {

                }
            }
            if (!(gromoreSourceInt == 0)) {
                sb.append(StringDecoder.decode("", ""))
                        .append(gromoreSourceInt);
                openloadMap.put(StringDecoder.decode("", ""), String.valueOf(gromoreSourceInt));
                String sdkNameEnForNewUp = sdkInfo.getGromoreCustomSource();
                if (!(TextUtils.isEmpty(sdkNameEnForNewUp))) {
                    sb.append(StringDecoder.decode("", ""))
                            .append(sdkNameEnForNewUp);
                    openloadMap.put(StringDecoder.decode("", ""), String.valueOf(sdkNameEnForNewUp));
                } else if (!(TextUtils.isEmpty(gromoreSource))) {
                    sb.append(StringDecoder.decode("", ""))
                            .append(gromoreSource);
                    openloadMap.put(StringDecoder.decode("", ""), String.valueOf(gromoreSource));
                }
            }
            sb.append(StringDecoder.decode("", ""))
                    .append(sdkInfo.getSourceInt());
            openloadMap.put(StringDecoder.decode("", ""), String.valueOf(sdkInfo.getSourceInt()));
            if (!TextUtils.isEmpty(sdkInfo.getGromoreAdPlaceId())) {
                sb.append(StringDecoder.decode("", ""))
                        .append(sdkInfo.getGromoreAdPlaceId());
                openloadMap.put(StringDecoder.decode("", ""), sdkInfo.getGromoreAdPlaceId());
            }
            sb.append(StringDecoder.decode("", ""))
                    .append(sdkInfo.getAdPlaceId());
            openloadMap.put(StringDecoder.decode("", ""), sdkInfo.getAdPlaceId());
            String ecpm = sdkInfo.getECPM();
            if (!TextUtils.isEmpty(ecpm)) {
                sb.append(StringDecoder.decode("", ""))
                        .append(ecpm);
                openloadMap.put(StringDecoder.decode("", ""), ecpm);
            }
            if (sdkInfo.getRequestPlace() > 0) {
                sb.append(StringDecoder.decode("", ""))
                        .append(sdkInfo.getRequestPlace());
                openloadMap.put(StringDecoder.decode("", ""), String.valueOf(sdkInfo.getRequestPlace()));
                requestPlaceFlag = true;
            } else {
                sb.append(StringDecoder.decode("", ""))
                        .append("");
                openloadMap.put(StringDecoder.decode("", ""), String.valueOf(100));
            }
            if (sdkInfo.getGromoreBiddingType() >= 0) {
                sb.append(StringDecoder.decode("", ""))
                        .append(sdkInfo.getGromoreBiddingType());
            }
            openloadMap.put(StringDecoder.decode("", ""), String.valueOf(sdkInfo.getAdType()));
            openloadMap.put(StringDecoder.decode("", ""), String.valueOf(sdkInfo.getUuAdId()));
            openloadMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            sb.append(StringDecoder.decode("", ""));
        }
        LogUtils.i(TAG, StringDecoder.decode("", "") + sb.toString());
        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), openloadMap);

        RetrofitClient.getRetrofit()
                .create(AttributionApi.class)
                .postAdReport(DeviceInfo.encrypt(sb, 3), StringDecoder.decode("", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdReportResp>() {
                    @Override
                    public void accept(AdReportResp adReportResp) throws Exception {
                        if (adReportResp != null) {
                            LogUtils.i(TAG, StringDecoder.decode("", "") + adReportResp);
                            if (StringDecoder.decode("", "").equals(adReportResp.getResp_status())) {
                                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), openloadMap);
                                logResponse(adReportResp);
                            } else {
                                if (firstTry && StringDecoder.decode("", "").equals(adReportResp.getResp_status())) {
                                    // Sync with the server time and retry once
                                    if (!(adReportResp.getAdReportBean() == null) && (adReportResp.getAdReportBean().getSystemTime() > 0)) {
                                        AdConfigManager.getInstance().setServerTime(adReportResp.getAdReportBean().getSystemTime());
                                        reportAttribution(context, sdkInfo, false, error_code);
                                        return;
                                    }
                                } else {
                                    if (StringDecoder.decode("", "").equals(adReportResp.getResp_status())
                                            || StringDecoder.decode("", "").equals(adReportResp.getResp_status())) {
                                        if (Math.abs(System.currentTimeMillis() - lastRefreshTime) > 60000L) {
                                            AdConfigManager.getInstance().requestConfigFromServer(YoYoApplication.instance.getApplicationContext(), false);
                                            lastRefreshTime = System.currentTimeMillis();
                                        }
                                        logResponse(adReportResp);
                                    } else {
                                        openloadMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adReportResp.getResp_status());
                                        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), openloadMap);
                                    }
                                }
                            }
                        } else {
                            openloadMap.put(StringDecoder.decode("", ""), adReportResp != null ? StringDecoder.decode("", "") + adReportResp.getResp_status() : StringDecoder.decode("", ""));
                            AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), openloadMap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        openloadMap.put(StringDecoder.decode("", ""), throwable.getMessage());
                        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), openloadMap);
                        LogUtils.i(TAG, StringDecoder.decode("", "") + throwable);
                    }
                });
    }

    private static void logResponse(AdReportResp adReportResp) {
        LogUtils.i(TAG, StringDecoder.decode("", "") + adReportResp);
    }
}
