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
import java.util.HashMap;
import java.util.Map;

public class AdHelper {
    private static PagLoadingDialog loadingDialog;
    private static final String tag = StringDecoder.decode("", "");
    private static Map<Integer, YyAd> adCache = new HashMap<>();
    private static Map<Integer, Long> adLoadTimes = new HashMap<>();

    // 广告加载监听器（用于通知广告请求结果）
    public interface AdLoadListener {
        void onLoaded();
        void onError(String errorMsg);
    }

    // 广告事件监听器（用于通知广告展示生命周期事件，如点击、ECPM、失败等）
    public interface AdEventListener {
        void onLoaded(EcpmBean ecpmBean, boolean needDismiss);
        void onClick();
        void onEcpmReady(EcpmBean ecpmBean);
        void onError(String errorMsg);
        void onDismissed();
    }

    private static final Object lock = new Object();

    /**
     * 展示广告（带容错）
     */
    private static void showAd(Activity activity, AdConfigBean placeBean, AdConfigBean placeBeanFallback, boolean hasFallback,
                               String itemId, SpannableString spannableString, int itemType, YyAd ad, AdEventListener listener) {
        Activity showActivity;
        if (activity == null) {
            showActivity = getActivity2();
        } else {
            showActivity = activity;
        }
        if (showActivity == null) {
            LogUtils.i(AdHelper.tag, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }

        if (ad != null) {
            // 记录是否已回调过 ECPM/奖励，避免重复回调
            boolean[] rewarded = {false};
            ImageView statusView = new ImageView(YoYoApplication.instance.getApplicationContext());
            ad.addCallback(new YyAd.Callback() {
                @Override
                public void onAdClick(SdkInfo info) {
                    if (listener != null) {
                        listener.onClick();
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put(StringDecoder.decode("", ""), String.valueOf(placeBean.getAdId()));
                    map.put(StringDecoder.decode("", ""), String.valueOf(placeBean.getAdPlace()));
                    if (info != null) {
                        if (!StringUtil.isNull(info.getSdkVersion())) {
                            map.put(StringDecoder.decode("", ""), info.getSdkVersion());
                        }
                        if (info.getClickTimes() > 0) {
                            map.put(StringDecoder.decode("", ""), String.valueOf(info.getClickTimes()));
                        }
                    }
                    String cipherText;
                    String cipherKey;
                    if (placeBean.getAdType() == 6) {
                        cipherText = "";
                        cipherKey = "";
                    } else {
                        cipherText = "";
                        cipherKey = "";
                    }
                    Analytics.trackEventWithParams(StringDecoder.decode(cipherText, cipherKey), map);
                    if (placeBean.getAdPlace() == 28 || placeBean.getAdPlace() == 29 || placeBean.getAdPlace() == 30
                            || placeBean.getAdPlace() == 31 || placeBean.getAdPlace() == 32 || placeBean.getAdPlace() == 33
                            || placeBean.getAdPlace() == 34 || placeBean.getAdPlace() == 35 || placeBean.getAdPlace() == 36
                            || placeBean.getAdPlace() == 44 || placeBean.getAdPlace() == 37 || placeBean.getAdPlace() == 38) {
                        Analytics.trackEvent(EventNames.AD_CLICK_GROUP_A);
                    }
                    KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);
                }

                @Override
                public void onAdShow(SdkInfo info) {
                    if (info.getRequestPlace() == 35) {
                        AdHelper.loadInteractionAdWithFallback(YoYoApplication.instance.getApplicationContext(), placeBean,
                                placeBeanFallback, false, null);
                        AdHelper.reportAdEventWithEcpm(StringDecoder.decode("", ""), placeBeanFallback.getAdPlace(),
                                StringDecoder.decode("", ""), "", "", info);
                    }
                    KeyValueStore store = KeyValueStore.INSTANCE;
                    int showCount = store.getInt(StringDecoder.decode("", ""), 0) + 1;
                    store.putInt(StringDecoder.decode("", ""), showCount);
                    YoYoApplication.instance.setSSUserProperties();
                    if (placeBean.getAdType() == 6) {
                        SoundPlayer.INSTANCE.play(17, false);
                        AdHelper.reportAdStatus(46, String.valueOf(placeBean.getId()), String.valueOf(placeBean.getAdPlace()));
                    }
                    AdHelper.showAdOverlay(placeBean, info.getGromoreSourceInt());
                    // 延迟 500ms 后在当前页面顶部加上激励广告状态图
                    RxUtil.timer(500L).subscribe(tick -> {
                        LogUtils.e(StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                                + ActivityManager.getInstance().getCurrentActivity().getComponentName());
                        if (placeBean.getAdType() == 6 && statusView != null) {
                            try {
                                if (ActivityManager.getInstance().getCurrentActivity() != null) {
                                    statusView.setImageResource(R.drawable.ad_stauts_3);
                                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    params.topMargin = DensityUtil.dp2px(ActivityManager.getInstance()
                                            .getCurrentActivity(), 60.0F);
                                    ViewGroup group = (ViewGroup) ActivityManager.getInstance().getCurrentActivity()
                                            .findViewById(android.R.id.content);
                                    if (group != null) {
                                        group.addView(statusView, params);
                                    }
                                }
                            } catch (Exception e2) {
                                LogUtils.i(StringDecoder.decode("", ""), e2.toString());
                            }
                        }
                    });
                    int totalShowCount = store.getInt(StringDecoder.decode("", ""), 0) + 1;
                    store.putInt(StringDecoder.decode("", ""), totalShowCount);
                    YoYoApplication.instance.setSSUserProperties();
                    AdReportBean bean = AdHelper.buildAdReport(info, placeBean);
                    if (listener != null) {
                        listener.onDismissed();
                    }
                    if (itemType > 0 && itemType != 2) {
                        RewardHandler.INSTANCE.onAdReward(itemId, spannableString, itemType);
                    }
                    if (!rewarded[0] && (placeBean.getAdType() == 3 || placeBean.getAdType() == 4)) {
                        rewarded[0] = true;
                        if (listener != null) {
                            listener.onEcpmReady(bean);
                        }
                        int rewardCount = store.getInt(StringDecoder.decode("", ""), 0) + 1;
                        store.putInt(StringDecoder.decode("", ""), rewardCount);
                        YoYoApplication.instance.setSSUserProperties();
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put(StringDecoder.decode("", ""), String.valueOf(placeBean.getAdId()));
                    map.put(StringDecoder.decode("", ""), String.valueOf(placeBean.getAdPlace()));
                    if (!StringUtil.isNull(info.getSdkVersion())) {
                        map.put(StringDecoder.decode("", ""), info.getSdkVersion());
                    }
                    String cipherText;
                    String cipherKey;
                    if (placeBean.getAdType() == 6) {
                        cipherText = "";
                        cipherKey = "";
                    } else {
                        cipherText = "";
                        cipherKey = "";
                    }
                    Analytics.trackEventWithParams(StringDecoder.decode(cipherText, cipherKey), map);
                    AdHelper.uploadAdReport(bean, 1, null, null, false);
                    store.putValue(StringDecoder.decode("", ""), bean);
                    info.setShowStartTime(System.currentTimeMillis());
                    AdHelper.handleHomePress(placeBean.getAdPlace(), true, false);
                    if (placeBean.getAdPlace() != 28 && placeBean.getAdPlace() != 29 && placeBean.getAdPlace() != 30
                            && placeBean.getAdPlace() != 31 && placeBean.getAdPlace() != 32 && placeBean.getAdPlace() != 33
                            && placeBean.getAdPlace() != 34 && placeBean.getAdPlace() != 35 && placeBean.getAdPlace() != 36
                            && placeBean.getAdPlace() != 44 && placeBean.getAdPlace() != 37 && placeBean.getAdPlace() != 38) {
                        store.putBoolean(StringDecoder.decode("", ""), true);
                        AdHelper.scheduleAdReport();
                    } else {
                        Analytics.trackEvent(EventNames.AD_SHOW_GROUP_A);
                    }
                    if (placeBean.getAdPlace() == 39 || placeBean.getAdPlace() == 40 || placeBean.getAdPlace() == 41
                            || placeBean.getAdPlace() == 42 || placeBean.getAdPlace() == 43) {
                        Analytics.trackEvent(EventNames.AD_SHOW_GROUP_B);
                    }
                }

                @Override
                public void onAdClose(SdkInfo info, boolean closeFlag) {
                    Analytics.trackEvent(StringDecoder.decode("", ""));
                    AdReportBean bean = AdHelper.buildAdReport(info, placeBean);
                    if (statusView != null) {
                        statusView.setVisibility(View.GONE);
                    }
                    if (listener != null) {
                        AdHelper.uploadAdReport(bean, 2, listener, bean, rewarded[0]);
                        if (placeBean.getAdType() == 6 && rewarded[0]) {
                            YoYoApplication.eventViewModelInstance.getReportBehaviorEvent()
                                    .setValue(new ReportBehaviorBean(49, String.valueOf(placeBean.getAdId()),
                                            String.valueOf(placeBean.getAdPlace()), ""));
                        }
                        if (rewarded[0]) {
                            AdHelper.handleHomePress(placeBean.getAdPlace(), false, true);
                            if (placeBean.getAdPlace() == 39 || placeBean.getAdPlace() == 40 || placeBean.getAdPlace() == 41
                                    || placeBean.getAdPlace() == 42 || placeBean.getAdPlace() == 43) {
                                Analytics.trackEvent(EventNames.AD_REWARD_CLOSE_GROUP_B);
                            }
                        }
                    }
                    if (hasFallback) {
                        AdHelper.loadAd2(YoYoApplication.instance.getApplicationContext(), placeBean, null);
                    }
                    KeyValueStore store = KeyValueStore.INSTANCE;
                    store.putBoolean(StringDecoder.decode("", ""), false);
                    Double totalEcpm = store.getDouble(StringDecoder.decode("", ""), 0.0);
                    if (info.getECPM() != null && !TextUtils.isEmpty(info.getECPM())) {
                        int ecpm = (int) Double.parseDouble(info.getECPM());
                        Double newTotal = totalEcpm + Math.round(ecpm / 100.0F);
                        store.putValue(StringDecoder.decode("", ""), newTotal);
                        YoYoApplication.instance.setSSUserProperties();
                    }
                }

                @Override
                public void onAdShowFailed(SdkInfo info, String errorMsg) {
                    if (listener != null) {
                        listener.onError(errorMsg);
                        KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);
                    }
                }

                @Override
                public void onRewardVerify(SdkInfo info) {
                    if (itemType == 2) {
                        RewardHandler.INSTANCE.onAdReward(itemId, spannableString, itemType);
                    }
                    if (!rewarded[0] && listener != null) {
                        rewarded[0] = true;
                        AdReportBean bean = AdHelper.buildAdReport(info, placeBean);
                        listener.onEcpmReady(bean);
                    }
                }
            });
            try {
                ad.show(showActivity);
            } catch (Exception e1) {
                LogUtils.i(AdHelper.tag, e1.toString());
            }
        } else {
            if (placeBean.getAdType() == 6 || placeBean.getAdPlace() == 46 ||
                    placeBean.getAdPlace() == 7 || placeBean.getAdPlace() == 19 ||
                    placeBean.getAdPlace() == 22 || placeBean.getAdPlace() == 50 ||
                    placeBean.getAdPlace() == 72 || placeBean.getAdPlace() == 74 ||
                    placeBean.getAdPlace() == 8 || placeBean.getAdPlace() == 9 ||
                    placeBean.getAdPlace() == 12 || placeBean.getAdPlace() == 106 ||
                    placeBean.getAdPlace() == 18 || placeBean.getAdPlace() == 21 ||
                    placeBean.getAdPlace() == 41 || placeBean.getAdPlace() == 42 ||
                    placeBean.getAdPlace() == 13 || placeBean.getAdPlace() == 63 ||
                    placeBean.getAdPlace() == 64 || placeBean.getAdPlace() == 65 ||
                    placeBean.getAdPlace() == 66 || placeBean.getAdPlace() == 67 ||
                    placeBean.getAdPlace() == 68 || placeBean.getAdPlace() == 77 ||
                    placeBean.getAdPlace() == 73 || placeBean.getAdPlace() == 69 ||
                    placeBean.getAdPlace() == 76 || placeBean.getAdPlace() == 77 ||
                    placeBean.getAdPlace() == 150 || placeBean.getAdPlace() == 151 ||
                    placeBean.getAdPlace() == 152 || placeBean.getAdPlace() == 163 ||
                    placeBean.getAdPlace() == 167) {

                if (placeBean.getAdPlace() == 150) {
                    showLoading(showActivity, 1);
                } else {
                    showLoading(showActivity, 2);
                }
            }

            // 依据广告id请求数据
            Activity finalActivity = showActivity;
            loadAdWithFallback(showActivity, placeBean, placeBeanFallback, true, new AdHelper.AdLoadListener() {
                @Override
                public void onLoaded() {
                    AdHelper.release();
                    // 加载完成的广告以广告id+10000为键
                    int cacheKey = placeBean.getAdId() + 10000;
                    if (AdHelper.hasAd(cacheKey) && (YoYoApplication.instance.isBackground()
                            || finalActivity.toString().contains(StringDecoder.decode("", "")))) {
                        LogUtils.d(StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                        return;
                    }
                    YyAd loadedAd = AdHelper.getAd2(cacheKey);
                    if (loadedAd != null) {
                        AdHelper.showAd(finalActivity, placeBean, placeBeanFallback, hasFallback, itemId, spannableString,
                                itemType, loadedAd, listener);
                    } else {
                        if (listener != null) {
                            listener.onError(StringDecoder.decode("", ""));
                        }
                    }
                }

                @Override
                public void onError(String s) {
                    if (listener != null) {
                        listener.onError(s);
                    }
                    AdHelper.release();
                    if (placeBean.getAdType() == 6) {
                        d.g.c.m.j(R.layout.custom_center_toast_reward_failed);
                        d.g.c.m.k(StringDecoder.decode("", ""));
                    }
                }
            });
        }
    }

    /**
     * 极简广告展示
     */
    private static void showAdWithChecks(Activity activity, AdConfigBean placeBean, AdConfigBean placeBeanFallback, boolean hasFallback,
                                         String itemId, SpannableString spannableString, int itemType, AdEventListener listener) {
        Activity showActivity = activity;
        int adId = placeBean.getAdId();
        LogUtils.i(tag, StringDecoder.decode("", "") + adId + StringDecoder.decode("", "") + activity);
        if (activity == null) {
            showActivity = getActivity2();
        }
        if (showActivity == null) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }

        // 已有广告时，若应用在后台或当前页面匹配则不展示
        if (hasAd(adId) && (YoYoApplication.instance.isBackground()
                || showActivity.toString().contains(StringDecoder.decode("", "")))) {
            LogUtils.d(tag,
                    StringDecoder.decode("",
                    ""));
            return;
        }

        YyAd ad = getAd2(adId);
        handleHomePress(placeBean.getAdPlace(), false, false);
        // 展示广告，极简
        showAd(showActivity, placeBean, placeBeanFallback, hasFallback, itemId, spannableString, itemType, ad, listener);
    }

}
