// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served); no ad service is rebuilt: every load answers "no ad".
package com.elvetor.ad.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import com.elvetor.ad.bean.SdkInfo;
import java.util.ArrayList;
import java.util.List;

/** A loaded ad. This base holds no creative: it is not valid and showing it fails through Callback.onAdShowFailed. */
public class YyAd {
    public interface Callback {
        void onAdShow(SdkInfo sdkInfo);
        void onAdClick(SdkInfo sdkInfo);
        void onAdClose(SdkInfo sdkInfo, boolean closeFlag);
        void onAdShowFailed(SdkInfo sdkInfo, String errorMsg);
        void onRewardVerify(SdkInfo sdkInfo);
    }

    protected Context mContext;
    protected SdkInfo sdkInfo;
    private String adPlaceId;
    protected final List<Callback> callbacks = new ArrayList<>();

    public void addCallback(Callback callback) { callbacks.add(callback); }

    public void setAdPlaceId(String adPlaceId) { this.adPlaceId = adPlaceId; }

    public String getAdPlaceId() { return adPlaceId; }

    public SdkInfo getSdkInfo() { return sdkInfo; }

    public void setSdkInfo(SdkInfo sdkInfo) { this.sdkInfo = sdkInfo; }

    public boolean isValid() { return false; }

    public boolean show(Activity activity) {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onAdShowFailed(sdkInfo, "no ad to show");
        }
        return false;
    }

    public void release() {
        callbacks.clear();
        sdkInfo = null;
        mContext = null;
    }

    public boolean isNativeExpress() { return false; }

    public View getView() { return null; }

    public String getTitle() { return ""; }

    public String getDescription() { return ""; }

    public String getButtonText() { return ""; }

    public String getActionType() { return ""; }

    public String getIconUrl() { return null; }

    public Bitmap getLogo() { return null; }

    public int getModel() { return -1; }

    public int getSource() { return 0; }

    public String getSourceName() { return ""; }

    public String getSdkVersion() { return ""; }

    public void bindDislike(Activity activity, DislikeInteractionCallback callback) {}

    public void bindMediaView(YyMediaView mediaView) {}

    public void exposure(View clickTarget) {}

    public void onAdClicked(ViewGroup parent, View... clickViews) {}
}
