package com.peltenia.ptphoto.utils;
import android.text.TextUtils;
import com.elvetor.ad.bean.SdkInfo;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.commonfunction.notification.NotificationTimeUtil;
import report.analytics.ReportManager;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 广告帮助类
 */
public class AdHelper {

    /**
     * 广告上报
     *
     * @param eventName     事件名称
     * @param advertType    广告类型
     * @param function      功能模块名称
     * @param sdkInfo       广告数据
     */
    public static void reportAdEvent(String eventName, int advertType, String viewID, String function, String style, SdkInfo sdkInfo) {
        String sourceName = "";
        String pid = "";
        int placementName = 0;
        String style2 = "";
        String pid2 = "";
        String ecpmStr = "";
        int exposureRate = 0;
        if (sdkInfo != null) {
            sourceName = sdkInfo.getSource();
            pid = sdkInfo.getAdPlaceId();
            placementName = sdkInfo.getUuAdId();
            int gromoreSourceInt = sdkInfo.getGromoreSourceInt();
            style2 = sdkInfo.getGromoreSource();
            pid2 = sdkInfo.getGromoreAdPlaceId();
            ecpmStr = sdkInfo.getECPM();
            exposureRate = sdkInfo.getClickTimes();
            if (gromoreSourceInt == 0) {
                if (!TextUtils.isEmpty(style2)) {
                    try {
                        gromoreSourceInt = Integer.parseInt(style2);
                    } catch (Exception e) {
                    }
                }
            }
            if (gromoreSourceInt != 0) {
                String customSourceName = sdkInfo.getGromoreCustomSource();
                if (!TextUtils.isEmpty(customSourceName)) {
                    style2 = customSourceName;
                } else if (TextUtils.isEmpty(style2)) {
                    style2 = "";
                }
            } else {
                style2 = "";
            }
        }
        try {
            if (TextUtils.isEmpty(pid)) {
                pid = StringDecoder.decode("", "");
            }
            int ecpmInt = 0;
            if (!TextUtils.isEmpty(ecpmStr)) {
                ecpmInt = (int) Double.parseDouble(ecpmStr);
            }
            // 埋点上报
            JSONObject jsonObject = new JSONObject();
            if (sourceName != null) {
                jsonObject.put(StringDecoder.decode("", ""), sourceName);
            } else {
                jsonObject.put(StringDecoder.decode("", ""), "");
            }
            if (!TextUtils.isEmpty(style2)) {
                jsonObject.put(StringDecoder.decode("", ""), style2);
            }
            if (!TextUtils.isEmpty(pid2)) {
                jsonObject.put(StringDecoder.decode("", ""), pid2);
            }
            jsonObject.put(StringDecoder.decode("", ""), pid);
            jsonObject.put(StringDecoder.decode("", ""), eventName);
            jsonObject.put(StringDecoder.decode("", ""), getStatusDescription(advertType));
            jsonObject.put(StringDecoder.decode("", ""), placementName);
            jsonObject.put(StringDecoder.decode("", ""), function);
            jsonObject.put(StringDecoder.decode("", ""), viewID);
            jsonObject.put(StringDecoder.decode("", ""), style);
            jsonObject.put(StringDecoder.decode("", ""), ecpmInt);
            jsonObject.put(StringDecoder.decode("", ""), exposureRate);
            jsonObject.put(StringDecoder.decode("", ""), Math.round((float) ecpmInt / 100));
            cn.thinkingdata.analytics.i.a_2.a.f(StringDecoder.decode("", ""), jsonObject);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(StringDecoder.decode("", ""), sourceName);
            hashMap.put(StringDecoder.decode("", ""), pid);
            hashMap.put(StringDecoder.decode("", ""), eventName);
            hashMap.put(StringDecoder.decode("", ""), "");
            hashMap.put(StringDecoder.decode("", ""), getStatusDescription(advertType));
            hashMap.put(StringDecoder.decode("", ""), String.valueOf(placementName));
            hashMap.put(StringDecoder.decode("", ""), function);
            hashMap.put(StringDecoder.decode("", ""), viewID);
            hashMap.put(StringDecoder.decode("", ""), style);
            hashMap.put(StringDecoder.decode("", ""), String.valueOf(ecpmInt));
            hashMap.put(StringDecoder.decode("", ""), String.valueOf(exposureRate));
            hashMap.put(StringDecoder.decode("", ""), String.valueOf(Math.round((float) ecpmInt)));

            if (!TextUtils.isEmpty(style2)) {
                hashMap.put(StringDecoder.decode("", ""), style2);
            }
            if (!TextUtils.isEmpty(pid2)) {
                hashMap.put(StringDecoder.decode("", ""), pid2);
            }
            ReportManager.INSTANCE.reportEvent(StringDecoder.decode("", ""), hashMap);
            com.blankj.utilcode.util.LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getStatusDescription(advertType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告上报
     *
     * @param eventName 事件名称
     * @param status    广告状态
     * @param viewID    页面id
     * @param function  功能模块
     * @param style     素材
     * @param extData   扩展数据
     * @param sdkInfo   广告数据
     */
    public static void reportAdEventExtended(String eventName, int status, String viewID, String function, String style, String extData, SdkInfo sdkInfo) {
        String sourceName = "";
        String pid = "";
        int placementName = 0;
        String style2 = "";
        String pid2 = "";
        String claimPrice = "";
        if (sdkInfo != null) {
            sourceName = sdkInfo.getSource();
            pid = sdkInfo.getAdPlaceId();
            placementName = sdkInfo.getUuAdId();
            int gromoreSourceInt = sdkInfo.getGromoreSourceInt();
            style2 = sdkInfo.getGromoreSource();
            pid2 = sdkInfo.getGromoreAdPlaceId();
            claimPrice = sdkInfo.getECPM();
            if (gromoreSourceInt == 0) {
                if (!TextUtils.isEmpty(style2)) {
                    try {
                        gromoreSourceInt = Integer.parseInt(style2);
                    } catch (Exception e) {
                    }
                }
            }
            if (gromoreSourceInt != 0) {
                String customSourceName = sdkInfo.getGromoreCustomSource();
                if (!TextUtils.isEmpty(customSourceName)) {
                    style2 = customSourceName;
                } else if (TextUtils.isEmpty(style2)) {
                    style2 = "";
                }
            } else {
                style2 = "";
            }
        }
        try {
            if (TextUtils.isEmpty(pid)) {
                pid = StringDecoder.decode("", "");
            }
            int ecpmInt = 0;
            if (!TextUtils.isEmpty(claimPrice)) {
                ecpmInt = (int) Double.parseDouble(claimPrice);
            }
            // 埋点上报
            JSONObject jsonObject = new JSONObject();
            if (sourceName != null) {
                jsonObject.put(StringDecoder.decode("", ""), sourceName);
            }
            if (!TextUtils.isEmpty(style2)) {
                jsonObject.put(StringDecoder.decode("", ""), style2);
            }
            if (!TextUtils.isEmpty(pid2)) {
                jsonObject.put(StringDecoder.decode("", ""), pid2);
            }
            jsonObject.put(StringDecoder.decode("", ""), pid);
            jsonObject.put(StringDecoder.decode("", ""), eventName);
            jsonObject.put(StringDecoder.decode("", ""), getStatusDescription(status));
            jsonObject.put(StringDecoder.decode("", ""), placementName);
            jsonObject.put(StringDecoder.decode("", ""), style);
            jsonObject.put(StringDecoder.decode("", ""), viewID);
            jsonObject.put(StringDecoder.decode("", ""), function);
            jsonObject.put(StringDecoder.decode("", ""), extData);
            jsonObject.put(StringDecoder.decode("", ""), ecpmInt);
            jsonObject.put(StringDecoder.decode("", ""), Math.round((float) ecpmInt / 100));
            cn.thinkingdata.analytics.i.a_2.a.f(StringDecoder.decode("", ""), jsonObject);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(StringDecoder.decode("", ""), sourceName);
            hashMap.put(StringDecoder.decode("", ""), pid);
            hashMap.put(StringDecoder.decode("", ""), eventName);
            hashMap.put(StringDecoder.decode("", ""), "");
            hashMap.put(StringDecoder.decode("", ""), getStatusDescription(status));
            hashMap.put(StringDecoder.decode("", ""), String.valueOf(placementName));
            hashMap.put(StringDecoder.decode("", ""), style);
            hashMap.put(StringDecoder.decode("", ""), function);
            hashMap.put(StringDecoder.decode("", ""), extData);
            hashMap.put(StringDecoder.decode("", ""), String.valueOf(ecpmInt));
            hashMap.put(StringDecoder.decode("", ""), String.valueOf(Math.round((float) ecpmInt)));
            if (!TextUtils.isEmpty(style2)) {
                hashMap.put(StringDecoder.decode("", ""), style2);
            }
            if (!TextUtils.isEmpty(pid2)) {
                hashMap.put(StringDecoder.decode("", ""), pid2);
            }
            ReportManager.INSTANCE.reportEvent(StringDecoder.decode("", ""), hashMap);
            com.blankj.utilcode.util.LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getStatusDescription(status));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告请求
     */
    public static void reportAdRequest(String eventName, int advertType, String viewID, String function, String style, SdkInfo sdkInfo) {
        String sourceName = "";
        String pid = "";
        int placementName = 0;
        String style2 = "";
        String pid2 = "";
        String duration = "";
        int errorCode = 0;
        if (sdkInfo != null) {
            sourceName = sdkInfo.getSource();
            pid = sdkInfo.getAdPlaceId();
            placementName = sdkInfo.getUuAdId();
            int gromoreSourceInt = sdkInfo.getGromoreSourceInt();
            style2 = sdkInfo.getGromoreSource();
            pid2 = sdkInfo.getGromoreAdPlaceId();
            if (gromoreSourceInt == 0) {
                if (!TextUtils.isEmpty(style2)) {
                    try {
                        gromoreSourceInt = Integer.parseInt(style2);
                    } catch (Exception e) {
                    }
                }
            }
            if (gromoreSourceInt != 0) {
                String customSourceName = sdkInfo.getGromoreCustomSource();
                if (!TextUtils.isEmpty(customSourceName)) {
                    style2 = customSourceName;
                } else if (TextUtils.isEmpty(style2)) {
                    style2 = "";
                }
            } else {
                style2 = "";
            }
            duration = NotificationTimeUtil.getTimeDiffSeconds(sdkInfo.getRequestStartTime() + "", sdkInfo.getRequestEndTime() + "");
            errorCode = sdkInfo.getErrorCode();
        }
        if (TextUtils.isEmpty(pid)) {
            pid = StringDecoder.decode("", "");
        }
        try {
            JSONObject jsonObject = new JSONObject();
            if (sourceName != null) {
                jsonObject.put(StringDecoder.decode("", ""), sourceName);
            } else {
                jsonObject.put(StringDecoder.decode("", ""), "");
            }
            if (!TextUtils.isEmpty(style2)) {
                jsonObject.put(StringDecoder.decode("", ""), style2);
            }
            if (!TextUtils.isEmpty(pid2)) {
                jsonObject.put(StringDecoder.decode("", ""), pid2);
            }
            jsonObject.put(StringDecoder.decode("", ""), pid);
            jsonObject.put(StringDecoder.decode("", ""), eventName);
            jsonObject.put(StringDecoder.decode("", ""), getStatusDescription(advertType));
            jsonObject.put(StringDecoder.decode("", ""), placementName);
            jsonObject.put(StringDecoder.decode("", ""), viewID);
            jsonObject.put(StringDecoder.decode("", ""), function);
            jsonObject.put(StringDecoder.decode("", ""), duration);
            jsonObject.put(StringDecoder.decode("", ""), style);
            jsonObject.put(StringDecoder.decode("", ""), String.valueOf(errorCode));
            cn.thinkingdata.analytics.i.a_2.a.f(StringDecoder.decode("", ""), jsonObject);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(StringDecoder.decode("", ""), sourceName);
            hashMap.put(StringDecoder.decode("", ""), pid);
            hashMap.put(StringDecoder.decode("", ""), eventName);
            hashMap.put(StringDecoder.decode("", ""), "");
            hashMap.put(StringDecoder.decode("", ""), getStatusDescription(advertType));
            hashMap.put(StringDecoder.decode("", ""), String.valueOf(placementName));
            if (!TextUtils.isEmpty(style2)) {
                hashMap.put(StringDecoder.decode("", ""), style2);
            }
            if (!TextUtils.isEmpty(pid2)) {
                hashMap.put(StringDecoder.decode("", ""), pid2);
            }
            ReportManager.INSTANCE.reportEvent(StringDecoder.decode("", ""), hashMap);
            com.blankj.utilcode.util.LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getStatusDescription(advertType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
