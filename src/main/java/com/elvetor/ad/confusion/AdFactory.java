/*
 * Runs every ad load (splash, banner, native, interaction, reward video) through one pipeline.
 * Each load checks the static block flag and usually a per-type quota, fetches the network configs
 * for a position, and orders them with a weighted random draw. It then tries at most three
 * networks in that order until one loads. Each request id stays in pendingRequests while the
 * request runs and has a handler timeout; success, final failure or timeout removes the id, and
 * any network callback after that is dropped. Events go to the caller's listener and an optional
 * static global listener, and starts, shows and clicks are recorded with AdQuotaManager.
 */
package com.elvetor.ad.confusion;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.elvetor.ad.baidu.BaiduAdFactory;
import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.huawei.HuaweiAdFactory;
import com.elvetor.ad.interfaces.AdCallback;
import com.elvetor.ad.interfaces.AdEventListener;
import com.elvetor.ad.interfaces.BannerAdListener;
import com.elvetor.ad.interfaces.InteractionAdListener;
import com.elvetor.ad.interfaces.NativeAdListener;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.interfaces.SplashAdListener;
import com.elvetor.ad.ks.KsAdFactory;
import com.elvetor.ad.main.IAdFactory;
import com.elvetor.ad.main.IAdSource;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.oppo.OppoAdFactory;
import com.elvetor.ad.sigmob.SigmobAdFactory;
import com.elvetor.ad.sigmob.mediation.WindmillAdFactory;
import com.elvetor.ad.tencent.TencentAdFactory;
import com.elvetor.ad.topon.ToponAdFactory;
import com.elvetor.ad.toutiao.ToutiaoAdFactory;
import com.elvetor.ad.utils.AdQuotaManager;
import com.elvetor.ad.utils.XLog;
import com.elvetor.ad.vivo.VivoAdFactory;
import com.elvetor.ad.xiaomi.XiaomiAdFactory;
import com.elvetor.ad.yp.YyAdFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class AdFactory implements IAdFactory
{
    /**
     * When true, each load reports failure with a fixed message right after onAdRequest, before
     * any quota check or config fetch. It is static, so one assignment affects every AdFactory
     * instance at once.
     */
    public static boolean adRequestBlocked;
    /**
     * Per-source factories cached by getAdFactory. Each is built on first lookup when its source's
     * init flag in Sp allows it. destroy releases the ones it names and sets them back to null, so
     * a later lookup builds a fresh instance.
     */
    private TencentAdFactory tencentFactory;
    private ToutiaoAdFactory toutiaoFactory;
    private YyAdFactory yyFactory;
    private KsAdFactory ksFactory;
    /**
     * Same class as toutiaoFactory but built with id 12. It is kept in its own field, so ids 3 and
     * 12 never share an instance or its state.
     */
    private ToutiaoAdFactory gromoreFactory;
    private BaiduAdFactory baiduFactory;
    private SigmobAdFactory sigmobFactory;
    private WindmillAdFactory sigmobMediationFactory;
    private VivoAdFactory vivoFactory;
    private OppoAdFactory oppoFactory;
    private ToponAdFactory toponFactory;
    private XiaomiAdFactory xiaomiFactory;
    private HuaweiAdFactory huaweiFactory;
    /**
     * Fallback returned for unknown source ids and for known ids whose init flag is false. Because
     * of it, getAdFactory never returns null.
     */
    private BaseAdFactory defaultFactory;

    /**
     * Shared by all instances and set only through setGlobalListener. It gets request, start,
     * success, fail, show, click, close and reward events, each right after the caller's own
     * listener when there is one.
     */
    private static AdEventListener globalListener;

    public static boolean defaultEnabled = true;

    private final String tag = "AdFactory";
    private Context context;
    private Handler handler;
    /**
     * Posted timeout tasks by request id. removeRequest cancels the task of the request it ends.
     */
    private HashMap<Long, Runnable> timeoutTasks = new HashMap<>();
    private SparseArray<String> errorMessages = new SparseArray<>();

    /**
     * Ids of requests still running; the value is always 1 and only the key matters. Retry steps
     * and success callbacks check it first, so once removeRequest drops an id, later network
     * callbacks for that request change nothing.
     */
    private HashMap<Long, Integer> pendingRequests = new HashMap<>();
    /**
     * Source ids added by setDisableAdSource, applied after the weighted draw in the native,
     * reward video, splash and interaction loads. No method in this class removes an id once it
     * has been added.
     */
    private Set<Integer> disabledSources = new HashSet<>();

    /**
     * Handed to each network factory before every reward video attempt. It starts as an empty map
     * and is replaced, not merged, by setCustomData.
     */
    private Map<String, String> customData = new HashMap<>();

    public AdFactory(Context context)
    {
        this.context = context;
        // The no-argument Handler binds to the Looper of the constructing thread, so the factory
        // must be built on a thread that has one, or Android throws. Every timeout task posted
        // later runs on that thread.
        handler = new Handler();
    }

    /**
     * Looks up the factory for a source id, building it on first use only if that source's init
     * flag is true; id 6 is built with no flag check. A false flag leaves the field null, so the
     * flag is checked again on every later lookup until it passes. Unknown ids and failed flags
     * both fall through to the shared defaultFactory, so callers always get an object back.
     */
    private BaseAdFactory getAdFactory(int adSource)
    {
        XLog.e("getIAdFactory_ adSource = " + adSource);
        BaseAdFactory iAdFactory = null;
        switch (adSource)
        {
            case 13:
                if (sigmobFactory == null && Sp.getInstance().isSigmobInit())
                {
                    sigmobFactory = new SigmobAdFactory(context);
                }
                iAdFactory = sigmobFactory;
                XLog.e(tag, "Sigmob iAdFactory = " + iAdFactory);
                break;
            case 1:
                if (baiduFactory == null && Sp.getInstance().isBaiduInit())
                {
                    baiduFactory = new BaiduAdFactory(context);
                }
                iAdFactory = baiduFactory;
                XLog.e(tag, "baidu iAdFactory = " + iAdFactory);
                break;
            case 2:
                if (tencentFactory == null && Sp.getInstance().isTencentInit())
                {
                    tencentFactory = new TencentAdFactory(context);
                }
                iAdFactory = tencentFactory;
                XLog.e(tag, "tencent iAdFactory = " + iAdFactory);
                break;
            case 3:
                if (toutiaoFactory == null && Sp.getInstance().isToutiaoInit())
                {
                    toutiaoFactory = new ToutiaoAdFactory(context, 3);
                }
                iAdFactory = toutiaoFactory;
                XLog.e(tag, "toutiao iAdFactory = " + iAdFactory);
                break;
            case 6:
                if (yyFactory == null)
                {
                    yyFactory = new YyAdFactory(context);
                }
                iAdFactory = yyFactory;
                XLog.e(tag, "yy iAdFactory = " + iAdFactory);
                break;
            case 10:
                if (ksFactory == null && Sp.getInstance().isKsInit())
                {
                    ksFactory = new KsAdFactory(context);
                }
                iAdFactory = ksFactory;
                XLog.e(tag, "ks iAdFactory = " + iAdFactory);
                break;
            case 12:
                // Id 12 reuses ToutiaoAdFactory with its own id and its own cached instance. It is
                // gated by its own init check.
                if (gromoreFactory == null && Sp.getInstance().isGromoreInit())
                {
                    gromoreFactory = new ToutiaoAdFactory(context, 12);
                }
                iAdFactory = gromoreFactory;
                XLog.e(tag, "gromore iAdFactory = " + iAdFactory);
                break;
            case 16:
                if (oppoFactory == null && Sp.getInstance().isOppoInit())
                {
                    oppoFactory = new OppoAdFactory(context);
                }
                iAdFactory = oppoFactory;
                XLog.e(tag, "oppo iAdFactory = " + iAdFactory);
                break;
            case 22:
                if (huaweiFactory == null && Sp.getInstance().isHuaweiInit())
                {
                    huaweiFactory = new HuaweiAdFactory(context);
                }
                iAdFactory = huaweiFactory;
                XLog.e(tag, "huawei iAdFactory = " + iAdFactory);
                break;
            case 15:
                if (vivoFactory == null && Sp.getInstance().isVivoInit())
                {
                    vivoFactory = new VivoAdFactory(context);
                }
                iAdFactory = vivoFactory;
                XLog.e(tag, "vivo iAdFactory = " + iAdFactory);
                break;
            case 19:
                if (xiaomiFactory == null && Sp.getInstance().isXiaomiInit())
                {
                    xiaomiFactory = new XiaomiAdFactory(context);
                }
                iAdFactory = xiaomiFactory;
                XLog.e(tag, "xiaomi iAdFactory = " + iAdFactory);
                break;
            case 20:
                if (sigmobMediationFactory == null && Sp.getInstance().isWindmillInit())
                {
                    sigmobMediationFactory = new WindmillAdFactory(context);
                }
                iAdFactory = sigmobMediationFactory;
                XLog.e(tag, "windmil iAdFactory = " + iAdFactory);
                break;
            case 17:
                if (toponFactory == null && Sp.getInstance().isToponInit())
                {
                    toponFactory = new ToponAdFactory(context);
                }
                iAdFactory = toponFactory;
                XLog.e(tag, "topon iAdFactory = " + iAdFactory);
                break;
            default:
                XLog.e(tag, "default");
                if (defaultFactory == null)
                {
                    defaultFactory = new BaseAdFactory();
                }
                iAdFactory = defaultFactory;
                break;
        }
        // Reached when a known id's init flag was false and nothing was cached for it yet. The
        // request then runs against the base factory instead of a network.
        if (iAdFactory == null)
        {
            XLog.e(tag, "default");
            if (defaultFactory == null)
            {
                defaultFactory = new BaseAdFactory();
            }
            iAdFactory = defaultFactory;
        }
        return iAdFactory;
    }

    /**
     * Starts a banner request. It adjusts the width, builds the request id and SdkInfo, and
     * announces the request. It then fetches configs for the caller's position and walks the drawn
     * list with loadBannerAdRetry under a 15 s timeout. No quota check or disabled-source filter
     * runs on this path, and the position is used as given.
     */
    @Override
    public void loadBannerAd(final ViewGroup container, final RequestAdInfo requestAdInfo, final BannerAdListener listener)
    {
        // A null request returns before any listener call, so the caller gets no callback at all
        // for it.
        if (requestAdInfo == null)
        {
            XLog.e(tag, "loadBannerAd Ad requestAdInfo is null");
            return;
        }
        final int originalPosition = requestAdInfo.getPosition();
        int originRequestCode = requestAdInfo.getRequestCode();
        int originWidth = requestAdInfo.getWidth();
        // A positive width that lies strictly above the short screen side and at most the long
        // side becomes short side minus (long side minus width). On a 1080x2340 screen, 2000
        // becomes 1080 - 340 = 740. 1100 gives 1080 - 1240, which is not positive, so it is stored
        // as -1. 1000 and 2400 stay unchanged. The value is written back into the caller's
        // requestAdInfo.
        if (originWidth > 0) {
            int big = ScreenUtils.getScreenWidth();
            int small = ScreenUtils.getScreenHeight();
            int min = Math.min(big, small);
            int max = Math.max(big, small);
            if (originWidth > min && originWidth <= max) {
                int diff = max - originWidth;
                originWidth = min - diff;
                if (originWidth <= 0) {
                    originWidth = -1;
                }
            }
            requestAdInfo.setWidth(originWidth);
        }
        // The id is built before any early exit, so even a blocked request reports events that
        // carry it.
        long originRequestId = generateRequestId(originRequestCode);

        final SdkInfo sdkInfo = new SdkInfo(requestAdInfo);
        sdkInfo.setRequestId(originRequestId);
        sdkInfo.setRequestCode(originRequestCode);
        // Ad type 3 falls into toQuotaAdType's default branch, so shows, clicks and starts for
        // banners are recorded under quota type 3.
        sdkInfo.setAdType(3);
        notifyAdRequest(sdkInfo, listener);
        // Checked only after onAdRequest, so listeners always see the request event before the
        // block failure.
        if (adRequestBlocked) {
            notifyAdFail(sdkInfo, "不允许请求广告", listener);
            return;
        }
        final long requestId = originRequestId;
        // Built ahead of time but posted only after the first attempt starts and the request is
        // still pending. removeRequest finds it again through timeoutTasks to cancel it.
        final Runnable task = () -> onBannerTimeout(sdkInfo, listener, requestId);
        // Inside fail, the requestId parameter shadows the outer requestId local, and fail does
        // not use it. The success method, where the parameter is absent, refers to the outer id.
        AdConfigManager.requestAdConfig(originalPosition, new IAdSource()
        {
            @Override
            public void fail(int number, long requestId, String stepId, String msg)
            {
                // The fetcher's own msg is dropped here, and the caller always gets the fixed
                // no-source message.
                notifyAdFail(sdkInfo, "没有适合的广告来源", listener);
            }
            @Override
            public void success(List<AdConfigBean> adConfigListBeans)
            {
                List<AdConfigBean> result = new ArrayList<>();
                // selectAdByWeight removes each drawn config from the fetched list. result keeps
                // the draw order, which is the order the retry loop tries networks.
                selectAdByWeight(adConfigListBeans, result, adConfigListBeans.size());
                if (result.size() > 0)
                {
                    // Marked pending before the first attempt, because every retry step returns at
                    // once when its id is missing.
                    pendingRequests.put(requestId, 1);
                    // SdkInfo travels on requestAdInfo so every retry step and wrapper listener
                    // can recover the request id and update the same object.
                    requestAdInfo.setSdkInfo(sdkInfo);
                    loadBannerAdRetry(container, result, 0, requestAdInfo, "首次请求", listener);
                    // The first attempt can finish synchronously. A success or final failure runs
                    // removeRequest, which drops the id, so no timeout is posted for a request
                    // that already ended.
                    if (pendingRequests.containsKey(requestId))
                    {
                        timeoutTasks.put(requestId, task);
                        handler.postDelayed(task, 15000);
                    }
                }
                else
                {
                    notifyAdFail(sdkInfo, "没有适合的广告来源", listener);
                }
            }
        });
    }

    /**
     * Fires only if the request is still pending after the delay, since every normal end cancels
     * the task. notifyAdFail already ends the request, so the removeRequest call after it finds
     * nothing left to do.
     */
    private void onBannerTimeout(SdkInfo sdkInfo, BannerAdListener listener, long requestId){
        XLog.e(tag, "loadBannerAd TimeOut");
        notifyAdFail(sdkInfo, "TimeOut", listener);
        removeRequest(requestId);
    }

    /**
     * Same as onBannerTimeout, for interaction loads. It is also reached directly through
     * handleInteractionTimeout.
     */
    private void onInteractionTimeout(SdkInfo sdkInfo, InteractionAdListener listener, long requestId){
        XLog.e(tag, "loadInteractionAd TimeOut");
        notifyAdFail(sdkInfo, "TimeOut", listener);
        removeRequest(requestId);
    }

    /**
     * Same as onBannerTimeout, for native and draw feed loads.
     */
    private void onNativeTimeout(SdkInfo sdkInfo, NativeAdListener listener, long requestId){
        XLog.e(tag, "loadNativeAd TimeOut");
        notifyAdFail(sdkInfo, "TimeOut", listener);
        removeRequest(requestId);
    }

    /**
     * Same as onBannerTimeout, for reward video loads.
     */
    private void onRewardVideoTimeout(SdkInfo sdkInfo, RewardVideoAdListener listener, long requestId){
        XLog.e(tag, "loadRewardVideoAd TimeOut");
        notifyAdFail(sdkInfo, "TimeOut", listener);
        removeRequest(requestId);
    }
    /**
     * Same as onBannerTimeout, for splash loads; its delay comes from the caller's timeout
     * setting.
     */
    private void onSplashTimeout(SdkInfo sdkInfo, SplashAdListener listener, long requestId){
        XLog.e(tag, "loadSplashAd TimeOut");
        notifyAdFail(sdkInfo, "TimeOut", listener);
        removeRequest(requestId);
    }

    /**
     * Ends a request: it cancels the stored timeout, drops the id from pendingRequests and resets
     * errorMessages. notifyAdFail, notifyAdSuccess and the timeout handlers all call it, so it can
     * run twice for one id. The second run finds neither task nor id.
     */
    private void removeRequest(long requestId){
        // timeoutTasks.remove yields null when no task was stored, for example when the first
        // attempt ended synchronously or the request was blocked before any fetch.
        handler.removeCallbacks(timeoutTasks.remove(requestId));
        // Id 0 is skipped here, matching the notify helpers, which also skip id 0 before calling
        // this method.
        if (requestId != 0) {
            pendingRequests.remove(requestId);
        }
        errorMessages = new SparseArray<>();
    }

    @Override
    public void destroy()
    {
        if (tencentFactory != null)
        {
            tencentFactory.destroy();
            tencentFactory = null;
        }
        if (toutiaoFactory != null)
        {
            toutiaoFactory.destroy();
            toutiaoFactory = null;
        }
        if (yyFactory != null)
        {
            yyFactory.destroy();
            yyFactory = null;
        }
        if (baiduFactory != null)
        {
            baiduFactory.destroy();
            baiduFactory = null;
        }
        if (ksFactory != null)
        {
            ksFactory.destroy();
            ksFactory = null;
        }
        if (gromoreFactory != null)
        {
            gromoreFactory.destroy();
            gromoreFactory = null;
        }
        if (sigmobFactory != null)
        {
            sigmobFactory.destroy();
            sigmobFactory = null;
        }
        if (vivoFactory != null)
        {
            vivoFactory.destroy();
            vivoFactory = null;
        }
        if (oppoFactory != null)
        {
            oppoFactory.destroy();
            oppoFactory = null;
        }
        if (xiaomiFactory != null)
        {
            xiaomiFactory.destroy();
            xiaomiFactory = null;
        }
    }

    @Override
    public void loadExpressDrawFeedAd(RequestAdInfo requestAdInfo, NativeAdListener listener)
    {
        // Same null rule as loadNativeAd: the caller gets no callback.
        if (requestAdInfo == null) {
            XLog.e(tag, "loadNativeAd Ad requestAdInfo is null");
            return;
        }
        // The flag makes loadExpressAdRetry call loadExpressDrawFeedAd on every network instead of
        // choosing by position type. Everything else follows loadNativeAd, including ad type 2 and
        // its quota.
        requestAdInfo.setExpressDrawFeedAd(true);
        loadNativeAd(requestAdInfo, listener);
    }

    @Override
    public void loadInteractionAd(final RequestAdInfo requestAdInfo, final InteractionAdListener listener)
    {
        // Ad type 4 for this path, checked against quota type 3.
        loadInteractionAdInternal(requestAdInfo, listener, 4);
    }

    /**
     * Native path. It takes the same steps as loadBannerAd, plus a quota check for type 2 that can
     * move the request to another position. Disabled sources are also removed from the drawn list
     * before the first attempt.
     */
    @Override
    public void loadNativeAd(final RequestAdInfo requestAdInfo, final NativeAdListener listener)
    {
        if (requestAdInfo == null) {
            XLog.e(tag, "loadNativeAd Ad requestAdInfo is null");
            return;
        }
        int originalPosition = requestAdInfo.getPosition();
        int originRequestCode = requestAdInfo.getRequestCode();
        int originWidth = requestAdInfo.getWidth();
        // Same width mapping as in loadBannerAd.
        if (originWidth > 0) {
            int big = ScreenUtils.getScreenWidth();
            int small = ScreenUtils.getScreenHeight();
            int min = Math.min(big, small);
            int max = Math.max(big, small);
            if (originWidth > min && originWidth <= max) {
                int diff = max - originWidth;
                originWidth = min - diff;
                if (originWidth <= 0) {
                    originWidth = -1;
                }
            }
            requestAdInfo.setWidth(originWidth);
        }
        long originRequestId = generateRequestId(originRequestCode);

        final SdkInfo sdkInfo = new SdkInfo(requestAdInfo);
        sdkInfo.setRequestId(originRequestId);
        sdkInfo.setRequestCode(originRequestCode);
        sdkInfo.setAdType(2);
        notifyAdRequest(sdkInfo, listener);

        if (adRequestBlocked) {
            notifyAdFail(sdkInfo, "不允许请求广告", listener);
            return;
        }

        AdQuotaManager.AdQuotaData data = new AdQuotaManager.AdQuotaData();
        // isAllowRequestAd fills data as a side effect. bottomAdId is read from it only after the
        // check has passed.
        boolean allowRequestAd = AdQuotaManager.isAllowRequestAd(context, 2, this, data);
        if (!allowRequestAd) {
            XLog.e(tag, "loadNativeAd 广告展示次数已达上限 position = " + originalPosition);
            notifyAdFail(sdkInfo, "原生广告展示次数已达上限", listener);
            return;
        }
        // A non-zero bottomAdId replaces the caller's position for the config fetch; 0 keeps the
        // original. A caller asking for position 101 with bottomAdId 205 gets the configs for 205.
        int postion = data.bottomAdId;
        if (postion != 0) {
            XLog.e(tag, "baseAdid/position = " + postion);
            originalPosition = postion;
        }
        XLog.e(tag, "loadNativeAd");
        final long requestId = originRequestId;
        final Runnable task = () -> onNativeTimeout(sdkInfo, listener, requestId);
        final int finalPosition = originalPosition;

        AdConfigManager.requestAdConfig(originalPosition, new IAdSource()
        {
            @Override
            public void fail(int number, long requestId, String stepId, String msg)
            {
                notifyAdFail(sdkInfo, "没有适合的广告来源", listener);
            }
            @Override
            public void success(List<AdConfigBean> adConfigListBeans)
            {
                List<AdConfigBean> result = new ArrayList<>();
                selectAdByWeight(adConfigListBeans, result, adConfigListBeans.size());
                // Filtering runs after the draw, so a disabled source still uses up its draw but
                // is never tried. If drawn sources 2, 10 and 3 meet disabled set {10}, the
                // attempts go to 2, then 3. If every drawn source is disabled, the request fails
                // with the no-source message.
                if (disabledSources.size() > 0) {
                    Iterator<AdConfigBean> iterator = result.iterator();
                    while (iterator.hasNext()) {
                        AdConfigBean next = iterator.next();
                        if (next != null && disabledSources.contains(next.getAdSourceId())) {
                            iterator.remove();
                            XLog.e(tag, "loadNativeAd remove AdSource " + next.getAdSourceId() + ", position =" + finalPosition);
                        }
                    }
                }
                if (result.size() > 0)
                {
                    pendingRequests.put(requestId, 1);
                    requestAdInfo.setSdkInfo(sdkInfo);
                    loadExpressAdRetry(result, 0, requestAdInfo, "首次请求", listener);
                    // Same guard as in loadBannerAd: no timeout is posted when the first attempt
                    // already ended the request.
                    if (pendingRequests.containsKey(requestId))
                    {
                        timeoutTasks.put(requestId, task);
                        handler.postDelayed(task, 15000);
                    }
                }
                else
                {
                    XLog.e("loadNativeAd result size is 0 ");
                    notifyAdFail(sdkInfo, "没有适合的广告来源", listener);
                }
            }
        });
    }

    @Override
    public void loadNewInteractionAd(RequestAdInfo requestAdInfo, InteractionAdListener listener)
    {
        // Ad type 5, checked against quota type 4. Each network is asked through
        // loadNewInteractionAd instead of loadInteractionAd.
        loadInteractionAdInternal(requestAdInfo, listener, 5);
    }

    @Override
    public void loadRewardVideoAd(final RequestAdInfo requestAdInfo, final RewardVideoAdListener listener) {
        XLog.e(tag, "loadRewardVideoAd requestAdInfo = " + requestAdInfo);
        if(requestAdInfo == null){
            XLog.e(tag, "loadRewardVideoAd Ad requestAdInfo is null");
            return;
        }
        final int originalPosition = requestAdInfo.getPosition();
        int originRequestCode = requestAdInfo.getRequestCode();
        int originWidth = requestAdInfo.getWidth();
        // Same width mapping as in loadBannerAd.
        if (originWidth > 0) {
            int big = ScreenUtils.getScreenWidth();
            int small = ScreenUtils.getScreenHeight();
            int min = Math.min(big, small);
            int max = Math.max(big, small);
            if (originWidth > min && originWidth <= max) {
                int diff = max - originWidth;
                originWidth = min - diff;
                if (originWidth <= 0) {
                    originWidth = -1;
                }
            }
            requestAdInfo.setWidth(originWidth);
        }
        long originRequestId = generateRequestId(originRequestCode);

        final SdkInfo sdkInfo = new SdkInfo(requestAdInfo);
        sdkInfo.setRequestId(originRequestId);
        sdkInfo.setRequestCode(originRequestCode);
        sdkInfo.setAdType(6);
        notifyAdRequest(sdkInfo, listener);
        if (adRequestBlocked) {
            notifyAdFail(sdkInfo, "不允许请求广告", listener);
            return;
        }
        AdQuotaManager.AdQuotaData data = new AdQuotaManager.AdQuotaData();
        boolean allowRequestAd = AdQuotaManager.isAllowRequestAd(context, 6, this, data);
        if (!allowRequestAd) {
            XLog.e(tag, "loadRewardVideoAd 广告展示次数已达上限 position = " + originalPosition);
            notifyAdFail(sdkInfo, "插屏广告展示次数已达上限", listener);
            return;
        }
        int postion = data.bottomAdId;
        int position = originalPosition;
        if (postion != 0) {
            XLog.e(tag, "baseAdid/position = " + postion);
            // Same position override as in loadNativeAd.
            position = postion;
        }
        final long requestId = originRequestId;
        final Runnable task = () -> onRewardVideoTimeout(sdkInfo, listener, requestId);
        final int finalPosition = position;
        AdConfigManager.requestAdConfig(position, new IAdSource()
        {
            @Override
            public void fail(int number, long requestId, String stepId, String msg)
            {
                // Unlike the banner and native paths, a config failure here passes the fetcher's
                // own msg on to the caller.
                notifyAdFail(sdkInfo,msg, listener);
            }
            @Override
            public void success(List<AdConfigBean> adConfigListBeans)
            {
                List<AdConfigBean> result = new ArrayList<>();
                selectAdByWeight(adConfigListBeans, result, adConfigListBeans.size());
                if (disabledSources.size() > 0) {
                    Iterator<AdConfigBean> iterator = result.iterator();
                    while (iterator.hasNext()) {
                        AdConfigBean next = iterator.next();
                        if (next != null && disabledSources.contains(next.getAdSourceId())) {
                            iterator.remove();
                            XLog.e(tag, "remove AdSource " + next.getAdSourceId() + ", position =" + finalPosition);
                        }
                    }
                }
                if (result.size() > 0)
                {
                    pendingRequests.put(requestId, 1);
                    requestAdInfo.setSdkInfo(sdkInfo);
                    // Only this path hands customData to the network factories, inside
                    // loadRewardVideoAdRetry.
                    loadRewardVideoAdRetry(result, 0, requestAdInfo, "首次请求", listener);
                    if (pendingRequests.containsKey(requestId)) {
                        timeoutTasks.put(requestId, task);
                        handler.postDelayed(task, 15000);
                    }
                }
                else
                {
                    notifyAdFail(sdkInfo, "没有适合的广告来源", listener);
                }
            }
        });
    }

    /**
     * Splash path: no width mapping, ad type 1 and quota type 1. Configs come from
     * requestSplashAdConfig with true as its extra argument, and the timeout comes from the caller
     * instead of a fixed 15 s.
     */
    @Override
    public void loadSplashAd(final Activity activity, final RequestAdInfo requestAdInfo, final ViewGroup container, final SplashAdListener listener) {
        if(requestAdInfo == null){
            XLog.e(tag, "loadSplashAd requestAdInfo is null");
            return;
        }
        final int originalPosition = requestAdInfo.getPosition();
        int requestCode = requestAdInfo.getRequestCode();
        // Read up front and used only when the timeout is posted.
        final long outTime = requestAdInfo.getTimeOutMillis();
        long originRequestId = generateRequestId(requestCode);
        final SdkInfo sdkInfo = new SdkInfo(requestAdInfo);
        sdkInfo.setRequestId(originRequestId);
        sdkInfo.setRequestCode(requestCode);
        sdkInfo.setAdType(1);
        notifyAdRequest(sdkInfo, listener);
        if (adRequestBlocked) {
            notifyAdFail(sdkInfo, "不允许请求广告", listener);
            return;
        }
        AdQuotaManager.AdQuotaData data = new AdQuotaManager.AdQuotaData();
        boolean allowRequestAd = AdQuotaManager.isAllowRequestAd(context, 1, this, data);
        if (!allowRequestAd) {
            XLog.e(tag, "loadSplashAd 广告展示次数已达上限 position = " + originalPosition);
            notifyAdFail(sdkInfo, "开屏广告展示次数已达上限", listener);
            return;
        }
        int postion = data.bottomAdId;
        int position;
        // Same position override as in loadNativeAd.
        if (postion != 0) {
            XLog.e(tag, "baseAdid/position = " + postion);
            position = postion;
        } else {
            position = originalPosition;
        }
        XLog.e(tag, "start splash ad requestId = " + originRequestId);
        final long requestId = originRequestId;
        final Runnable task = () -> onSplashTimeout(sdkInfo, listener, requestId);
        final int finalPosition = position;

        AdConfigManager.requestSplashAdConfig(position, new IAdSource()
        {
            @Override
            public void fail(int number, long requestId, String stepId, String msg)
            {
                XLog.e(tag, "loadSplashAd fail = " + msg);
                notifyAdFail(sdkInfo, "没有适合的广告来源", listener);
            }
            @Override
            public void success(List<AdConfigBean> adConfigListBeans)
            {
                List<AdConfigBean> result = new ArrayList<>();
                selectAdByWeight(adConfigListBeans, result, adConfigListBeans.size());
                if (disabledSources.size() > 0)
                {
                    Iterator<AdConfigBean> iterator = result.iterator();
                    while (iterator.hasNext())
                    {
                        AdConfigBean next = iterator.next();
                        if (next != null && disabledSources.contains(next.getAdSourceId())) {
                            iterator.remove();
                            XLog.e(tag, "loadSplashAd remove AdSource " + next.getAdSourceId() + ", position =" + finalPosition);
                        }
                    }
                }
                int size = result.size();
                if (size > 0)
                {
                    XLog.d(tag, "loadSplashAd success adConfigListBeans size = " + size);
                    pendingRequests.put(requestId, 1);
                    requestAdInfo.setSdkInfo(sdkInfo);
                    loadSplashAdRetry(activity, container, result, 0, requestAdInfo, "首次请求", listener);
                    if (pendingRequests.containsKey(requestId))
                    {
                        timeoutTasks.put(requestId, task);
                        // A non-positive timeout falls back to 5000 ms: 0 or -1 gives 5 s, while
                        // 3000 gives 3 s.
                        handler.postDelayed(task, (outTime <= 0) ? 5000 : outTime);
                    }
                }
                else
                {
                    notifyAdFail(sdkInfo, "没有适合的广告来源", listener);
                }
            }
        }, true);
    }

    @Override
    public void setCustomData(Map<String, String> customData)
    {
        // Keeps the caller's map itself, so later changes the caller makes show up in the next
        // reward attempt. null is stored as given.
        this.customData = customData;
    }

    @Override
    public void setDisableAdSource(int disableAdSource)
    {
        XLog.e(tag, "setDisableAdSource disableAdSource = " + disableAdSource);
        // Adding the same id twice has no extra effect. The id applies to every load whose configs
        // arrive after this call.
        disabledSources.add(disableAdSource);
    }

    private long generateRequestId(int requestCode)
    {
        // Adds the hash of requestCode's decimal string to System.nanoTime(). For requestCode 5
        // that is nanoTime + 53, the hashCode of "5". Two loads with the same code differ only
        // through the clock.
        return System.nanoTime() + (requestCode+"").hashCode();
    }

    /**
     * Tries the config at the 0-based index number. On failure it calls itself with the next
     * index. It stops after the third attempt or when the list runs out, then reports the last
     * network's error. A throw from the network's load counts as that network's failure.
     */
    private void loadSplashAdRetry(final Activity activity,final ViewGroup container,final List<AdConfigBean> adConfigListBeans,
                                   final int number,final RequestAdInfo requestAdInfo,
                                   final String msg, final SplashAdListener listener)
    {
        if(requestAdInfo == null){
            XLog.e(tag, "getSplashAd Ad requestAdInfo is null");
            return;
        }
        final SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        final long requestId = sdkInfo.getRequestId();
        // The id leaves pendingRequests on timeout, success or final failure, so a late onAdError
        // from an earlier network stops here instead of starting another attempt.
        if (!pendingRequests.containsKey(requestId)){
            XLog.e(tag, "getSplashAd 已经超时");
            return;
        }
        int index = number;
        // number is the 0-based attempt index, and number <= 2 caps the attempts at three. With
        // five configs the attempts are 0, 1 and 2, and number 3 reports failure. With two
        // configs, number 2 fails because the size is not greater than 2.
        if (number <= 2 && adConfigListBeans.size() > number)
        {
            final AdConfigBean config = adConfigListBeans.get(number);
            if (config != null)
            {
                // index is the 1-based attempt number. It is both the requestTimes value reported
                // and the 0-based index the next attempt starts from.
                index = number + 1;
                XLog.e(tag, "getSplashAd " + "第" + index + "次请求，开始请求广告源：" + config.getAdSourceId()  +
                        ", adId = " + sdkInfo.getUuAdId() + ", adPlaceId = " + config.getAdPlaceId());
                BaseAdFactory iAdFactory = getAdFactory(config.getAdSourceId());
                if (iAdFactory != null)
                {
                    // One SdkInfo serves every attempt of a request, so these fields are
                    // overwritten on each attempt and show the latest network.
                    sdkInfo.setSdkVersion(iAdFactory.getSdkVersion());
                    sdkInfo.setSource(iAdFactory.getSource());
                    sdkInfo.setAdPlaceId(config.getAdPlaceId());
                    sdkInfo.setRequestTimes(index);
                    // Stamps a fresh start time and records quota action 2 for this network on
                    // every attempt.
                    notifyAdStart(sdkInfo, config, listener);
                    final int finalIndex = index;
                    SplashAdListener myAdListener = new SplashAdListener()
                    {
                        @Override
                        public void onSplashLoaded(SdkInfo sdkinfo)
                        {
                            // A load from a network that answers after the request ended is
                            // dropped, so the caller never sees a success after a timeout.
                            if (!pendingRequests.containsKey(requestId))
                            {
                                return;
                            }
                            // Here notifyAdSuccess runs before the caller's onSplashLoaded, so the
                            // timeout is cancelled first. The other retry loops call the caller
                            // first.
                            notifyAdSuccess(sdkinfo);
                            if (listener != null)
                            {
                                listener.onSplashLoaded(sdkinfo);
                            }
                        }

                        @Override
                        public void onAdClick(SdkInfo sdkinfo)
                        {
                            notifyAdClick(sdkinfo, config, listener);
                        }

                        @Override
                        public void onAdShow(SdkInfo sdkinfo)
                        {
                            notifyAdShow(sdkinfo, config, listener);
                        }

                        @Override
                        public void onAdClose(SdkInfo sdkinfo, boolean isShowAd)
                        {
                            notifyAdClose(sdkinfo, isShowAd, listener);
                        }

                        @Override
                        public void onAdError(SdkInfo sdKinfo, String msg)
                        {
                            XLog.e(tag, "getSplashAd 请求失败 err = " + msg);
                            // finalIndex is one past this attempt, so the recursion moves to the
                            // next config with this network's error as the message.
                            loadSplashAdRetry(activity, container, adConfigListBeans, finalIndex, requestAdInfo, msg, listener);
                        }

                        @Override
                        public void onAdRequest(SdkInfo sdkInfo)
                        {

                        }

                        @Override
                        public void onAdLoadStart(SdkInfo sdKinfo)
                        {

                        }

                        @Override
                        public boolean canShowSplash(SdkInfo sdkInfo){
                            // Defers to the caller. With no caller listener the splash is always
                            // allowed.
                            if (listener != null) {
                                return listener.canShowSplash(sdkInfo);
                            }
                            return true;
                        }
                    };
                    try
                    {
                        iAdFactory.loadSplashAd(activity, requestAdInfo, container, myAdListener);
                    }
                    catch (Throwable e)
                    {
                        XLog.e(tag, "getNativeAd fail");
                        myAdListener.onAdError(sdkInfo, String.valueOf(e));
                    }
                }
            }
        }
        else
        {
            // msg is the error from the previous attempt, so the caller learns why the last
            // network failed.
            XLog.e(tag, "getSplashAd 不需要再次请求 number = " + number);
            notifyAdFail(sdkInfo, msg, listener);
            return;
        }
    }

    /**
     * Same attempt loop as loadSplashAdRetry, for interaction ads. It tries at most three configs
     * in order, and a throw or onAdError moves on to the next. adType picks which network method
     * runs.
     */
    private void loadInteractionAdRetry(final List<AdConfigBean> adConfigListBeans, final int number,
                                        final RequestAdInfo requestAdInfo, final String msg, final int adType,
                                        final InteractionAdListener listener)
    {
        final SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        final long requestId = sdkInfo.getRequestId();
        // Same guard as in loadSplashAdRetry: a request that has ended starts no new attempt.
        if (!pendingRequests.containsKey(requestId)){
            XLog.e(tag, "loadInteractionAd 已经超时");
            return;
        }
        int index = number;
        if (number <= 2 && adConfigListBeans.size() > number)
        {
            final AdConfigBean config = adConfigListBeans.get(number);
            if (config != null)
            {
                index = number + 1;
                XLog.e(tag, "loadInteractionAd " + "第" + index + "次请求，开始请求广告源：" + config.getAdSourceId() +
                        ", adId = " + sdkInfo.getUuAdId() + ", adPlaceId = " + config.getAdPlaceId());
                BaseAdFactory iAdFactory = getAdFactory(config.getAdSourceId());
                if (iAdFactory != null)
                {
                    sdkInfo.setSdkVersion(iAdFactory.getSdkVersion());
                    sdkInfo.setSource(iAdFactory.getSource());
                    sdkInfo.setAdPlaceId(config.getAdPlaceId());
                    sdkInfo.setRequestTimes(index);
                    final int finalIndex = index;
                    notifyAdStart(sdkInfo, config, listener);
                    InteractionAdListener myAdListener = new InteractionAdListener()
                    {
                        @Override
                        public void onAdLoaded(SdkInfo sdkInfo, YyAd yyAd)
                        {
                            // A late load after the request ended is logged and dropped. Otherwise
                            // the caller hears first, and then the request ends.
                            if (pendingRequests.containsKey(requestId)) {
                                XLog.e(tag, "loadInteractionAd adSuccess requestId = " + requestId);
                                if (listener != null) {
                                    listener.onAdLoaded(sdkInfo, yyAd);
                                }
                                notifyAdSuccess(sdkInfo);
                            } else {
                                XLog.d(tag, "loadInteractionAd adSuccess but timeout requestId = " + requestId);
                            }
                        }

                        @Override
                        public void onAdShow(SdkInfo sdkInfo)
                        {
                            notifyAdShow(sdkInfo, config, listener);
                        }

                        @Override
                        public void onAdClose(SdkInfo sdkInfo, boolean isShowAd)
                        {
                            notifyAdClose(sdkInfo, isShowAd, listener);
                        }

                        @Override
                        public void onAdClick(SdkInfo sdkInfo)
                        {
                            notifyAdClick(sdkInfo, config, listener);
                        }

                        @Override
                        public void onAdError(SdkInfo sdKinfo, String msg)
                        {
                            XLog.e(tag, "loadInteractionAd 请求失败 err = " + msg);
                            loadInteractionAdRetry(adConfigListBeans, finalIndex, requestAdInfo, msg, adType, listener);
                        }

                        @Override
                        public void onAdRequest(SdkInfo sdkInfo)
                        {

                        }

                        @Override
                        public void onAdLoadStart(SdkInfo sdKinfo)
                        {

                        }
                    };
                    try
                    {
                        // adType 5 comes from loadNewInteractionAd; any other value uses
                        // loadInteractionAd.
                        if(adType == 5){
                            iAdFactory.loadNewInteractionAd(requestAdInfo, myAdListener);
                        }else {
                            iAdFactory.loadInteractionAd(requestAdInfo, myAdListener);
                        }
                    }
                    catch (Throwable e)
                    {
                        XLog.e(tag, "getInteractionAd fail");
                        myAdListener.onAdError(sdkInfo, String.valueOf(e));
                    }
                }
            }
        }
        else
        {
            XLog.e(tag, "loadInteractionAd 不需要再次请求 number = " + number);
            notifyAdFail(sdkInfo, msg, listener);
            return;
        }
    }

    /**
     * Same attempt loop for native ads. What each network is asked to load depends first on the
     * draw feed flag, then on the config's position type.
     */
    private void loadExpressAdRetry(final List<AdConfigBean> adConfigListBeans, final int number, final RequestAdInfo requestAdInfo, final String msg, final NativeAdListener listener)
    {
        final SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        final long requestId = sdkInfo.getRequestId();
        if (!pendingRequests.containsKey(requestId)){
            XLog.e(tag, "getExpressAd 已经超时");
            return;
        }
        int index = number;
        if (number <= 2 && adConfigListBeans.size() > number)
        {
            final AdConfigBean config = adConfigListBeans.get(number);
            if (config != null)
            {
                index = number + 1;
                XLog.e(tag, "getExpressAd " + "第" + index + "次请求，开始请求广告源：" + config.getAdSourceId() +
                        ", adId = " + sdkInfo.getUuAdId() + ", adPlaceId = " + config.getAdPlaceId());
                BaseAdFactory iAdFactory = getAdFactory(config.getAdSourceId());
                if (iAdFactory != null)
                {
                    sdkInfo.setSdkVersion(iAdFactory.getSdkVersion());
                    sdkInfo.setSource(iAdFactory.getSource());
                    sdkInfo.setAdPlaceId(config.getAdPlaceId());
                    sdkInfo.setRequestTimes(index);
                    final int finalIndex = index;
                    notifyAdStart(sdkInfo, config, listener);
                    NativeAdListener myAdListener = new NativeAdListener()
                    {
                        @Override
                        public void onAdListLoaded(SdkInfo sdkinfo, List<YyAd> yyAds)
                        {
                            if (pendingRequests.containsKey(requestId)) {
                                XLog.e(tag, "getExpressAd adSuccess requestId = " + requestId);
                                if (listener != null) {
                                    // Before passing the ads on, SdkInfo records whether the first
                                    // ad is express and how many came back; 3 ads give adNum 3.
                                    // This happens only when a caller listener exists, and a null
                                    // or empty list is passed through unmarked.
                                    if (sdkinfo != null && yyAds != null && yyAds.size() > 0) {
                                        if (yyAds.get(0) != null) {
                                            sdkinfo.setNativeExpress(yyAds.get(0).isNativeExpress());
                                        }
                                        sdkinfo.setAdNum(yyAds.size());
                                    }
                                    listener.onAdListLoaded(sdkinfo, yyAds);
                                }
                                notifyAdSuccess(sdkinfo);
                            } else {
                                XLog.d(tag, "getExpressAd adSuccess but timeout requestId = " + requestId);
                            }
                        }

                        @Override
                        public void onAdShow(SdkInfo sdkInfo)
                        {
                            notifyAdShow(sdkInfo, config, listener);
                        }

                        @Override
                        public void onAdClick(SdkInfo sdkInfo)
                        {
                            notifyAdClick(sdkInfo, config, listener);
                        }

                        @Override
                        public void onAdError(SdkInfo sdKinfo, String msg)
                        {
                            XLog.e(tag, "getExpressAd 请求失败 err = " + msg);
                            loadExpressAdRetry(adConfigListBeans, finalIndex, requestAdInfo, msg, listener);
                        }

                        @Override
                        public void onAdRequest(SdkInfo sdkInfo)
                        {

                        }

                        @Override
                        public void onAdLoadStart(SdkInfo sdKinfo)
                        {

                        }

                        @Override
                        public void onAdClose(SdkInfo sdkinfo, boolean isShowAd)
                        {

                        }
                    };
                    // The draw feed flag, set by loadExpressDrawFeedAd, takes priority over the
                    // config's position type.
                    if (requestAdInfo.isExpressDrawFeedAd())
                    {
                        try
                        {
                            iAdFactory.loadExpressDrawFeedAd(requestAdInfo, myAdListener);
                        }
                        catch (Throwable e)
                        {
                            XLog.e(tag, "getNativeAd fail");
                            myAdListener.onAdError(sdkInfo, String.valueOf(e));
                        }
                    }
                    else
                    {
                        // Position type 2 asks the network for express ads. Type 1 and every other
                        // value, including 0, ask for native ads.
                        int positionType = config.getPositionType();
                        if (positionType == 1)
                        {
                            try
                            {
                                iAdFactory.loadNativeAd(requestAdInfo, myAdListener);
                            }
                            catch (Throwable e)
                            {
                                XLog.e(tag, "getNativeAd fail");
                                myAdListener.onAdError(sdkInfo, String.valueOf(e));
                            }
                        }
                        else if (positionType == 2)
                        {
                            try
                            {
                                iAdFactory.loadExpressAd(requestAdInfo, myAdListener);
                            }
                            catch (Throwable e)
                            {
                                XLog.e(tag, "getNativeAd fail");
                                myAdListener.onAdError(sdkInfo, String.valueOf(e));
                            }
                        }
                        else
                        {
                            try
                            {
                                iAdFactory.loadNativeAd(requestAdInfo, myAdListener);
                            }
                            catch (Throwable e)
                            {
                                XLog.e(tag, "getNativeAd fail");
                                myAdListener.onAdError(sdkInfo, String.valueOf(e));
                            }
                        }
                    }
                }
            }
        }
        else
        {
            XLog.e(tag, "getExpressAd 不需要再次请求 number = " + number);
            notifyAdFail(sdkInfo, msg, listener);
            return;
        }
    }

    /**
     * Same attempt loop for reward video. It also hands customData to each network and forwards
     * reward verification.
     */
    private void loadRewardVideoAdRetry(final  List<AdConfigBean> adConfigListBeans, final int number, final  RequestAdInfo requestAdInfo,
                                        final  String msg, final  RewardVideoAdListener listener)
    {
        final SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        final long requestId = sdkInfo.getRequestId();
        if (!pendingRequests.containsKey(requestId)){
            XLog.e(tag, "loadRewardVideoAd 已经超时");
            return;
        }
        int index = number;
        if (number <= 2 && adConfigListBeans.size() > number)
        {
            final AdConfigBean config = adConfigListBeans.get(number);
            if (config != null)
            {
                index = number + 1;
                XLog.e(tag, "loadRewardVideoAd " + "第" + index + "次请求，开始请求广告源：" + config.getAdSourceId() +
                        ", adId = " + sdkInfo.getUuAdId() + ", adPlaceId = " + config.getAdPlaceId());
                BaseAdFactory iAdFactory = getAdFactory(config.getAdSourceId());
                if (iAdFactory != null)
                {
                    // Set before every attempt, so a setCustomData call between two attempts
                    // reaches the next network.
                    iAdFactory.setCustomData(this.customData);
                    sdkInfo.setSdkVersion(iAdFactory.getSdkVersion());
                    sdkInfo.setSource(iAdFactory.getSource());
                    sdkInfo.setAdPlaceId(config.getAdPlaceId());
                    sdkInfo.setRequestTimes(index);
                    final int finalIndex = index;
                    notifyAdStart(sdkInfo, config, listener);
                    RewardVideoAdListener myAdListener = new RewardVideoAdListener()
                    {
                        @Override
                        public void onAdLoaded(SdkInfo sdkInfo, YyAd yyAd)
                        {
                            // Same late-success drop as the other loops; the caller hears before
                            // the request ends.
                            if (pendingRequests.containsKey(requestId)) {
                                XLog.e(tag, "loadRewardVideoAd adSuccess requestId = " + requestId);
                                if (listener != null) {
                                    listener.onAdLoaded(sdkInfo, yyAd);
                                }
                                notifyAdSuccess(sdkInfo);
                            } else {
                                XLog.d(tag, "loadRewardVideoAd adSuccess but timeout requestId = " + requestId);
                            }
                        }

                        @Override
                        public void onAdShow(SdkInfo sdkInfo)
                        {
                            notifyAdShow(sdkInfo, config, listener);
                        }

                        @Override
                        public void onAdClose(SdkInfo sdkInfo, boolean isShowAd)
                        {
                            notifyAdClose(sdkInfo, isShowAd, listener);
                        }

                        @Override
                        public void onAdClick(SdkInfo sdkInfo)
                        {
                            notifyAdClick(sdkInfo, config, listener);
                        }

                        @Override
                        public void onAdError(SdkInfo sdKinfo, String msg)
                        {
                            XLog.e(tag, "loadRewardVideoAd 请求失败 err = " + msg);
                            loadRewardVideoAdRetry(adConfigListBeans, finalIndex, requestAdInfo, msg, listener);
                        }

                        @Override
                        public void onAdRequest(SdkInfo sdkInfo)
                        {

                        }

                        @Override
                        public void onAdLoadStart(SdkInfo sdKinfo)
                        {

                        }

                        // Forwarded with no pending check, so a reward verification still reaches
                        // both listeners after the request has ended.
                        @Override
                        public void onRewardVerify(SdkInfo sdKinfo)
                        {
                            notifyRewardVerify(sdKinfo, listener);
                        }
                    };
                    try
                    {
                        iAdFactory.loadRewardVideoAd(requestAdInfo, myAdListener);
                    }
                    catch (Throwable e)
                    {
                        XLog.e(tag, "getInteractionAd fail");
                        myAdListener.onAdError(sdkInfo, String.valueOf(e));
                    }
                }
            }
        }
        else
        {
            XLog.e(tag, "loadRewardVideoAd 不需要再次请求 number = " + number);
            notifyAdFail(sdkInfo, msg, listener);
            return;
        }
    }

    /**
     * Same attempt loop for banners. onBannerReady and getActivity go straight through to the
     * caller.
     */
    private void loadBannerAdRetry(final ViewGroup container, final List<AdConfigBean> adConfigListBeans, final int number, final RequestAdInfo requestAdInfo, final String msg, final BannerAdListener listener)
    {
        final SdkInfo sdkInfo = requestAdInfo.getSdkInfo();
        final long requestId = sdkInfo.getRequestId();
        if (!pendingRequests.containsKey(requestId)){
            XLog.e(tag, "loadBannerAd 已经超时");
            return;
        }
        int index = number;
        if (number <= 2 && adConfigListBeans.size() > number)
        {
            final AdConfigBean config = adConfigListBeans.get(number);
            if (config != null)
            {
                index = number + 1;
                XLog.e(tag, "loadBannerAd " + "第" + index + "次请求，开始请求广告源：" + config.getAdSourceId() +
                        ", adId = " + sdkInfo.getUuAdId() + ", adPlaceId = " + config.getAdPlaceId());
                BaseAdFactory iAdFactory = getAdFactory(config.getAdSourceId());
                if (iAdFactory != null)
                {
                    sdkInfo.setSdkVersion(iAdFactory.getSdkVersion());
                    sdkInfo.setSource(iAdFactory.getSource());
                    sdkInfo.setAdPlaceId(config.getAdPlaceId());
                    sdkInfo.setRequestTimes(index);
                    final int finalIndex = index;
                    notifyAdStart(sdkInfo, config, listener);
                    BannerAdListener myAdListener = new BannerAdListener(){
                        // Passed on with no pending check and no global event. Only onBannerLoaded
                        // counts as the success that ends the request.
                        @Override
                        public void onBannerReady(SdkInfo sdkInfo)
                        {
                            if (listener != null) {
                                listener.onBannerReady(sdkInfo);
                            }
                        }

                        @Override
                        public void onBannerLoaded(SdkInfo sdkInfo) {
                            if (pendingRequests.containsKey(requestId)) {
                                XLog.e(tag, "loadBannerAd adSuccess requestId = " + requestId);
                                if (listener != null) {
                                    listener.onBannerLoaded(sdkInfo);
                                }
                                notifyAdSuccess(sdkInfo);
                            } else {
                                XLog.d(tag, "loadBannerAd adSuccess but timeout requestId = " + requestId);
                            }
                        }

                        @Override
                        public void onAdShow(SdkInfo sdkInfo) {
                            notifyAdShow(sdkInfo, config, listener);
                        }

                        @Override
                        public void onAdClose(SdkInfo sdkInfo, boolean isShowAd)
                        {
                            notifyAdClose(sdkInfo, isShowAd, listener);
                        }

                        @Override
                        public void onAdClick(SdkInfo sdkInfo) {
                            notifyAdClick(sdkInfo, config, listener);
                        }

                        @Override
                        public void onAdError(SdkInfo sdKinfo, String msg) {
                            XLog.e(tag, "loadBannerAd 请求失败 err = " + msg);
                            loadBannerAdRetry(container, adConfigListBeans, finalIndex, requestAdInfo, msg, listener);
                        }

                        // Networks that need an Activity get it from the caller's listener. They
                        // get null when there is no caller listener.
                        @Override
                        public Activity getActivity() {
                            return listener != null ? listener.getActivity() : null;
                        }

                        @Override
                        public void onAdRequest(SdkInfo sdkInfo) {

                        }

                        @Override
                        public void onAdLoadStart(SdkInfo sdKinfo) {

                        }
                    };
                    try
                    {
                        iAdFactory.loadBannerAd(container, requestAdInfo, myAdListener);
                    }
                    catch (Throwable e)
                    {
                        XLog.e(tag, "getNativeAd fail");
                        myAdListener.onAdError(sdkInfo, String.valueOf(e));
                    }
                }
            }
        }
        else
        {
            XLog.e(tag, "loadBannerAd 不需要再次请求 number = " + number);
            notifyAdFail(sdkInfo, msg, listener);
            return;
        }
    }

    // Maps the SdkInfo ad type to the type used by AdQuotaManager
    private int toQuotaAdType(int oldAdType){
        int type;
        // Types 1, 2 and 6 keep their value, and 5 becomes 4. Everything else, including banner
        // type 3 and interaction type 4, becomes 3. This matches the quota types
        // loadInteractionAdInternal checks: ad type 4 as 3 and ad type 5 as 4.
        switch (oldAdType){
            case 1:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
            case 5:
                type = 4;
                break;
            case 6:
                type = 6;
                break;
            default:
                type = 3;
                break;
        }

        return type;
    }

    /**
     * Calls sdkInfo.adClick(), tells both listeners, then records quota actions. When
     * getClickTimes() reads 1, action 3 is recorded. For later counts, action 4 is recorded with
     * the count, but only when AdQuotaManager.isOverClickTimes says the count is over its limit.
     */
    private void notifyAdClick(SdkInfo sdkInfo, AdConfigBean config, AdCallback listener)
    {
        if (sdkInfo != null) {
            sdkInfo.adClick();
        }
        if (listener != null) {
            listener.onAdClick(sdkInfo);
        }
        if (globalListener != null) {
            globalListener.onAdClick(sdkInfo);
        }
        if (config != null && sdkInfo != null) {
            int type = toQuotaAdType(sdkInfo.getAdType());
            if (sdkInfo.getClickTimes() == 1){
                AdQuotaManager.recordAdAction(context, type, config.getAdSourceId(), 3);
            } else if (AdQuotaManager.isOverClickTimes(context, type, config.getAdSourceId(), sdkInfo.getClickTimes())) {
                AdQuotaManager.recordAdAction(context, type, config.getAdSourceId(), 4, sdkInfo.getClickTimes());
            }
        }
    }


    /**
     * Close events go to both listeners only. Nothing is recorded in the quota and pendingRequests
     * is not touched.
     */
    private void notifyAdClose(SdkInfo sdkInfo, boolean isShowAd, AdCallback listener)
    {
        if (listener != null)
        {
            listener.onAdClose(sdkInfo, isShowAd);
        }
        if (globalListener != null) {
            globalListener.onAdClose(sdkInfo, isShowAd);
        }
    }
    
    /**
     * Final failure: stamps the end time and ends the request, then tells the caller through
     * onAdError and the global listener through onAdFail. It serves blocked, over-quota,
     * no-source, timeout and exhausted-retry outcomes. A single network failure goes to the retry
     * loop instead of here.
     */
    private void notifyAdFail(SdkInfo sdkInfo, String errMsg, AdCallback listener){
        if (sdkInfo != null){
            sdkInfo.setRequestEndTime(System.currentTimeMillis());
            if (sdkInfo.getRequestId() != 0) {
                removeRequest(sdkInfo.getRequestId());
            }
        }
        if (listener != null) {
            listener.onAdError(sdkInfo, errMsg);
        }
        if (globalListener != null) {
            globalListener.onAdFail(sdkInfo, errMsg);
        }
    }
    
    /**
     * Stamps the end time and ends the request, but does not call the caller's listener. Each
     * retry loop forwards the load to the caller itself.
     */
    private void notifyAdSuccess(SdkInfo sdkInfo){
        if (sdkInfo != null) {
            sdkInfo.setRequestEndTime(System.currentTimeMillis());
            if (sdkInfo.getRequestId() != 0) {
                removeRequest(sdkInfo.getRequestId());
            }
        }
        if (globalListener != null) {
            globalListener.onAdLoaded(sdkInfo);
        }
    }
    
    private void notifyAdRequest(SdkInfo sdkInfo, AdCallback listener){
        if (listener != null) {
            listener.onAdRequest(sdkInfo);
        }
        if (globalListener != null) {
            globalListener.onAdRequest(sdkInfo);
        }
    }
    
    /**
     * Runs once per network attempt, so a request that tries three networks records three starts
     * and resets its start time each time.
     */
    private void notifyAdStart(SdkInfo sdkInfo, AdConfigBean config, AdCallback listener){
        if (sdkInfo != null){
            sdkInfo.setRequestStartTime(System.currentTimeMillis());
        }
        if (listener != null) {
            listener.onAdLoadStart(sdkInfo);
        }
        if (globalListener != null) {
            globalListener.onAdLoadStart(sdkInfo);
        }
        if (config != null && sdkInfo != null) {
            int type = toQuotaAdType(sdkInfo.getAdType());
            AdQuotaManager.recordAdAction(context, type, config.getAdSourceId(), 2);
        }
    }
    
    private void notifyRewardVerify(SdkInfo sdkInfo, RewardVideoAdListener listener){
        if (listener != null) {
            listener.onRewardVerify(sdkInfo);
        }
        if (globalListener != null) {
            globalListener.onRewardVerify(sdkInfo);
        }
    }
    
    /**
     * Records quota action 1 for the config's source on every show, after both listeners are told.
     */
    private void notifyAdShow(SdkInfo sdkInfo, AdConfigBean config, AdCallback listener){
        if (listener != null) {
            listener.onAdShow(sdkInfo);
        }
        if (globalListener != null) {
            globalListener.onAdShow(sdkInfo);
        }
        if (config != null && sdkInfo != null) {
            int type = toQuotaAdType(sdkInfo.getAdType());
            AdQuotaManager.recordAdAction(context, type, config.getAdSourceId(), 1);
        }
    }

    /**
     * Static, so it replaces the global listener for every AdFactory instance. Passing null stops
     * the global events.
     */
    public static void setGlobalListener(AdEventListener globalListener)
    {
        AdFactory.globalListener = globalListener;
    }

    /**
     * Builds the attempt order through repeated weighted draws without replacement. Each call sums
     * the remaining weights and picks a target in 1..sum. It walks the list subtracting weights
     * until the target reaches zero, removes that config from adConfigListBeans and appends it to
     * result if its source is ready, then recurses. With weights [3, 1] and target 4: 4-3=1 and
     * 1-1=0, so the second config is drawn first, then the first.
     */
    private void selectAdByWeight(List<AdConfigBean> adConfigListBeans,List<AdConfigBean> result,int sumWeight){
        int allWeight = 0;
        for(AdConfigBean config:adConfigListBeans){
            allWeight += config.getWeight();
        }
        boolean isAllOdd = false;
        // When every remaining weight is 0, each gets weight 1 and the draw range becomes
        // sumWeight, the original list size the caller passed. A drawn config is set back to
        // weight 0 before it is removed, so the next round sees all zeros again.
        if(allWeight == 0){
            isAllOdd = true;
        }

        if(isAllOdd){
            for(AdConfigBean config:adConfigListBeans){
                config.setWeight(1);
            }
            allWeight = sumWeight;
        }

        // Only true when sumWeight is 0, which callers pass for an empty config list.
        // Random.nextInt(0) would throw.
        if(allWeight == 0){
            return;
        }

        // A new Random is made on every call, recursive calls included.
        Random random = new Random();
        int targetWeight = random.nextInt(allWeight) + 1;
        boolean repeatSelect = false;

        Iterator<AdConfigBean> iterator = adConfigListBeans.iterator();
        while (iterator.hasNext()) {
            AdConfigBean config = iterator.next();
            targetWeight -= config.getWeight();
            if (targetWeight <= 0){
                if(isAllOdd){
                    config.setWeight(0);
                }
                repeatSelect = true;
                // A drawn config whose SDK is not ready is still removed, so it uses up its draw
                // and is never tried.
                if (isAdSourceReady(config.getAdSourceId())){
                    result.add(config);
                } else {
                    XLog.e(tag, "getAdByWeight sdk not init, " + Sp.getInstance().getAdSourceName(config.getAdSourceId()));
                }
                iterator.remove();
                break;
            }
        }

        // repeatSelect stays false when the walk passes every entry without the target reaching
        // zero. That ends the recursion even if entries remain.
        if(repeatSelect && adConfigListBeans.size() > 0){
            selectAdByWeight(adConfigListBeans, result, sumWeight);
        }
    }

    // true sdk已经初始化，可以获取广告
    private boolean isAdSourceReady(int adSourceId) {
        boolean ready;
        // Unknown ids are never ready, so configs that carry them are dropped during the draw. Id
        // 6 is checked with isYyInit here, while getAdFactory builds its factory with no check.
        switch (adSourceId) {
            case 2:
                ready = Sp.getInstance().isTencentInit();
                break;
            case 10:
                ready = Sp.getInstance().isKsInit();
                break;
            case 12:
                ready = Sp.getInstance().isGromoreInit();
                break;
            case 3:
                ready = Sp.getInstance().isToutiaoInit();
                break;
            case 16:
                ready = Sp.getInstance().isOppoInit();
                break;
            case 15:
                ready = Sp.getInstance().isVivoInit();
                break;
            case 19:
                ready = Sp.getInstance().isXiaomiInit();
                break;
            case 1:
                ready = Sp.getInstance().isBaiduInit();
                break;
            case 13:
                ready = Sp.getInstance().isSigmobInit();
                break;
            case 6:
                ready = Sp.getInstance().isYyInit();
                break;
            case 22:
                ready = Sp.getInstance().isHuaweiInit();
                break;
            case 20:
                ready = Sp.getInstance().isWindmillInit();
                break;
            case 17:
                ready = Sp.getInstance().isToponInit();
                break;
            default:
                ready = false;
                XLog.e(tag, "广告源未初始化： " + adSourceId);
                break;
        }
        return ready;
    }

    /**
     * Shared body of loadInteractionAd and loadNewInteractionAd, with the same steps as
     * loadRewardVideoAd. adType is stored on SdkInfo, decides the quota type and is passed to
     * every attempt.
     */
    public void loadInteractionAdInternal(final RequestAdInfo requestAdInfo, final InteractionAdListener listener, final int adType) {
        XLog.e(tag, "loadInteractionAd adType = " + adType + ", requestAdInfo = " + requestAdInfo);
        if (requestAdInfo == null) {
            XLog.e(tag, "loadInteractionAd Ad requestAdInfo is null");
            return;
        }
        final int originalPosition = requestAdInfo.getPosition();
        int originRequestCode = requestAdInfo.getRequestCode();
        int originWidth = requestAdInfo.getWidth();
        // Same width mapping as in loadBannerAd.
        if (originWidth > 0) {
            int big = ScreenUtils.getScreenWidth();
            int small = ScreenUtils.getScreenHeight();
            int min = Math.min(big, small);
            int max = Math.max(big, small);
            if (originWidth > min && originWidth <= max) {
                int diff = max - originWidth;
                originWidth = min - diff;
                if (originWidth <= 0) {
                    originWidth = -1;
                }
            }
            requestAdInfo.setWidth(originWidth);
        }
        long originRequestId = generateRequestId(originRequestCode);

        final SdkInfo sdkInfo = new SdkInfo(requestAdInfo);
        sdkInfo.setRequestId(originRequestId);
        sdkInfo.setRequestCode(originRequestCode);
        sdkInfo.setAdType(adType);
        notifyAdRequest(sdkInfo, listener);
        if (adRequestBlocked) {
            notifyAdFail(sdkInfo, "不允许请求广告", listener);
            return;
        }
        AdQuotaManager.AdQuotaData data = new AdQuotaManager.AdQuotaData();
        int adQuata;
        // adType 5 is checked as quota type 4. Type 4 and any other value are checked as 3, which
        // matches toQuotaAdType for types 4 and 5.
        if (adType == 5) {
            adQuata = 4;
        } else {
            adQuata = 3;
        }
        boolean allowRequestAd = AdQuotaManager.isAllowRequestAd(context, adQuata, this, data);
        if (!allowRequestAd) {
            XLog.e(tag, "loadInteractionAd 广告展示次数已达上限 position = " + originalPosition);
            notifyAdFail(sdkInfo, "插屏广告展示次数已达上限", listener);
            return;
        }
        int postion = data.bottomAdId;
        int position = originalPosition;
        if (postion != 0) {
            XLog.e(tag, "baseAdid/position = " + postion);
            // Same position override as in loadNativeAd.
            position = postion;
        }
        final int finalPosition = position;
        final long requestId = originRequestId;
        final Runnable task = () -> onInteractionTimeout(sdkInfo, listener, requestId);

        AdConfigManager.requestAdConfig(position, new IAdSource() {
            @Override
            public void fail(int number, long requestId, String stepId, String msg) {
                // The fetcher's own msg is passed to the caller, as on the reward video path.
                notifyAdFail(sdkInfo, msg, listener);
            }

            @Override
            public void success(List<AdConfigBean> adConfigListBeans) {
                // Logs the whole fetched list as JSON, before selectAdByWeight removes entries and
                // changes weights.
                XLog.e("loadInteractionAd success adConfigListBeans = " + GsonUtils.toJson(adConfigListBeans));
                List<AdConfigBean> result = new ArrayList<>();
                selectAdByWeight(adConfigListBeans, result, adConfigListBeans.size());

                if (disabledSources.size() > 0) {
                    Iterator<AdConfigBean> iterator = result.iterator();
                    while (iterator.hasNext()) {
                        AdConfigBean next = iterator.next();
                        if (next != null && disabledSources.contains(next.getAdSourceId())) {
                            iterator.remove();
                            XLog.e(tag, "loadInteractionAd remove AdSource " + next.getAdSourceId() + ", position =" + finalPosition);
                        }
                    }
                }

                XLog.e("loadInteractionAd result = " + GsonUtils.toJson(result));
                if (result.size() > 0) {
                    pendingRequests.put(requestId, 1);
                    requestAdInfo.setSdkInfo(sdkInfo);
                    loadInteractionAdRetry(result, 0, requestAdInfo, "首次请求", adType, listener);
                    if (pendingRequests.containsKey(requestId)) {
                        timeoutTasks.put(requestId, task);
                        handler.postDelayed(task, 15000);
                    }
                } else {
                    XLog.e("loadInteractionAd result size is 0 ");
                    notifyAdFail(sdkInfo, "没有适合的广告来源", listener);
                }
            }
        });
    }

    /**
     * Ends an interaction request now, as if its timer had fired. The caller is told TimeOut and
     * the id is dropped, so later network results are ignored. An id that is no longer pending
     * still produces the failure callbacks.
     */
    public void handleInteractionTimeout(SdkInfo sdkInfo, InteractionAdListener listener, long requestId) {
        onInteractionTimeout(sdkInfo, listener, requestId);
    }

    @Override
    public String getSource()
    {
        return "AD";
    }

    @Override
    public String getSdkVersion() {
        return "2.0.1.4_6.4.1.5";
    }
}
