// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.main;

import android.app.Activity;
import android.view.ViewGroup;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.interfaces.BannerAdListener;
import com.elvetor.ad.interfaces.InteractionAdListener;
import com.elvetor.ad.interfaces.NativeAdListener;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.interfaces.SplashAdListener;
import java.util.Map;

public interface IAdFactory {
    void loadSplashAd(Activity activity, RequestAdInfo requestAdInfo, ViewGroup container, SplashAdListener listener);
    void loadInteractionAd(RequestAdInfo requestAdInfo, InteractionAdListener listener);
    void loadNewInteractionAd(RequestAdInfo requestAdInfo, InteractionAdListener listener);
    void loadNativeAd(RequestAdInfo requestAdInfo, NativeAdListener listener);
    void loadExpressDrawFeedAd(RequestAdInfo requestAdInfo, NativeAdListener listener);
    void loadRewardVideoAd(RequestAdInfo requestAdInfo, RewardVideoAdListener listener);
    void loadBannerAd(ViewGroup container, RequestAdInfo requestAdInfo, BannerAdListener listener);
    void setCustomData(Map<String, String> customData);
    void setDisableAdSource(int disableAdSource);
    String getSource();
    String getSdkVersion();
    void destroy();
}
