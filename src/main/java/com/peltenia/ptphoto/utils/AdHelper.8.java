package com.peltenia.ptphoto.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.ActivityManager;
import com.elvetor.yyplat.util.JsonUtils;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.util.KeyValueStore;
import com.peltenia.ptphoto.commonfunction.antifraud.RiskControlManager;
import com.peltenia.ptphoto.data.model.bean.AdConfigBean;
import com.peltenia.ptphoto.data.model.bean.AdReportBean;
import com.peltenia.ptphoto.data.model.bean.AdReportResponse;
import com.peltenia.ptphoto.data.model.bean.EcpmBean;
import com.peltenia.ptphoto.ui.widget.dialog.PagLoadingDialog;
import com.peltenia.ptphoto.viewmodel.request.AdReportViewModel;

import event.tracking.report.sdk.api.EventReporter;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 *广告管理类
 */
public class AdHelper {

    public interface AdEventListener {
        void onEcpmReady(EcpmBean ecpmInfo);
        void onLoaded(EcpmBean ecpmInfo, boolean fromCache);
        void onClick();
        void onDismissed();
        void onError(String error);
    }

    private static final String tag = StringDecoder.decode("", "");
    private static Map<Integer, YyAd> adCache = new HashMap<>();
    private static AdReportViewModel reportViewModel;
    private static PagLoadingDialog loadingDialog;

    private static Map<Integer, Long> lastShowTimes = new HashMap<>();

    /**
     * 上报广告事件到统计平台，并记录日志
     * @param eventName 事件名
     * @param status 广告状态
     * @param sdkInfo SdkInfo对象（可为null）
     */
    public static void reportAdEvent(String eventName, int status, SdkInfo sdkInfo) throws Exception {
        String source = "";
        String adPlaceId = "";
        int uuAdId = 0;
        int gromoreSourceInt = 0;
        String gromoreSource = "";
        String gromoreAdPlaceId = "";
        String gromoreCustomSource = "";
        if (sdkInfo != null) {
            source = sdkInfo.getSource();
            adPlaceId = sdkInfo.getAdPlaceId();
            uuAdId = sdkInfo.getUuAdId();
            gromoreSourceInt = sdkInfo.getGromoreSourceInt();
            gromoreSource = sdkInfo.getGromoreSource();
            gromoreAdPlaceId = sdkInfo.getGromoreAdPlaceId();
            if (gromoreSourceInt == 0 && !TextUtils.isEmpty(gromoreSource)) {
                try {
                    gromoreSourceInt = Integer.parseInt(gromoreSource);
                } catch (Exception ignored) {}
            }
            if (gromoreSourceInt != 0) {
                gromoreCustomSource = sdkInfo.getGromoreCustomSource();
                if (!TextUtils.isEmpty(gromoreCustomSource)) {
                    gromoreSource = gromoreCustomSource;
                } else if (TextUtils.isEmpty(gromoreSource)) {
                    gromoreSource = "";
                }
            } else {
                gromoreSource = "";
            }
        }
        if (TextUtils.isEmpty(adPlaceId)) {
            adPlaceId = StringDecoder.decode("", "");
        }
        try {
            // ThinkingData
            JSONObject props = new JSONObject();
            if (source != null) {
                props.put(StringDecoder.decode("", ""), source);
            } else {
                props.put(StringDecoder.decode("", ""), "");
            }
            if (!TextUtils.isEmpty(gromoreSource)) {
                props.put(StringDecoder.decode("", ""), gromoreSource);
            }
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                props.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
            }
            props.put(StringDecoder.decode("", ""), adPlaceId);
            props.put(StringDecoder.decode("", ""), eventName);
            props.put(StringDecoder.decode("", ""), getStatusDescription(status));
            props.put(StringDecoder.decode("", ""), uuAdId);

            cn.thinkingdata.analytics.i.a_2.a.f(StringDecoder.decode("", ""), props);

            HashMap<String, String> properties = new HashMap<>();
            properties.put(StringDecoder.decode("", ""), source);
            properties.put(StringDecoder.decode("", ""), adPlaceId);
            properties.put(StringDecoder.decode("", ""), eventName);
            properties.put(StringDecoder.decode("", ""), "");
            properties.put(StringDecoder.decode("", ""), getStatusDescription(status));
            properties.put(StringDecoder.decode("", ""), String.valueOf(uuAdId));
            if (!TextUtils.isEmpty(gromoreSource)) {
                properties.put(StringDecoder.decode("", ""), gromoreSource);
            }
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                properties.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
            }
            EventReporter.INSTANCE.onEvent(StringDecoder.decode("", ""), properties);

            // 日志
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getStatusDescription(status));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报带eCPM的广告事件
     */
    public static void reportAdEventWithEcpm(String eventName, int status, String activity, String adParam, String codeId, SdkInfo sdkInfo) {
        String source = "";
        String adPlaceId = "";
        int uuAdId = 0;
        int gromoreSourceInt = 0;
        String gromoreSource = "";
        String gromoreAdPlaceId = "";
        String ecpm = "";
        String gromoreCustomSource = "";
        if (sdkInfo != null) {
            source = sdkInfo.getSource();
            adPlaceId = sdkInfo.getAdPlaceId();
            uuAdId = sdkInfo.getUuAdId();
            gromoreSourceInt = sdkInfo.getGromoreSourceInt();
            gromoreSource = sdkInfo.getGromoreSource();
            gromoreAdPlaceId = sdkInfo.getGromoreAdPlaceId();
            ecpm = sdkInfo.getECPM();
            if (gromoreSourceInt == 0 && !TextUtils.isEmpty(gromoreSource)) {
                try {
                    gromoreSourceInt = Integer.parseInt(gromoreSource);
                } catch (Exception ignored) {}
            }
            if (gromoreSourceInt != 0) {
                gromoreCustomSource = sdkInfo.getGromoreCustomSource();
                if (!TextUtils.isEmpty(gromoreCustomSource)) {
                    gromoreSource = gromoreCustomSource;
                } else if (TextUtils.isEmpty(gromoreSource)) {
                    gromoreSource = "";
                }
            } else {
                gromoreSource = "";
            }
        }
        try {
            if (TextUtils.isEmpty(adPlaceId)) {
                adPlaceId = StringDecoder.decode("", "");
            }
            int ecpmFormatted = !TextUtils.isEmpty(ecpm) ? (int)Double.parseDouble(ecpm) : 0;

            // ThinkingData
            JSONObject props = new JSONObject();
            if (source != null) {
                props.put(StringDecoder.decode("", ""), source);
            } else {
                props.put(StringDecoder.decode("", ""), "");
            }
            if (!TextUtils.isEmpty(gromoreSource)) {
                props.put(StringDecoder.decode("", ""), gromoreSource);
            }
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                props.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
            }
            props.put(StringDecoder.decode("", ""), adPlaceId);
            props.put(StringDecoder.decode("", ""), eventName);
            props.put(StringDecoder.decode("", ""), getStatusDescription(status));
            props.put(StringDecoder.decode("", ""), uuAdId);
            props.put(StringDecoder.decode("", ""), adParam);
            props.put(StringDecoder.decode("", ""), activity);
            props.put(StringDecoder.decode("", ""), codeId);
            props.put(StringDecoder.decode("", ""), ecpmFormatted);
            props.put(StringDecoder.decode("", ""), Math.round(ecpmFormatted / 100f));
            cn.thinkingdata.analytics.i.a_2.a.f(StringDecoder.decode("", ""), props);

            HashMap<String, String> properties = new HashMap<>();
            properties.put(StringDecoder.decode("", ""), source);
            properties.put(StringDecoder.decode("", ""), adPlaceId);
            properties.put(StringDecoder.decode("", ""), eventName);
            properties.put(StringDecoder.decode("", ""), "");
            properties.put(StringDecoder.decode("", ""), getStatusDescription(status));
            properties.put(StringDecoder.decode("", ""), String.valueOf(uuAdId));
            properties.put(StringDecoder.decode("", ""), adParam);
            properties.put(StringDecoder.decode("", ""), activity);
            properties.put(StringDecoder.decode("", ""), codeId);
            properties.put(StringDecoder.decode("", ""), String.valueOf(ecpmFormatted));
            properties.put(StringDecoder.decode("", ""), String.valueOf(Math.round((float) ecpmFormatted)));
            if (!TextUtils.isEmpty(gromoreSource)) {
                properties.put(StringDecoder.decode("", ""), gromoreSource);
            }
            if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
                properties.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
            }
            EventReporter.INSTANCE.onEvent(StringDecoder.decode("", ""), properties);

            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getStatusDescription(status));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportAdStatus(int adStatus, String logId, String default_) {
        if (reportViewModel == null) {
            reportViewModel = new AdReportViewModel();

        }
        reportViewModel.reportBehavior(adStatus, logId, default_, "");

    }

    public static void uploadAdReport(AdReportBean adReportBean, int adStatus, AdEventListener listener, EcpmBean ecpmBean, boolean fromCache) {
        if (adReportBean == null) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
            return;
        }
        if (reportViewModel == null) {
            reportViewModel = new AdReportViewModel();
        }
        LogUtils.i(tag, StringDecoder.decode("", "") + adStatus + StringDecoder.decode("", "") + JsonUtils.toJson(adReportBean));
        if (adStatus == 1) {
            //上报广告展示
            reportViewModel.reportAdShow(adReportBean, new AdReportViewModel.AdReportListener() {
                @Override
                public void onSuccess(@Nullable AdReportResponse adReportResponse) {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adStatus);
                    // 检查惩罚记录
                    if (adReportResponse != null) {
                        RiskControlManager.getInstance().handlePunishRecords(
                                adReportResponse.getRiskPunishRecord(), true);
                    }
                }

                @Override
                public void onFailed(@Nullable String msg) {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adStatus + StringDecoder.decode("", "") + msg);
                }
            });
        } else if (adStatus == 2) {
            //上报广告关闭
            reportViewModel.reportAdClose(adReportBean, new AdReportViewModel.AdReportListener() {
                @Override
                public void onSuccess(@Nullable AdReportResponse adReportResponse) {
                    // 检查惩罚记录
                    if (adReportResponse != null) {
                        RiskControlManager.getInstance().handlePunishRecords(
                                adReportResponse.getRiskPunishRecord(), true);
                    }

                    listener.onLoaded(ecpmBean, fromCache);

                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adStatus);
                }

                @Override
                public void onFailed(@Nullable String msg) {
                    listener.onLoaded(ecpmBean, fromCache);

                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adStatus + StringDecoder.decode("", "") + msg);
                }
            });
        }
    }

    /**
     * 根据配置上报广告到后台逻辑
     *
     * @param adTypeId  广告位ID
     * @param adReport  AdReportBean
     */
    public static void uploadAdReportIfEnabled(long adTypeId, AdReportBean adReport) {
        if (reportViewModel == null) {
            reportViewModel = new AdReportViewModel();
        }
        boolean reportToBack = KeyValueStore.INSTANCE.getBooleanOr(StringDecoder.decode("", ""), false);

        if (reportToBack && adTypeId != 0) {
            reportViewModel.reportAdShowToBack(adReport, (int)adTypeId, new AdReportViewModel.AdReportListener() {
                @Override
                public void onSuccess(@Nullable AdReportResponse adReportResponse) {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adTypeId);
                }

                @Override
                public void onFailed(@Nullable String msg) {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adTypeId + StringDecoder.decode("", "") + msg);
                }
            });
        }
    }

    public static void showAdOverlay(AdConfigBean adConfigBean, int logoType) {
        RxUtils.timer(500L).subscribe(aLong -> {
            // 检查开关是否开启
            int logSwitch = KeyValueStore.INSTANCE.getIntOr(StringDecoder.decode("", ""), 0);
            if (logSwitch == 0) {
                LogUtils.d(tag, StringDecoder.decode("", ""));
                return;
            }
            if (UserTraceUtils.INSTANCE.getTraceBean() == null) {
                LogUtils.d(tag, StringDecoder.decode("", ""));
            }
            LogUtils.d(tag, StringDecoder.decode("", ""));
            View infoView2 = createInfoView(logoType);
            boolean isFullScreen = adConfigBean.getFullScreen() == 1; // 判断是否全屏
            LogUtils.d(tag, StringDecoder.decode("", "") + isFullScreen);
            Activity currentActivity = ActivityManager.getInstance().getCurrentActivity();
            if (currentActivity == null) {
                LogUtils.e(tag, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                return;
            }
            LogUtils.e(tag, StringDecoder.decode("", ""), StringDecoder.decode("", "") + currentActivity.getClass().getSimpleName());
            if (currentActivity.toString().contains(StringDecoder.decode("", "")) ||
                    ActivityManager.getInstance().isAdPage(currentActivity.getClass().getName())) {
                View decorView = currentActivity.getWindow().getDecorView();
                ViewGroup decorViewGroup = null;
                if (decorView instanceof ViewGroup) {
                    decorViewGroup = (ViewGroup) decorView;
                } else {
                    decorViewGroup = (ViewGroup) currentActivity.findViewById(android.R.id.content);
                }
                if (decorViewGroup != null) {
                    currentActivity.getWindow().getContainer();
                    decorViewGroup.addView(infoView2, -2, -2);
                    LogUtils.e(tag, StringDecoder.decode("", ""));
                }
                ViewGroup.LayoutParams params = infoView2.getLayoutParams();
                // 根据LayoutParams类型设置位置
                if (params instanceof FrameLayout.LayoutParams) {
                    int paddingBottom =infoView2.getPaddingBottom();
                    int bottom = decorViewGroup.getPaddingBottom();
                    LogUtils.d(tag, StringDecoder.decode("", ""), StringDecoder.decode("", "") + paddingBottom, StringDecoder.decode("", "") + bottom);

                    //说明是FrameLayout的子视图
                    FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
                    frameParams.gravity = Gravity.BOTTOM;
                    if (logoType == 3) {
                        frameParams.bottomMargin = 0;
                    } else {
                        frameParams.bottomMargin = (int) SizeUtils.dp2px(65.0f);
                    }
                    frameParams.leftMargin = (int) SizeUtils.dp2px(20.0f); // 距离左侧20dp
                } else if (params instanceof ViewGroup.MarginLayoutParams) {
                    int height1 = decorViewGroup.getMeasuredHeight();

                    int height2 = decorViewGroup.getPaddingTop() + decorViewGroup.getPaddingBottom();

                    int height3 = ScreenUtils.getScreenHeight();

                    LogUtils.d(tag, StringDecoder.decode("", ""), StringDecoder.decode("", "") + height1, StringDecoder.decode("", "") + height3);

                    // 说明是其他类型的 ViewGroup
                    // 比如ConstraintLayout等，使用MarginLayoutParams
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                    if (logoType == 3) {
                        marginParams.topMargin = height1 - height2 - (int) SizeUtils.dp2px(15.0f);
                    } else {
                        marginParams.topMargin = height1 - height2 - (int) SizeUtils.dp2px(100.0f);
                    }
                    marginParams.leftMargin = (int) SizeUtils.dp2px(20.0f); // 距离左侧20dp
                }
            } else {
                LogUtils.e(tag, StringDecoder.decode("", ""), StringDecoder.decode("", "") + currentActivity.getClass().getSimpleName());
            }

        });
    }

}
