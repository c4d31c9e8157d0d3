package com.peltenia.ptphoto.utils;

import android.text.TextUtils;
import com.elvetor.ad.bean.SdkInfo;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.data.model.bean.AdConfigBean;
import com.peltenia.ptphoto.data.model.bean.AdReportBean;

public class AdHelper {

    /**
     * 将状态码转换为描述文字，未知状态码返回其数字字符串。
     */
    public static String getStatusDescription(int statusCode) {
        String description;
        switch (statusCode) {
            case 1:
                description = StringDecoder.decrypt("", "");
                break;
            case 2:
                description = StringDecoder.decrypt("", "");
                break;
            case 3:
                description = StringDecoder.decrypt("", "");
                break;
            case 4:
                description = StringDecoder.decrypt("", "");
                break;
            case 5:
                description = StringDecoder.decrypt("", "");
                break;
            case 6:
                description = StringDecoder.decrypt("", "");
                break;
            case 7:
                description = StringDecoder.decrypt("", "");
                break;
            case 8:
                description = StringDecoder.decrypt("", "");
                break;
            case 9:
                description = StringDecoder.decrypt("", "");
                break;
            case 10:
                description = StringDecoder.decrypt("", "");
                break;
            case 11:
                description = StringDecoder.decrypt("", "");
                break;
            case 12:
                description = StringDecoder.decrypt("", "");
                break;
            case 13:
                description = StringDecoder.decrypt("", "");
                break;
            case 15:
                description = StringDecoder.decrypt("", "");
                break;
            case 16:
                description = StringDecoder.decrypt("", "");
                break;
            case 17:
                description = StringDecoder.decrypt("", "");
                break;

            case 18:
                description = StringDecoder.decrypt("", "");
                break;

            case 19:
                description = StringDecoder.decrypt("", "");
                break;

            case 20:
                description = StringDecoder.decrypt("", "");
                break;

            case 21:
                description = StringDecoder.decrypt("", "");
                break;
            case 22:
                description = StringDecoder.decrypt("", "");
                break;
            case 24:
                description = StringDecoder.decrypt("", "");
                break;
            case 25:
                description = StringDecoder.decrypt("", "");
                break;
            case 26:
                description = StringDecoder.decrypt("", "");
                break;
            case 27:
                description = StringDecoder.decrypt("", "");
                break;
            case 28:
                description = StringDecoder.decrypt("", "");
                break;
            case 29:
                description = StringDecoder.decrypt("", "");
                break;
            case 30:
                description = StringDecoder.decrypt("", "");
                break;
            case 31:
                description = StringDecoder.decrypt("", "");
                break;
            case 32:
                description = StringDecoder.decrypt("", "");
                break;
            case 33:
                description = StringDecoder.decrypt("", "");
                break;
            case 34:
                description = StringDecoder.decrypt("", "");
                break;
            case 35:
                description = StringDecoder.decrypt("", "");
                break;
            case 36:
                description = StringDecoder.decrypt("", "");
                break;
            case 37:
                description = StringDecoder.decrypt("", "");
                break;
            case 39:
                description = StringDecoder.decrypt("", "");
                break;
            case 40:
                description = StringDecoder.decrypt("", "");
                break;
            case 41:
                description = StringDecoder.decrypt("", "");
                break;
            case 42:
                description = StringDecoder.decrypt("", "");
                break;
            case 43:
                description = StringDecoder.decrypt("", "");
                break;
            case 44:
                description = StringDecoder.decrypt("", "");
                break;
            case 45:
                description = StringDecoder.decrypt("", "");
                break;
            case 46:
                description = StringDecoder.decrypt("", "");
                break;
            case 47:
                description = StringDecoder.decrypt("", "");
                break;
            case 48:
                description = StringDecoder.decrypt("", "");
                break;
            case 49:
                description = StringDecoder.decrypt("", "");
                break;
            case 50:
                description = StringDecoder.decrypt("", "");
                break;
            case 56:
                description = StringDecoder.decrypt("", "");
                break;
            case 57:
                description = StringDecoder.decrypt("", "");
                break;
            case 58:
                description = StringDecoder.decrypt("", "");
                break;
            case 59:
                description = StringDecoder.decrypt("", "");
                break;
            case 60:
                description = StringDecoder.decrypt("", "");
                break;
            case 62:
                description = StringDecoder.decrypt("", "");
                break;
            case 63:
                description = StringDecoder.decrypt("", "");
                break;
            case 64:
                description = StringDecoder.decrypt("", "");
                break;
            case 65:
                description = StringDecoder.decrypt("", "");
                break;
            case 66:
                description = StringDecoder.decrypt("", "");
                break;
            case 67:
                description = StringDecoder.decrypt("", "");
                break;
            case 68:
                description = StringDecoder.decrypt("", "");
                break;
            case 69:
                description = StringDecoder.decrypt("", "");
                break;
            case 70:
                description = StringDecoder.decrypt("", "");
                break;
            case 71:
                description = StringDecoder.decrypt("", "");
                break;
            case 72:
                description = StringDecoder.decrypt("", "");
                break;
            case 73:
                description = StringDecoder.decrypt("", "");
                break;
            case 74:
                description = StringDecoder.decrypt("", "");
                break;
            case 75:
                description = StringDecoder.decrypt("", "");
                break;

            case 77:
                description = StringDecoder.decrypt("", "");
                break;

            case 79:
                description = StringDecoder.decrypt("", "");
                break;

            case 80:
                description = StringDecoder.decrypt("", "");
                break;

            case 81:
                description = StringDecoder.decrypt("", "");
                break;
            case 82:
                description = StringDecoder.decrypt("", "");
                break;
            case 83:
                description = StringDecoder.decrypt("", "");
                break;
            case 106:
                description = StringDecoder.decrypt("", "");
                break;
            case 113:
                description = StringDecoder.decrypt("", "");
                break;

            case 209:
                description = StringDecoder.decrypt("", "");
                break;
            case 210:
                description = StringDecoder.decrypt("", "");
                break;
            case 211:
                description = StringDecoder.decrypt("", "");
                break;
            case 212:
                description = StringDecoder.decrypt("", "");
                break;
            case 213:
                description = StringDecoder.decrypt("", "");
                break;

            case 226:
                description = StringDecoder.decrypt("", "");
                break;
            case 227:
                description = StringDecoder.decrypt("", "");
                break;

            case 231:
                description = StringDecoder.decrypt("", "");
                break;

            case 232:
                description = StringDecoder.decrypt("", "");
                break;

            case 233:
                description = StringDecoder.decrypt("", "");
                break;

            case 234:
                description = StringDecoder.decrypt("", "");
                break;

            case 240:
                description = StringDecoder.decrypt("", "");
                break;
            case 241:
                description = StringDecoder.decrypt("", "");
                break;
            case 243:
                description = StringDecoder.decrypt("", "");
                break;
            case 254:
                description = StringDecoder.decrypt("", "");
                break;
            case 255:
                description = StringDecoder.decrypt("", "");
                break;
            case 256:
                description = StringDecoder.decrypt("", "");
                break;
            case 257:
                description = StringDecoder.decrypt("", "");
                break;
            case 258:
                description = StringDecoder.decrypt("", "");
                break;
            case 259:
                description = StringDecoder.decrypt("", "");
                break;
            case 260:
                description = StringDecoder.decrypt("", "");
                break;
            case 261:
                description = StringDecoder.decrypt("", "");
                break;
            case 262:
                description = StringDecoder.decrypt("", "");
                break;
            case 263:
                description = StringDecoder.decrypt("", "");
                break;
            case 283:
                description = StringDecoder.decrypt("", "");
                break;
            default:
                description = String.valueOf(statusCode);
        }
        return description;
    }

    /**
     * 构建广告上报数据的Bean对象。
     * 此方法根据SdkInfo和AdConfigBean构建AdReportBean。
     *
     * @param sdkInfo      SDK返回的广告信息。
     * @param adConfigBean 广告配置，用于在SdkInfo没有广告位时提供广告位编号，可为null。
     * @return 构建好的AdReportBean对象，如果sdkInfo为null，则返回null。
     */
    public static AdReportBean buildAdReport(SdkInfo sdkInfo, AdConfigBean adConfigBean) {
        if (sdkInfo != null) {
            AdReportBean adReportBean = new AdReportBean();
            //广告类型
            adReportBean.setAdType(mapAdType(sdkInfo.getAdType()));
            //广告编号
            adReportBean.setAdId(sdkInfo.getUuAdId());
            //广告来源
            adReportBean.setAdSource(sdkInfo.getSourceInt());
            //广告平台id
            adReportBean.setPlatformAdId(sdkInfo.getAdPlaceId());
            //竞价价格
            String bidPrice = sdkInfo.getECPM();
            if (!TextUtils.isEmpty(bidPrice)) {
                adReportBean.setEcpm(bidPrice);
            }
            //广告位编号
            if (sdkInfo.getRequestPlace() > 0) {
                adReportBean.setAdPlacement(sdkInfo.getRequestPlace());
            } else if (adConfigBean != null && adConfigBean.getAdPlace() > 0) {
                adReportBean.setAdPlacement(adConfigBean.getAdPlace());
            }
            //GroMore竞价类型
            if (sdkInfo.getGromoreBiddingType() >= 0) {
                adReportBean.setBiddingType(sdkInfo.getGromoreBiddingType());
            }
            //请求id
            adReportBean.setRequestId(sdkInfo.getRequestIdStr());
            //广告展示模式
            adReportBean.setDisplayMode(2);
            //点击次数
            if (sdkInfo.getClickTimes() > 0) {
                adReportBean.setClickNum(sdkInfo.getClickTimes());
            }
            //曝光时长
            if (sdkInfo.getShowStartTime() > 0L) {
                adReportBean.setExposureDuration(System.currentTimeMillis() - sdkInfo.getShowStartTime());
            }
            return adReportBean;
        } else {
            return null;
        }
    }

}
