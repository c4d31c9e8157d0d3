/*
 * Counts recorded clicks for each ad-slot type and checks whether an ad's own click count reaches
 * a configured limit. When it does, it shows a risk tip and reports the event. recordClick
 * increments a type's count in memory and persists it in KeyValueStore. checkRepeatedClick reads
 * the same count, loading it from the store on first use, and tests it against each matching
 * RiskAdClickConfigBean. The in-memory map is keyed by type alone, while the persisted key also
 * includes sdkInfo.getSource().
 */
package com.peltenia.ptphoto.commonfunction.antifraud;

import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.bean.SdkInfo;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.util.KeyValueStore;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskAdClickConfigBean;
import com.peltenia.ptphoto.utils.AnalyticsUtil;
import com.peltenia.ptphoto.viewmodel.request.RequestConfigViewModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 单广告位高频点击监测管理器（单例），按广告位缓存点击次数
 */

public class RepeatedClickMonitor {
    // 日志标签
    private final String tag = StringDecoder.decode("", "");

    /**
     * Shared cache of per-type counts, filled lazily from KeyValueStore the first time each type
     * is used.
     */
    private Map<Integer, Integer> clickCounts = new HashMap<>();

    public static RepeatedClickMonitor getInstance() {
        // The holder class is initialized on the first getInstance call, and JVM class
        // initialization creates the instance only once.
        return InstanceHolder.instance;
    }


    // 内部类实现单例
    private static class InstanceHolder {
        private static RepeatedClickMonitor instance = new RepeatedClickMonitor();
    }

    /**
     * 检查单广告位重复点击
     * 触发条件：
     * 1. 存在匹配该广告位类型和广告平台的配置
     * 2. 广告点击次数 >= 配置中的次数限制
     *
     * @param type     广告位类型
     * @param sdkInfo  广告信息
     */
    public void checkRepeatedClick(int type, SdkInfo sdkInfo) {
        // 1. 空值校验：避免空指针异常
        if (sdkInfo == null) {
            return;
        }
        // 2. 获取所有广告位配置
        List<RiskAdClickConfigBean> configs = RiskControlManager.getInstance().getAdClickConfigs();
        // A null config list only logs and returns. An empty list skips the loop and logs the
        // not-triggered message.
        if (configs == null) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
            return;
        }

        // 3. 获取当前广告位点击次数
        int clickCount = sdkInfo.getClickTimes();


        int adPlatform = mapAdPlatform(sdkInfo.getSourceInt());

        int hourCount = 0;
        // Loads and caches the stored count without incrementing it, since only recordClick
        // increments.
        if(!clickCounts.containsKey(type)){
            hourCount = KeyValueStore.INSTANCE.getIntOr(StringDecoder.decode("", "") + type + StringDecoder.decode("", "") + sdkInfo.getSource(), 0);
            clickCounts.put(type, hourCount);
        }else {
            hourCount = clickCounts.get(type);
        }

        // 4. 遍历所有配置，精准匹配广告位并触发风控
        boolean clickType = false;
        for (RiskAdClickConfigBean config : configs) {
            // 空值校验：避免配置为空或广告类型集合为空
            // 多个平台使用同一个广告位时，使用传入广告类型进行校验
            if (config != null && config.getSingleRepeatedClickAdType() != null && config.getSingleRepeatedClickAdType().contains(type) &&
                    config.getSingleRepeatedAdPlatform() !=null && config.getSingleRepeatedAdPlatform().contains(adPlatform)) {

                int repeatedLimit = config.getSingleRepeatedNum();
                int repeatedLimitAdNum = config.getSingleRepeatedJudgeAdNumRange();
                LogUtils.i(tag, StringDecoder.decode("", "") + clickCount
                        + StringDecoder.decode("", "")
                        + repeatedLimit + StringDecoder.decode("", "")
                        + hourCount + StringDecoder.decode("", "") + adPlatform);
                // When the recorded count exceeds the judge range, this config is skipped and the
                // loop moves to the next one. For example, with a range of 5, hourCount 6 skips
                // and hourCount 5 is evaluated.
                if (hourCount > repeatedLimitAdNum) {
                    LogUtils.i(tag, StringDecoder.decode("", ""));
                    continue;
                }
                // 4.1 触发条件：点击次数达到限制
                if (clickCount >= repeatedLimit) {
                    clickType = true;
                    LogUtils.i(tag, StringDecoder.decode("", ""));

                    // 4.2 触发用户告警并上报
                    RiskControlManager.getInstance().showRiskTip(config.getSingleRepeatedExecutionStrategy(), StringDecoder.decode("", ""));
                    new RequestConfigViewModel().reportRisk(config.getSingleRepeatedExecutionStrategy(), config.getSingleRepeatedExecutionTime(), config.getId(), 7);
                    break; // 仅处理第一个匹配的配置
                }
            }
        }
        if (!clickType) {
            LogUtils.i(tag, StringDecoder.decode("", ""));
        }
    }

    // 映射广告平台类型
    private int mapAdPlatform(int sDKType) {
        // Source codes not listed here map to 0, which matches only configs whose platform list
        // contains 0.
        switch (sDKType) {
            case 1:
                return 3;
            case 2:
                return 2;
            case 3:
                return 1;
            case 10:
                return 5;
            case 12:
                return 4;
            default:
                return 0;
        }
    }

    public void onAdExposure(int type, SdkInfo sdkInfo) {

    }

    public void recordClick(int type, SdkInfo sdkInfo) {
        if(sdkInfo == null) {
            return;
        }
        // The key is built from sdkInfo.hashCode(). When markSeen returns true for it, the click
        // is not counted.
        if(AnalyticsUtil.markSeen(StringDecoder.decode("", "") + sdkInfo.hashCode())) {
            return;
        }
        int hourCount = 0;
        if(!clickCounts.containsKey(type)){
            hourCount = KeyValueStore.INSTANCE.getIntOr(StringDecoder.decode("", "") + type + StringDecoder.decode("", "") + sdkInfo.getSource(), 0);
        }else {
            hourCount = clickCounts.get(type);
        }
        // The incremented value is written to both the map and the store, so later checks and
        // later process runs see it. For example, a stored 2 becomes 3.
        hourCount++;
        clickCounts.put(type, hourCount);
        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", "") + type + StringDecoder.decode("", "") + sdkInfo.getSource(), hourCount);
    }
}
