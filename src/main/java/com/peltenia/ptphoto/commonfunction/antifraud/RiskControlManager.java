/*
 * Singleton that fetches the risk-control configuration, keeps it in memory and in KeyValueStore,
 * and turns punishment records into actions: a warning screen, an exit screen, or blocking ad
 * requests. checkRiskWithCache skips the network while the last fetch is still fresh and loads the
 * stored config once. It then calls requestConfigThrottled, which enforces a minimum gap between
 * requests and an app-level permission check before fetchConfig calls RequestConfigViewModel.
 * isIdle, guarded by lock, is false while a fetch is outstanding, and both listener callbacks set
 * it back to true. handlePunishRecords sorts records and acts on the first one still in force.
 */
package com.peltenia.ptphoto.commonfunction.antifraud;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.elvetor.ad.confusion.AdFactory;
import com.elvetor.yyplat.util.JsonUtils;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.KeyValueStore;
import com.peltenia.ptphoto.utils.AppConfig;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskAdClickConfigBean;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskConfigBean;
import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskTipsBean;
import com.peltenia.ptphoto.data.model.bean.ApiResponse;
import com.peltenia.ptphoto.data.model.bean.RiskPunishRecordBean;
import com.peltenia.ptphoto.ui.activity.TipExitAppActivity;
import com.peltenia.ptphoto.ui.activity.TipWarringActivity;
import com.peltenia.ptphoto.utils.AdConfigManager;
import com.peltenia.ptphoto.viewmodel.request.RequestConfigViewModel;

import java.util.Collections;
import java.util.List;

public class RiskControlManager {

    private final String TAG = StringDecoder.decode("","");
    private final String cacheKey = StringDecoder.decode("","");

    /**
     * Start time of the last fetch that passed every check; used for the minimum gap between
     * requests.
     */
    private long lastRequestTime;

    private Object lock = new Object();
    /**
     * True when no fetch is outstanding; every read and write of it is done under lock.
     */
    private boolean isIdle = true;
    /**
     * Checked by checkRiskWithCache before the refresh interval is applied.
     */
    private boolean configCached = false; //标记是否已完成缓存检查
    /**
     * Makes loadCachedConfig read storage at most once per process, even when the stored value is
     * empty or fails to parse.
     */
    private boolean cacheLoadAttempted = false; //标记是否已尝试加载缓存

    /**
     * 根据当前请求状态和时间间隔判断是否发起获取策略的请求
     */
    private void requestConfigThrottled(final Context context, boolean onlyThisTime, final RiskCallback callback) {
        synchronized (lock) {
            if (!isIdle) {
                LogUtils.i(TAG, StringDecoder.decode("",""));
                if (callback != null) {
                    callback.onFailed();
                }
                return;
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Math.abs also treats a clock moved backwards as inside the gap; e.g. gap 5000 ms, last
        // request 10,000, now 13,000 gives 3000 ≤ 5000, so the request is refused.
        if (onlyThisTime && Math.abs(currentTimeMillis - lastRequestTime) <= AdConfigManager.minRequestGapMs) {
            LogUtils.i(TAG, StringDecoder.decode("",""));
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        //请求工作
        if (!AppConfig.INSTANCE.isRequestAllowed()) {
            LogUtils.e(TAG, StringDecoder.decode("",""));
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        synchronized (lock){
            // Marked busy only after every check has passed, so a refused call never leaves isIdle
            // false.
            isIdle = false;
        }

        lastRequestTime = currentTimeMillis;
        // fetchConfig's listener resets isIdle, so the flag stays false until the request answers.
        fetchConfig(context, onlyThisTime, callback);
    }

    /**
     * Results are passed through this interface; a call that gets no usable config ends in
     * onFailed.
     */
    public interface RiskCallback {
        void onSuccess();

        void onFailed();
    }

    private static class InstanceHolder {
        /**
         * The holder class is initialised on the first getInstance call, and JVM class
         * initialisation ensures only one instance is created.
         */
        private static RiskControlManager instance = new RiskControlManager();
    }

    public static RiskControlManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Latest configuration, either fetched from the network or loaded from storage; null until one
     * of those succeeds.
     */
    private RiskConfigBean riskConfig;
    /**
     * Time of the last successful fetch, compared with the request interval in checkRiskWithCache.
     */
    private long lastFetchTime;

    /**
     * 发起风控检查，使用缓存时间判断是否需要重新请求
     */
    public void checkRisk(final Context context, RiskCallback callback) {
        checkRiskWithCache(context,true,callback);
    }

    /**
     * 带缓存控制的风控检查
     * @param context 上下文
     * @param useCache 是否使用缓存（true：使用缓存时间判断，false：强制请求）
     * @param callback 回调
     */
    public void checkRiskWithCache(final Context context, boolean useCache, RiskCallback callback) {
        LogUtils.i(TAG,StringDecoder.decode("", "")+ isIdle +StringDecoder.decode("","")+ configCached);
        synchronized (lock) {
            if(!isIdle){
                if (callback != null) {
                    callback.onFailed();
                }
                return;
            }
        }
        long currentTimeMillis = System.currentTimeMillis();

        // 如果使用缓存且配置已加载，检查是否需要更新
        if (useCache && configCached) {
            // Example: interval 60,000 ms, lastFetchTime 100,000, now 130,000 gives 30,000 <
            // 60,000, so the call reports success without a request.
            long intervalTime = Math.abs(currentTimeMillis - lastFetchTime);
            if (intervalTime < AdConfigManager.getInstance().getRequestInterval()) {
                LogUtils.i(TAG, StringDecoder.decode("",""));
                synchronized (lock) {
                    isIdle = true;
                }
                if (callback != null) {
                    callback.onSuccess();
                }
                return;
            }
        }

        // 如果缓存未加载，先加载缓存
        if (riskConfig == null) {
            // Fills riskConfig from storage before the network answers, so getAdClickConfigs has
            // data even if the fetch fails.
            loadCachedConfig(context);
        }

        // 尝试发起网络请求
        requestConfigThrottled(context, true, callback);
    }

    private void fetchConfig(final Context context, final boolean onlyThisTime, final RiskCallback callback) {
        LogUtils.i(TAG, StringDecoder.decode("",""));
        // A new view model is created for each fetch, including the retry.
        RequestConfigViewModel requestConfigViewModel = new RequestConfigViewModel();
        requestConfigViewModel.getRiskConfig(new RequestConfigViewModel.RiskConfigListener() {
            @Override
            public void onSuccess(RiskConfigBean riskConfigBean) {
                synchronized (lock) {
                    isIdle = true;
                }
                if (riskConfigBean != null) {//显示风控
                    LogUtils.i(StringDecoder.decode("",""),StringDecoder.decode("","") + riskConfigBean);
                    riskConfig = riskConfigBean;
                    lastFetchTime = System.currentTimeMillis();
                    // The new config is saved as JSON so a later process can restore it through
                    // loadCachedConfig.
                    KeyValueStore.INSTANCE.putString(StringDecoder.decode("",""), JsonUtils.toJson(riskConfig));

                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    if (onlyThisTime) {
                        // A null config leads to one retry with onlyThisTime false, so there are
                        // at most two requests; the retry goes around requestConfigThrottled and
                        // does not update lastRequestTime.
                        fetchConfig(context, false, callback);
                    } else {
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }
                }

            }

            @Override
            public void onFailed(@Nullable String message) {
                synchronized (lock) {
                    isIdle = true;
                }
                LogUtils.i(StringDecoder.decode("",""),StringDecoder.decode("","") + message);
                // With onlyThisTime true, a retry starts and the callback is also told onFailed at
                // once; the retry later reports its own outcome to the same callback.
                if (onlyThisTime) {
                    fetchConfig(context, false, callback);
                }
                if (callback != null) {
                    callback.onFailed();
                }
            }
        });

    }

    /**
     * 显示风控弹窗界面
     * @param riskType 风控类型：1 弹窗警告，2 退出APP，7 拦截广告请求
     */
    public void showRiskTip(int riskType, String riskId) {
        LogUtils.i(TAG, StringDecoder.decode("","") + riskType + StringDecoder.decode("","") + riskId);
        try {
            // Only types 1, 2 and 7 act; any other value only logs.
            switch (riskType) {
                case 1://弹窗警告
                    Intent allIntent = new Intent(YoYoApplication.instance.getApplicationContext(), TipWarringActivity.class);
                    allIntent.putExtra(StringDecoder.decode("",""), getTips(riskType));
                    // Starting an activity from the application context needs
                    // FLAG_ACTIVITY_NEW_TASK, or Android throws an exception.
                    allIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    YoYoApplication.instance.getApplicationContext().startActivity(allIntent);
                    break;
                case 2://退出APP
                    Intent exitIntent = new Intent(YoYoApplication.instance.getApplicationContext(), TipExitAppActivity.class);
                    exitIntent.putExtra(StringDecoder.decode("",""), getTips(riskType));
                    exitIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    YoYoApplication.instance.getApplicationContext().startActivity(exitIntent);
                    break;
                case 7://日志点击广告请求拦截
                    // Sets a static flag; nothing in this class clears it again.
                    AdFactory.adRequestBlocked=true;
                    break;
            }
        } catch (Exception e) {
            // 启动界面失败时忽略
        }
    }

    /**
     * 根据惩罚记录信息，弹窗信息到屏幕前端
     * @param readCache 是否缓存到本地
     */
    public void handlePunishRecords(List<RiskPunishRecordBean> records, boolean readCache) {
        LogUtils.i(TAG, StringDecoder.decode("","") + records + StringDecoder.decode("","") + readCache);
        if (records != null && records.size() > 0) {
            // 按 sort 升序排序
            Collections.sort(records, (lhs, rhs) -> {
                        RiskPunishRecordBean o1 = lhs;
                        RiskPunishRecordBean o2 = rhs;
                        return o1.getSort() - o2.getSort();
                    }
            );

            //处理 punish，只处理第一条生效的记录
            for (RiskPunishRecordBean info : records) {
                // Records that are null or have a type of 0 or below are skipped.
                if (info != null && info.getType() > 0) {
                    long punishTime = info.getPunishTime();
                    long cutOffTime = info.getCutOffTime();
                    // A punishTime of -1 makes a record active regardless of the cutoff; otherwise
                    // it is active while server time is before cutOffTime, e.g. server time 1000
                    // and cutoff 2000 shows the tip.
                    if (punishTime == -1L || AdConfigManager.getServerTime() < cutOffTime) {
                        showRiskTip(info.getType(), StringDecoder.decode("","") + info.getId());
                        // At most one tip is shown per call.
                        break;
                    }
                }
            }
            //存入缓存数据
            if (readCache) {
                try {
                    // The whole sorted list is stored, including records that were skipped.
                    KeyValueStore.INSTANCE.putString(StringDecoder.decode("",""), JsonUtils.toJson(records));
                } catch (Exception exception) {
                    // 缓存写入失败时忽略
                }
            }
        } else {
            try {
                if (readCache) {
                    // An empty or null list clears the stored records when readCache is true.
                    KeyValueStore.INSTANCE.putString(StringDecoder.decode("",""), "");
                }
            } catch (Exception exception) {
                // 缓存写入失败时忽略
            }
        }
    }

    public List<RiskAdClickConfigBean> getAdClickConfigs() {
        if (riskConfig != null && riskConfig.getRiskAdClickConfig() != null)
            return riskConfig.getRiskAdClickConfig();
        LogUtils.i(TAG,StringDecoder.decode("",""));

        // Callers get null, not an empty list, when no config or click settings exist.
        return null;
    }

    public String getTips(int type) {
        List<RiskTipsBean> list = AdConfigManager.getInstance().getRiskTips();
        if (list != null) {
            for (RiskTipsBean bean : list) {
                // Returns the first tip of the given type with non-empty text, or "" if none
                // matches.
                if (bean != null && bean.getType() == type && !TextUtils.isEmpty(bean.getTips())) {
                    return bean.getTips();
                }
            }
        }
        return "";
    }

    /**
     * 同步加载本地缓存的风控配置
     */
    public void loadCachedConfig(final Context context) {
        LogUtils.i(TAG,StringDecoder.decode("", "")+ riskConfig +StringDecoder.decode("","")+ cacheLoadAttempted);
        // 如果配置已存在或已经尝试过加载缓存，则跳过
        if (riskConfig != null || cacheLoadAttempted) {
            return;
        }
        cacheLoadAttempted = true;

        String cacheValue = KeyValueStore.INSTANCE.getString(cacheKey);
        LogUtils.e(TAG,StringDecoder.decode("", "") + cacheValue);
        if (TextUtils.isEmpty(cacheValue)){
            return;
        }
        try {
            // The stored text is parsed as an ApiResponse wrapper, and its data part becomes
            // riskConfig.
            ApiResponse<RiskConfigBean> cachedResponse = JsonUtils.fromJson(cacheValue, new TypeToken<ApiResponse<RiskConfigBean>>(){}.getType());

            if (cachedResponse != null) {
                riskConfig = cachedResponse.getRespData();
            }
        } catch (Exception e) {
            // On a parse failure the error is logged and riskConfig stays null; because
            // cacheLoadAttempted is already set, the load is not tried again.
            LogUtils.e(TAG,StringDecoder.decode("", "") + e);
        }
    }
}
