// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.confusion;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import com.elvetor.ad.bean.RequestAdInfo;
import com.elvetor.ad.interfaces.AdCallback;
import com.elvetor.ad.interfaces.BannerAdListener;
import com.elvetor.ad.interfaces.InteractionAdListener;
import com.elvetor.ad.interfaces.NativeAdListener;
import com.elvetor.ad.interfaces.RewardVideoAdListener;
import com.elvetor.ad.interfaces.SplashAdListener;
import java.util.Map;

/** A network factory with no network behind it: every load answers "no ad" through onAdError. */
public class BaseAdFactory {
    protected Context mContext;
    private Map<String, String> extraParams;

    public BaseAdFactory() {}

    public BaseAdFactory(Context context) { mContext = context; }

    public String getSdkVersion() { return ""; }

    public String getSource() { return ""; }

    public void setCustomData(Map<String, String> customData) { extraParams = customData; }

    public Map<String, String> getExtraParams() { return extraParams; }

    public void destroy() {}

    public void loadSplashAd(Activity activity, RequestAdInfo requestAdInfo, ViewGroup container, SplashAdListener listener) { noAd(requestAdInfo, listener); }

    public void loadInteractionAd(RequestAdInfo requestAdInfo, InteractionAdListener listener) { noAd(requestAdInfo, listener); }

    public void loadNewInteractionAd(RequestAdInfo requestAdInfo, InteractionAdListener listener) { noAd(requestAdInfo, listener); }

    public void loadNativeAd(RequestAdInfo requestAdInfo, NativeAdListener listener) { noAd(requestAdInfo, listener); }

    public void loadExpressAd(RequestAdInfo requestAdInfo, NativeAdListener listener) { noAd(requestAdInfo, listener); }

    public void loadExpressDrawFeedAd(RequestAdInfo requestAdInfo, NativeAdListener listener) { noAd(requestAdInfo, listener); }

    public void loadRewardVideoAd(RequestAdInfo requestAdInfo, RewardVideoAdListener listener) { noAd(requestAdInfo, listener); }

    public void loadBannerAd(ViewGroup container, RequestAdInfo requestAdInfo, BannerAdListener listener) { noAd(requestAdInfo, listener); }

    private void noAd(RequestAdInfo requestAdInfo, AdCallback listener) {
        if (listener != null) {
            listener.onAdError(requestAdInfo.getSdkInfo(), "no ad: " + getSource());
        }
    }
}
