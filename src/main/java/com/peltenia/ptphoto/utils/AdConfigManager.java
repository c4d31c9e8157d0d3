/*
 * Holds the app's remote configuration as one process-wide instance: it picks ad entries for a
 * placement, limits them by per-entry interval and display counters kept in MMKV, and refreshes
 * the configuration from the server, a persisted copy or a bundled asset. A refresh runs
 * tryRefresh, then loadConfigFromCache when nothing is in memory, then fetchConfig, which
 * throttles, sets isReady to false under lock and calls requestConfigFromServer. The server
 * callback sets isReady back to true, replaces config, persists it and many derived values in
 * KeyValueStore, and retries once when the body is null or the call fails. Static fields hold the
 * server clock offset, the refresh interval and an attribution source.
 */
package com.peltenia.ptphoto.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.elvetor.yyplat.util.JsonUtils;
import com.tencent.mmkv.MMKV;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.KeyValueStore;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.BlackAppBean;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskTipsBean;
import com.peltenia.ptphoto.data.model.bean.AdConfigBean;
import com.peltenia.ptphoto.data.model.bean.ApiResponse;
import com.peltenia.ptphoto.data.model.bean.CommonConfigBean;
import com.peltenia.ptphoto.data.model.bean.ConfigBean;
import com.peltenia.ptphoto.viewmodel.request.RequestConfigViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdConfigManager {
    private static final String LOG_TAG = StringDecoder.decode("", "");

    private ConfigBean config;
    /**
     * Refresh interval in milliseconds, shared by all callers; 0 means not resolved yet, so
     * getRequestInterval loads it from storage, and setRequestInterval overwrites it.
     */
    private static long requestIntervalMs = 0;


    /**
     * Server clock minus device clock in milliseconds, set by setServerTime; it stays 0 until
     * then, so getServerTime returns the plain device time.
     */
    public static long serverTimeOffset;
    public static  long getServerTime() {
        LogUtils.i(LOG_TAG,StringDecoder.decode("", "")+System.currentTimeMillis()+StringDecoder.decode("", "")+serverTimeOffset);
        // Example: device time 1,000,000 with offset 5,000 returns 1,005,000.
        return System.currentTimeMillis() + serverTimeOffset;
    }

    // 最小请求间隔
    public static long minRequestGapMs = 60000;

    // 同步锁
    private Object lock = new Object();
    /**
     * False while a server request started by fetchConfig is in flight; reads and writes go
     * through lock because the network callback resets it.
     */
    private boolean isReady = true;

    /**
     * Kept in memory only and starts at 0, so the first fetchConfig always passes the gap check,
     * since now minus 0 is far above one minute.
     */
    private long lastRequestTime;

    private boolean wasRequested = false;


    /**
     * Time of the last successful server response; tryRefresh compares it with
     * getRequestInterval().
     */
    private long lastConfigTime;
    /**
     * Set before the first cache parse, so the persisted string or bundled asset is parsed at most
     * once per process, even when parsing yields no config.
     */
    private boolean cacheLoadAttempted = false;

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and class
     * initialization by the JVM makes that thread-safe.
     */
    private static class SingletonHolder {
        private static AdConfigManager instance = new AdConfigManager();
    }

    public static AdConfigManager getInstance() {
        return SingletonHolder.instance;
    }

    private final String intervalKey = StringDecoder.decode("", "");
    private final String lastRequestTimeKey = StringDecoder.decode("", "");
    private final String configCacheKey = StringDecoder.decode("", "");
    private boolean isRequesting = false; // 请求状态锁

    public static List<String> filterBlackApps(Context context,List<BlackAppBean> list){
        return null;
    }

    /**
     * Scans the ad list in order and returns the first entry whose locations contain adPlace and
     * that passes both the daily limit and the interval check. When config or its ad list is null,
     * it starts a refresh and returns null for this call. When config exists but no entry matches,
     * it returns null without refreshing.
     */
    public AdConfigBean getAdConfigForLocation(int adPlace) {
        LogUtils.i(LOG_TAG,StringDecoder.decode("", "")+adPlace);
        if(config!=null&&config.getAdConfig()!=null){
            for(AdConfigBean adConfig : config.getAdConfig()) {
                LogUtils.i(LOG_TAG, StringDecoder.decode("", "")+adConfig.getAdLocation());
                // The daily check runs first and may write MMKV; because of short-circuiting, the
                // interval check is not read when the daily check fails.
                if(adConfig.getAdLocation() != null && adConfig.getAdLocation().contains(adPlace)
                        && canShowByDailyLimit(adConfig)
                        && canShowByInterval(adConfig)) {
                    LogUtils.i(LOG_TAG, StringDecoder.decode("", "")+adConfig);
                    // The bean stored in config is stamped and returned itself, so a later call
                    // for another placement overwrites adPlace on the same object.
                    adConfig.setAdPlace(adPlace);
                    return adConfig;
                }
            }
        }else{
            refreshConfig(YoYoApplication.instance);
            LogUtils.i(LOG_TAG,StringDecoder.decode("", ""));
        }
        LogUtils.i(LOG_TAG,StringDecoder.decode("", ""));

        return null;
    }

    /**
     * 根据时间间隔判断广告是否可显示
     * @param config 广告配置
     * @return 是否可显示
     */
    private boolean canShowByInterval(AdConfigBean config) {
        // The interval is in seconds, as it is multiplied by 1000L below; 0 or a negative value
        // turns the check off.
        if(config.getRequestInterval() > 0) {
            long lastShowTime = MMKV.mmkvWithID(StringDecoder.decode("", ""))
                    .getLong(StringDecoder.decode("", "") + config.getId(), 0);
            long currentTime = System.currentTimeMillis();
            // Example: interval 30 and a last time 10 s ago gives 10,000 < 30,000, so the entry is
            // blocked. With no stored time, now minus 0 is huge and the entry is allowed. Math.abs
            // also blocks a stored time that lies up to one interval in the future.
            if(Math.abs(currentTime - lastShowTime) < config.getRequestInterval() * 1000L) {
                LogUtils.i(LOG_TAG,StringDecoder.decode("", "")+config.getRequestInterval());
                return false;
            }
        }
        return true;
    }

    /**
     * 根据每日显示次数限制广告是否可显示
     * @param config 广告配置
     * @return 是否可显示
     */
    private boolean canShowByDailyLimit(AdConfigBean config) {
        // Only entries with a positive daily cap are limited; 0 means no cap.
        if(config.getOneDayDisplay() > 0) {
            long lastShowTime = MMKV.mmkvWithID(StringDecoder.decode("", ""))
                    .getLong(StringDecoder.decode("", "") + config.getId(), 0);
            long currentTime = System.currentTimeMillis();
            // 判断是否是同一天
            if(Math.abs(currentTime - lastShowTime) < 24 * 60 * 60 * 1000) {
                int showCount = MMKV.mmkvWithID(StringDecoder.decode("", ""))
                        .getInt(StringDecoder.decode("", "") + config.getId(), 0);
                if(showCount >= config.getOneDayDisplay()) {
                    LogUtils.i(LOG_TAG,StringDecoder.decode("", "")+showCount);
                    return false;
                }
            } else {
                // 不是同一天
                if(lastShowTime > 0) {
                    MMKV.mmkvWithID(StringDecoder.decode("", ""))
                            .putLong(StringDecoder.decode("", "") + config.getId(), currentTime);
                    MMKV.mmkvWithID(StringDecoder.decode("", ""))
                            .putLong(StringDecoder.decode("", "") + config.getId(), 0);
                }
            }
        }
        return true;
    }

    /**
     * 记录广告请求时间
     * @param config 广告配置
     */
    public void recordRequestTime(AdConfigBean config) {
        // Writes the timestamp that canShowByInterval compares against, and only for entries with
        // a positive interval; without this call interval gating never blocks anything.
        if(config != null && config.getRequestInterval() > 0) {
            MMKV.mmkvWithID(StringDecoder.decode("", ""))
                    .putLong(StringDecoder.decode("", "") + config.getId(), System.currentTimeMillis());
        }
    }

    /**
     * 记录广告展示
     * @param config 广告配置
     */
    public void recordDisplay(AdConfigBean config) {

        // Within the 24-hour window the stored count is read and written back plus one. Once the
        // window has expired, the current time and a zero are written instead, so the display that
        // opens a new window is not added to the count.
        if(config != null && config.getOneDayDisplay() > 0) {
            long lastShowTime = MMKV.mmkvWithID(StringDecoder.decode("", ""))
                    .getLong(StringDecoder.decode("", "") + config.getId(), 0);
            long currentTime = System.currentTimeMillis();
            // 判断是否是同一天
            if(Math.abs(currentTime - lastShowTime) < 24 * 60 * 60 * 1000) {
                int showCount = MMKV.mmkvWithID(StringDecoder.decode("", ""))
                        .getInt(StringDecoder.decode("", "") + config.getId(), 0);
                MMKV.mmkvWithID(StringDecoder.decode("", ""))
                        .putLong(StringDecoder.decode("", "") + config.getId(), showCount + 1);
            } else {
                // 不是同一天，重置计数并设置当前时间
                MMKV.mmkvWithID(StringDecoder.decode("", ""))
                        .putLong(StringDecoder.decode("", "") + config.getId(), currentTime);
                MMKV.mmkvWithID(StringDecoder.decode("", ""))
                        .putLong(StringDecoder.decode("", "") + config.getId(), 0);
            }
        }
    }

    /**
     * Returns 4 when there is no common config, and otherwise the server value minus one: a server
     * value of 5 gives 4, and 0 gives -1.
     */
    public int getAnswerInterval() {
        if(config == null || config.getCommonConfig() == null) {
            return 4;
        }
        return config.getCommonConfig().getAnswerAdAnswerInterval() - 1;
    }


    /**
     * Guards run in order: in-flight flags, the one-minute gap, the AppConfig switch. Only after
     * all of them does it mark a request as in flight and send it.
     */
    public void fetchConfig(Context context,boolean isAllowRefresh) {
        if (isRequesting) {
            return;
        }

        // A request already in flight makes any further call return here, so at most one
        // fetchConfig request runs at a time.
        synchronized (lock) {
            if (!isReady) {
            LogUtils.i(LOG_TAG,StringDecoder.decode("", ""));
                return;
            }
        }

        long currentTime = System.currentTimeMillis();
        // Example: lastRequestTime 30 s ago with the 60,000 ms gap skips the request;
        // isAllowRefresh false skips this check entirely.
        if (isAllowRefresh && (Math.abs(currentTime - lastRequestTime) <= minRequestGapMs)) {
        LogUtils.i(LOG_TAG,StringDecoder.decode("", ""));
            return;
        }

        // Returns before any state changes, so isReady stays true and lastRequestTime is not
        // moved.
        boolean status = AppConfig.INSTANCE.isEnabled();
        if (!status) {
            LogUtils.e(LOG_TAG, StringDecoder.decode("", ""));
            return;
        }


        // 禁用Config使用标识
        synchronized (lock) {
            // Set before the request; only the server callbacks set it back to true. If no
            // callback arrives, later refreshes keep returning early.
            isReady = false;
        }

        // The time is kept in memory for the gap check and also persisted under
        // lastRequestTimeKey.
        lastRequestTime = currentTime;
        KeyValueStore.INSTANCE.putLong(lastRequestTimeKey, currentTime);

        // isAllowRefresh is passed on as retryOnFailed, so refresh calls get one extra attempt
        // when the request fails.
        requestConfigFromServer(context,isAllowRefresh);

    }

    public void refreshConfig(Context context) {
        // 更新配置缓存
        tryRefresh(context,true);
    }


    /**
     * Returns while a request is in flight. If no config is in memory, it loads the cached copy
     * first so callers have something while the network runs, then calls fetchConfig.
     */
    public void tryRefresh(Context context,boolean isAllowRefresh) {
        LogUtils.i(LOG_TAG,StringDecoder.decode("", "")+ isReady +StringDecoder.decode("", "")+ wasRequested);

        // 当前不可用时直接返回
        synchronized (lock) {
            if(!isReady) {
                return;
            }
        }

        long currentTime = System.currentTimeMillis();

        // When refresh is allowed, a request has been recorded and the last successful load is
        // younger than getRequestInterval(), it returns without fetching.
        if (isAllowRefresh && wasRequested && Math.abs(currentTime - lastConfigTime) < getRequestInterval()) {
            LogUtils.i(LOG_TAG,StringDecoder.decode("", ""));
            synchronized (lock) {
                isReady = true;
            }
            return;
        }

        if (config == null ) {
            // 先从缓存加载
            loadConfigFromCache(context);
        }

        // It always passes true here, whatever isAllowRefresh was, so the one-minute gap in
        // fetchConfig always applies on this path.
        if(!isRequesting){
            // 其次尝试从服务器刷新
            fetchConfig(context,true);
        }
    }

    /**
     * Returns the cached value when present. Otherwise it reads the stored minutes, falls back to
     * 120 minutes, and converts: 120 * 60 * 1000 = 7,200,000 ms.
     */
    public long getRequestInterval() {
        if(requestIntervalMs > 0){
            LogUtils.i(LOG_TAG,StringDecoder.decode("", "")+ requestIntervalMs);
            return requestIntervalMs;
        }

        requestIntervalMs = KeyValueStore.INSTANCE.getIntOr(intervalKey,0);
        if(requestIntervalMs<=0){
            requestIntervalMs = 120;
        }

        requestIntervalMs = requestIntervalMs * 60 * 1000;
        LogUtils.i(LOG_TAG,StringDecoder.decode("", "")+requestIntervalMs);
        return requestIntervalMs;
    }

    /**
     * Returns the list held by config itself, or null when there is no config or no tips.
     */
    public List<RiskTipsBean> getRiskTips() {
        if(config == null || config.getRiskTips() == null) {
            return null;
        }

        return config.getRiskTips();
    }

    /**
     * Called from tryRefresh only when config is null; cacheLoadAttempted stops repeat attempts
     * even after a failed parse.
     */
    public void loadConfigFromCache(Context context) {
        LogUtils.i(LOG_TAG,StringDecoder.decode("", "")+ config +StringDecoder.decode("", "")+cacheLoadAttempted);

        // 已有配置或已尝试过加载时跳过
        if (config != null || cacheLoadAttempted) {
            return;
        }

        cacheLoadAttempted = true;

        // 尝试从缓存加载
        String configStr = KeyValueStore.INSTANCE.getString(configCacheKey);
        // An empty or missing persisted string falls back to a bundled asset read through
        // AssetReader.
        if (TextUtils.isEmpty(configStr)) {
            configStr = AssetReader.readAsset(context, StringDecoder.decode("", ""));
        }

        LogUtils.e(LOG_TAG,StringDecoder.decode("", "")+configStr);

        if (!TextUtils.isEmpty(configStr)) {
            try {
               // The text is parsed as an ApiResponse wrapper with a ConfigBean payload. A parse
               // exception is logged and swallowed, which leaves config null for the rest of the
               // process.
               ApiResponse<ConfigBean> responseData = JsonUtils.fromJson(configStr, new TypeToken<ApiResponse<ConfigBean>>() {}.getType());
                if (responseData != null) {
                    config = responseData.getRespData();
                }
            } catch (Exception e) {
                LogUtils.e(LOG_TAG,StringDecoder.decode("", "")+e);
            }
            LogUtils.i(LOG_TAG,StringDecoder.decode("", "")+config);
            if(config !=null){
                CommonConfigBean commonConfig = config.getCommonConfig();
                if(commonConfig !=null){
                    // Applies the cached interval through setRequestInterval, which also persists
                    // it, and stores the maximum cash value when it is non-empty.
                    setRequestInterval(commonConfig.getConfigureRequestInterval());

                    // 保存最高提现金额
                    if (!TextUtils.isEmpty(commonConfig.getAnswerMaxCash())) {
                        KeyValueStore.INSTANCE.putString(StringDecoder.decode("", ""),commonConfig.getAnswerMaxCash());
                    }
                }
            }
        }
    }

    /**
     * Null until first read; getAttributeSource then loads the persisted value, with -1 when none
     * is stored.
     */
    private static Integer attributeSource = null;
    // 待处理的值
    private static Integer pendingAttributeSource = null;

    /**
     * Stores the value in memory and persists it unconditionally, including zero and negative
     * values.
     */
    public static void setPendingAttributeSource(int value) {
        pendingAttributeSource = value;
        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), value);
    }

    /**
     * Only positive values are persisted; zero or negative values update memory alone, so after a
     * restart getAttributeSource returns the last persisted value or -1.
     */
    public static void setAttributeSource(int value){
        if(value>0){
            KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""),value);
        }

        LogUtils.i(LOG_TAG,StringDecoder.decode("", "")+value);
        attributeSource = value;
        // The permission settings update runs only while the app is in the foreground.
        if(!YoYoApplication.instance.isBackground()){ // 如果当前是前台，执行权限发送代码
            YoYoApplication.instance.updatePermissionSettings(true);
        }
    }

    /**
     * Same as setAttributeSource, but nothing is persisted, so the value is lost when the process
     * restarts.
     */
    public static void cacheAttributeSource(int value){
        attributeSource = value;
        if(!YoYoApplication.instance.isBackground()){ // 如果当前是前台，执行权限发送代码
            YoYoApplication.instance.updatePermissionSettings(true);
        }
    }


    /**
     * Offsets under one minute count as clock noise. Example: server 1,000,030,000 and device
     * 1,000,000,000 give 30,000, which becomes 0; a 90,000 difference is kept.
     */
    public static void setServerTime(long serverTime){
        serverTimeOffset = serverTime - System.currentTimeMillis();

        if (Math.abs(serverTimeOffset) < 60000) { // 误差阈值可调整
            serverTimeOffset = 0;
        }
    }


    /**
     * The int is unboxed from the static Integer; once it has been loaded, later calls skip
     * storage.
     */
    public int getAttributeSource(){
        if(attributeSource == null){
            int value = KeyValueStore.INSTANCE.getIntOr(StringDecoder.decode("", ""),-1);
            attributeSource = value;
        }
        return attributeSource;
    }

    /**
     * Takes minutes. Example: 30 gives 1,800,000 ms; the 60000L literal keeps the multiplication
     * in long. Zero or negative values are ignored and the previous interval stays.
     */
    public void setRequestInterval(int interval){
        LogUtils.i(LOG_TAG,StringDecoder.decode("", "")+ interval);

        if(interval>0){
            requestIntervalMs = interval * 60000L;
            KeyValueStore.INSTANCE.putInt(intervalKey, interval);
        }
    }



    /**
     * 从服务器请求最新广告配置
     * @param retryOnFailed 是否在请求失败时重试
     */
    public void requestConfigFromServer(Context context, boolean retryOnFailed) {
        LogUtils.i(LOG_TAG,StringDecoder.decode("", "")+ retryOnFailed);
        // Only the first attempt is tracked; the single retry passes false.
        if(retryOnFailed){
            AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
        }

        // A new view model is built for each call. The reward-status request is sent separately,
        // and its result is not used here.
        RequestConfigViewModel requestConfigViewModel = new RequestConfigViewModel();
        requestConfigViewModel.getReciveNewPeopleRewardStatus();


        // Runs asynchronously; exactly one of the two callbacks decides between applying the
        // config, retrying once or reporting the failure.
        requestConfigViewModel.getCommonAdConfig(new RequestConfigViewModel.CommonConfigListener() {
            @Override
            public void onSuccess(ConfigBean dataBody) {
                // Cleared first, before any processing, so another refresh can start while this
                // callback is still writing storage.
                synchronized (lock) {
                    isReady = true;
                }

                // A null body is handled like a failure: one retry if allowed, otherwise a failure
                // event.
                if (dataBody != null) {
                    LogUtils.i(StringDecoder.decode("", ""),StringDecoder.decode("", "")+ dataBody);

                    // 更新内存缓存
                    config = dataBody;

                    // 记录请求成功的时间
                    lastConfigTime = System.currentTimeMillis();


                    // 保存配置到持久化存储
                    KeyValueStore.INSTANCE.putString(StringDecoder.decode("", ""), JsonUtils.toJson(config));
                    // Mirrors fields of the common config into separate KeyValueStore entries; the
                    // whole block is skipped when the common config is null.
                    if (config.getCommonConfig() != null) {
                        KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode("", ""),config.getCommonConfig().isNewUserRewardSwitch());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""),config.getCommonConfig().getNewUserRewardYuanBaoNum());
                        KeyValueStore.INSTANCE.putDouble(StringDecoder.decode("", ""),config.getCommonConfig().getNewUserRewardMoney());
                        KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode("", ""),config.getCommonConfig().isNewUserRewardPopupSwitch());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""),config.getCommonConfig().getTimingOfTurnTime());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getRedPacketNum());

                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getAutoAdNum());

                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getHomePageTab());

                        KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode("", ""),config.getCommonConfig().isRedBagPopupCloseSwitch());
                    }

                    // Written outside the null check because this flag sits on ConfigBean itself.
                    KeyValueStore.INSTANCE.putBoolean(StringDecoder.decode("", ""),config.isHaveYuanBaoExtract());

                    if (config.getCommonConfig() != null) {
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""),config.getCommonConfig().getAlipayLoginDelay());

                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""),config.getCommonConfig().getWechatLoginDelay());
                        KeyValueStore.INSTANCE.putString(StringDecoder.decode("", ""), config.getCommonConfig().getNewAnswerAdAnswerInterval());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""),config.getCommonConfig().getAuditModeSwitch());
                        // Only the tier chosen by the show-amount value (1, 2 or 3) fills this
                        // pair of keys; any other value leaves them as they were. All three tiers
                        // are also written to their own keys below.
                        if (config.getCommonConfig().getNewUserCashPopShowAmount() == 1) {
                            KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserCashReward1CashAmount());
                            KeyValueStore.INSTANCE.putDouble(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserCashReward1VirtualAmount());
                        } else if (config.getCommonConfig().getNewUserCashPopShowAmount() == 2) {
                            KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserCashReward2CashAmount());
                            KeyValueStore.INSTANCE.putDouble(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserCashReward2VirtualAmount());
                        } else if (config.getCommonConfig().getNewUserCashPopShowAmount() == 3) {
                            KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserCashReward3CashAmount());
                            KeyValueStore.INSTANCE.putDouble(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserCashReward3VirtualAmount());
                        }
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserCashCloseButtonShowTime());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserCashClickCloseGetReward());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserCashReward1AdWatchSwitch());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserCashPopupSwitchV230606());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserCashReward1CountdownTime());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserCashSwitchV230606());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserCashPopupCloseButton());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserCashReward2Switch());
                        KeyValueStore.INSTANCE.putString(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserCashReward1ButtonText());
                        KeyValueStore.INSTANCE.putString(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserCashReward2ButtonText());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserCashReward1CashAmount());
                        KeyValueStore.INSTANCE.putDouble(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserCashReward1VirtualAmount());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserCashReward2CashAmount());
                        KeyValueStore.INSTANCE.putDouble(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserCashReward2VirtualAmount());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserCashReward3CashAmount());
                        KeyValueStore.INSTANCE.putDouble(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserCashReward3VirtualAmount());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getCollectThePiecesAndDrawThePhoneSwitch());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getShakeTheRedEnvelopeSwitch());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getPopBarrageSwitch());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserDoubleCashSwitch());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getNewUserDoubleCashCountdown());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getPopAutoDoubleCountdown());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getBigTurntableSwitch());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getEveryTimeImportVideoNum());


                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getEveryTimeImportPhotoNum());
                        KeyValueStore.INSTANCE.putInt(StringDecoder.decode("", ""), config.getCommonConfig().getIsBeautyImage());
                    }

                    // The same interval and maximum-cash handling as the cache path, so both
                    // sources update these values the same way.
                    CommonConfigBean commonConfig = config.getCommonConfig();
                    if(commonConfig != null){
                        setRequestInterval(commonConfig.getConfigureRequestInterval());
                        // 保存最高提现金额
                        if (!TextUtils.isEmpty(commonConfig.getAnswerMaxCash())) {
                            KeyValueStore.INSTANCE.putString(StringDecoder.decode("", ""),commonConfig.getAnswerMaxCash());
                        }
                    }

                    // The event reports success and the ad entry count, with a fixed placeholder
                    // value when the ad list is null.
                    Map<String, String> params = new HashMap<>();
                    params.put(StringDecoder.decode("", ""), String.valueOf(true));
                    if(config.getAdConfig() == null){
                        params.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }else{
                        params.put(StringDecoder.decode("", ""), String.valueOf(config.getAdConfig().size()));
                    }
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), params);

                    // -1 means none; a source of 0 still reaches setAttributeSource, which keeps
                    // it in memory only.
                    int source = -1;
                    if(config!=null){
                        source = config.getAttributeSource();
                    }

                    if(source>=0){
                        setAttributeSource(source);
                    }
                }
                else if (retryOnFailed) {// 以下逻辑只多请求一次接口
                    requestConfigFromServer(context,false);
                }else {
                    Map<String, String> params = new HashMap<>();
                    params.put(StringDecoder.decode("", ""), String.valueOf(false));
                    params.put(StringDecoder.decode("", ""),StringDecoder.decode("", ""));
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), params);
                }
            }

            @Override
            public void onFailed(String error) {
                // Reset before retrying, so a failure never leaves later refreshes blocked.
                synchronized (lock) {
                    isReady = true;
                }
                LogUtils.i(StringDecoder.decode("", ""),StringDecoder.decode("", "")+error);

                // 以下逻辑只多请求一次接口
                if (retryOnFailed) {
                    requestConfigFromServer(context,false);
                }else {
                    // On the final failure, the error text from the server callback is sent in the
                    // event parameters.
                    Map<String, String> params = new HashMap<>();
                    params.put(StringDecoder.decode("", ""), String.valueOf(false));
                    params.put(StringDecoder.decode("", ""), error);
                    AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), params);
                }
            }
        });
    }
}
