package com.peltenia.ptphoto.utils;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.ActivityManager;
import com.elvetor.ad.utils.DensityUtil;
import com.elvetor.ad.utils.StringUtil;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.KeyValueStore;
import com.peltenia.ptphoto.app.util.SoundPlayer;
import com.peltenia.ptphoto.data.model.bean.AdConfigBean;
import com.peltenia.ptphoto.data.model.bean.AdReportBean;
import com.peltenia.ptphoto.data.model.bean.EcpmBean;
import com.peltenia.ptphoto.data.model.bean.ReportBehaviorBean;
import com.peltenia.ptphoto.ui.widget.dialog.PagLoadingDialog;
import com.peltenia.ptphoto.utils.CenterToast;

import java.util.HashMap;
import java.util.Map;

public class AdHelper {
    private static PagLoadingDialog loadingDialog;
    private static final String tag = StringDecoder.decode("", "");
    private static Map<Integer, YyAd> adCache = new HashMap<>();
    private static Map<Integer, Long> adLoadTimes = new HashMap<>();
    private static final Object lock = new Object();

    public interface AdEventListener {
        void onEcpmReady(EcpmBean ecpmBean);
        void onError(String error);
        void onClick();
        void onDismissed();
        void onLoaded(EcpmBean ecpmBean, boolean isLoaded);
    }

    public interface AdLoadListener {
        void onLoaded();
        void onError(String error);
    }

    private static void showAd(Activity activity, AdConfigBean adConfigBean, boolean isReload, String adPlaceFromSource, SpannableString spannableString, int sourceType, YyAd yyAd, AdEventListener adEventListener) {
        Activity currentActivity = activity;
        if (currentActivity == null) {
            currentActivity = getActivity2();
        }
        if (currentActivity == null) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
            if (adEventListener != null) {
                adEventListener.onError(StringDecoder.decode("", ""));
            }
            return;
        }
        if (yyAd != null) {
            boolean[] ecpmReported = {false};
            ImageView imageView = new ImageView(YoYoApplication.instance.getApplicationContext());
            yyAd.addCallback(new YyAd.Callback() {
                @Override
                public void onAdShow(SdkInfo sdkInfo) {

                    KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), 1 + KeyValueStore.INSTANCE.getIntOr(StringDecoder.decode("", ""), 0));
                    YoYoApplication.instance.setSSUserProperties();
                    if (adConfigBean.getAdType() == 6) {

                        SoundPlayer.INSTANCE.playSound(17, false);
                        AdHelper.reportAdStatus(46, String.valueOf(adConfigBean.getId()), String.valueOf(adConfigBean.getAdPlace()));
                    }


                    RxTimers.timer(500).subscribe(it -> {
                        LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ActivityManager.getInstance().getCurrentActivity().getComponentName());

                        if (adConfigBean.getAdType() == 6) {
                            if (imageView != null) {

                                try {
                                    if (ActivityManager.getInstance().getCurrentActivity() != null) {
                                        imageView.setImageResource(R.drawable.ad_stauts_3);

                                        ViewGroup.MarginLayoutParams marginLayoutParams2 = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                                        marginLayoutParams2.topMargin = DensityUtil.dp2px(ActivityManager.getInstance().getCurrentActivity(), 60f);

                                        ViewGroup rootView = ActivityManager.getInstance().getCurrentActivity().findViewById(android.R.id.content);
                                        if (rootView != null)
                                            rootView.addView(imageView, marginLayoutParams2);
                                    }
                                } catch (Exception exception) {
                                    LogUtils.i(StringDecoder.decode("", ""), exception.toString());
                                }

                            }
                        }
                    });

                    KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), 1 + KeyValueStore.INSTANCE.getIntOr(StringDecoder.decode("", ""), 0));
                    YoYoApplication.instance.setSSUserProperties();
                    AdReportBean buildAdReport = AdHelper.buildAdReport(sdkInfo, adConfigBean);
                    if (adEventListener != null) {
                        adEventListener.onDismissed();
                    }
                    if (sourceType > 0 && sourceType != 2)
                        AdStatsReporter.INSTANCE.report(adPlaceFromSource, spannableString, sourceType);
                    if (!ecpmReported[0] && (adConfigBean.getAdType() == 3 || adConfigBean.getAdType() == 4)) {
                        ecpmReported[0] = true;
                        if (adEventListener != null) {
                            adEventListener.onEcpmReady(buildAdReport);
                        }

                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), 1 + KeyValueStore.INSTANCE.getIntOr(StringDecoder.decode("", ""), 0));
                        YoYoApplication.instance.setSSUserProperties();
                    }

                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put(StringDecoder.decode("", ""), String.valueOf(adConfigBean.getAdId()));
                    paramMap.put(StringDecoder.decode("", ""), String.valueOf(adConfigBean.getAdPlace()));
                    if (sdkInfo != null && !StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        paramMap.put(StringDecoder.decode("", ""), sdkInfo.getSdkVersion());
                    }

                    if (adConfigBean.getAdType() == 6) {
                        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), paramMap);
                    } else {
                        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), paramMap);
                    }

                    AdHelper.uploadAdReport(buildAdReport, 1, null, null, false);


                    KeyValueStore.INSTANCE.putObject(StringDecoder.decode("", ""), buildAdReport);
                    sdkInfo.setShowStartTime(System.currentTimeMillis());


                    AdHelper.handleHomePress(adConfigBean.getAdPlace(), true, false);
                    if (adConfigBean.getAdPlace() != 28 && adConfigBean.getAdPlace() != 29 && adConfigBean.getAdPlace() != 30
                            && adConfigBean.getAdPlace() != 31 && adConfigBean.getAdPlace() != 32 && adConfigBean.getAdPlace() != 33
                            && adConfigBean.getAdPlace() != 34 && adConfigBean.getAdPlace() != 35 && adConfigBean.getAdPlace() != 36
                            && adConfigBean.getAdPlace() != 44 && adConfigBean.getAdPlace() != 37 && adConfigBean.getAdPlace() != 38
                    ) {

                        KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), true);

                        AdHelper.scheduleAdReport();
                    } else {
                        AnalyticsUtil.trackEvent(StringConstants.FEATURE_AD_SHOW);
                    }


                    if (adConfigBean.getAdPlace() == 39 || adConfigBean.getAdPlace() == 40 || adConfigBean.getAdPlace() == 41
                            || adConfigBean.getAdPlace() == 42 || adConfigBean.getAdPlace() == 43
                    )
                        AnalyticsUtil.trackEvent(StringConstants.REWARD_PLACE_AD_SHOW);

                }

                @Override
                public void onAdClose(SdkInfo sdkInfo, boolean newValue) {
                    AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));

                    AdReportBean buildAdReport = AdHelper.buildAdReport(sdkInfo, adConfigBean);
                    if (imageView != null)
                        imageView.setVisibility(View.GONE);
                    if (adEventListener != null) {
                        AdHelper.uploadAdReport(buildAdReport, 2, adEventListener, buildAdReport, ecpmReported[0]);

                        if (adConfigBean.getAdType() == 6 && ecpmReported[0]) {
                            YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(49, String.valueOf(adConfigBean.getAdId()), String.valueOf(adConfigBean.getAdPlace()), ""));
                        }
                        if (ecpmReported[0]) {

                            AdHelper.handleHomePress(adConfigBean.getAdPlace(), false, true);


                            if (adConfigBean.getAdPlace() == 39 || adConfigBean.getAdPlace() == 40
                                    || adConfigBean.getAdPlace() == 41 || adConfigBean.getAdPlace() == 42
                                    || adConfigBean.getAdPlace() == 43
                            )
                                AnalyticsUtil.trackEvent(StringConstants.REWARD_PLACE_AD_REWARDED);

                        }


                    }
                    if (isReload)
                        AdHelper.loadAd2(YoYoApplication.instance.getApplicationContext(), adConfigBean, null);


                    KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);

                    // Adds the shown ad's eCPM, divided by 100, to the stored running total
                    Double dAmountEarned = KeyValueStore.INSTANCE.getDoubleOr(StringDecoder.decode("", ""), 0.0);
                    if (sdkInfo.getECPM() != null && !TextUtils.isEmpty(sdkInfo.getECPM())) {
                        dAmountEarned += Math.round(((int) Double.parseDouble(sdkInfo.getECPM())) / 100f);

                        KeyValueStore.INSTANCE.putDouble(StringDecoder.decode("", ""), dAmountEarned);
                        YoYoApplication.instance.setSSUserProperties();
                    }


                }

                @Override
                public void onAdClick(SdkInfo sdkInfo) {
                    if (adEventListener != null) {
                        adEventListener.onClick();
                    }

                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put(StringDecoder.decode("", ""), String.valueOf(adConfigBean.getAdId()));
                    paramMap.put(StringDecoder.decode("", ""), String.valueOf(adConfigBean.getAdPlace()));
                    if (sdkInfo != null) {
                        if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                            paramMap.put(StringDecoder.decode("", ""), sdkInfo.getSdkVersion());
                        }
                        if (sdkInfo.getClickTimes() > 0) {
                            paramMap.put(StringDecoder.decode("", ""), String.valueOf(sdkInfo.getClickTimes()));
                        }
                    }
                    if (adConfigBean.getAdType() == 6) {
                        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), paramMap);
                    } else {
                        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), paramMap);
                    }

                    if (adConfigBean.getAdPlace() == 28 || adConfigBean.getAdPlace() == 29 || adConfigBean.getAdPlace() == 30
                            || adConfigBean.getAdPlace() == 31 || adConfigBean.getAdPlace() == 32 || adConfigBean.getAdPlace() == 33
                            || adConfigBean.getAdPlace() == 34 || adConfigBean.getAdPlace() == 35 || adConfigBean.getAdPlace() == 36
                            || adConfigBean.getAdPlace() == 44 || adConfigBean.getAdPlace() == 37 || adConfigBean.getAdPlace() == 38
                    )
                        AnalyticsUtil.trackEvent(StringConstants.FEATURE_AD_CLICK);

                    KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);
                }

                @Override
                public void onRewardVerify(SdkInfo sdkInfo) {
                    if (sourceType == 2) {
                        AdStatsReporter.INSTANCE.report(adPlaceFromSource, spannableString, sourceType);
                    }
                    if (!ecpmReported[0] && adEventListener != null) {
                        ecpmReported[0] = true;
                        AdReportBean buildAdReport = AdHelper.buildAdReport(sdkInfo, adConfigBean);
                        adEventListener.onEcpmReady(buildAdReport);
                    }
                }

                @Override
                public void onAdShowFailed(SdkInfo sdkInfo, String str) {
                    if (adEventListener != null) {
                        adEventListener.onError(str);

                        KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);
                    }
                }
            });
            try {
                yyAd.show(currentActivity);
            } catch (Exception exception) {
                LogUtils.i(tag, exception.toString());
            }
        } else {
            if (adConfigBean.getAdType() == 6 || adConfigBean.getAdPlace() == 46 || adConfigBean.getAdPlace() == 7 || adConfigBean.getAdPlace() == 19 || adConfigBean.getAdPlace() == 22
                    || adConfigBean.getAdPlace() == 12 || adConfigBean.getAdPlace() == 106 || adConfigBean.getAdPlace() == 18
                    || adConfigBean.getAdPlace() == 21 || adConfigBean.getAdPlace() == 41 || adConfigBean.getAdPlace() == 42 || adConfigBean.getAdPlace() == 13
                    || adConfigBean.getAdPlace() == 63 || adConfigBean.getAdPlace() == 64 || adConfigBean.getAdPlace() == 65 || adConfigBean.getAdPlace() == 66
                    || adConfigBean.getAdPlace() == 67 || adConfigBean.getAdPlace() == 68 || adConfigBean.getAdPlace() == 77 || adConfigBean.getAdPlace() == 73
                    || adConfigBean.getAdPlace() == 69 || adConfigBean.getAdPlace() == 76 || adConfigBean.getAdPlace() == 77 || adConfigBean.getAdPlace() == 150
                    || adConfigBean.getAdPlace() == 151 || adConfigBean.getAdPlace() == 152 || adConfigBean.getAdPlace() == 163 || adConfigBean.getAdPlace() == 167
            ) {

                if (adConfigBean.getAdPlace() == 150) {
                    AdHelper.showLoading(currentActivity, 1);
                } else {
                    AdHelper.showLoading(currentActivity, 1);
                }

            }
            Activity finalCurrentActivity = currentActivity;
            AdHelper.loadAdForced(currentActivity, adConfigBean, true, new AdLoadListener() {
                @Override
                public void onError(String str) {
                    if (adEventListener != null) {
                        adEventListener.onError(str);
                    }
                    AdHelper.release();
                    if (adConfigBean.getAdType() == 6) {
                        CenterToast.setLayout(R.layout.custom_center_toast_reward_failed);
                        CenterToast.show(StringDecoder.decode("", ""));
                    }


                }

                @Override
                public void onLoaded() {
                    AdHelper.release();
                    // Ads loaded through this path are looked up under the ad id plus 10000
                    int adId = adConfigBean.getAdId() + 10000;
                    if (AdHelper.hasAd(adId) && (YoYoApplication.instance.isBackground() || finalCurrentActivity.toString().contains(StringDecoder.decode("", "")))) {
                        LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        return;
                    }
                    YyAd yyAd = AdHelper.getAd2(adId);
                    if (yyAd != null) {
                        AdHelper.showAd(finalCurrentActivity, adConfigBean, isReload, adPlaceFromSource, spannableString, sourceType, yyAd, adEventListener);
                    } else if (adEventListener != null) {
                        adEventListener.onError(StringDecoder.decode("", ""));
                    }
                }
            });
        }
    }

    private static void prepareAndShow(Activity activity, AdConfigBean adConfigBean, boolean isReload, String adPlaceFromSource, SpannableString spannableString, int sourceType, AdEventListener adEventListener) {
        Activity currentActivity = activity;
        int adId = adConfigBean.getAdId();
        LogUtils.i(tag, StringDecoder.decode("", "") + adId + StringDecoder.decode("", "") + activity);
        if (activity == null) {
            currentActivity = AdHelper.getActivity2();
        }
        if (currentActivity == null) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
            if (adEventListener != null) {
                adEventListener.onError(StringDecoder.decode("", ""));
            }
            return;
        }
        if (AdHelper.hasAd(adId) && (YoYoApplication.instance.isBackground() || currentActivity.toString().contains(StringDecoder.decode("", "")))) {
            LogUtils.d(tag, StringDecoder.decode("", ""));
            return;
        }
        YyAd yyAd = AdHelper.getAd2(adId);

        AdHelper.handleHomePress(adConfigBean.getAdPlace(), false, false);

        AdHelper.showAd(currentActivity, adConfigBean, isReload, adPlaceFromSource, spannableString, sourceType, yyAd, adEventListener);
    }


}
