// Stand-in for the Sigmob ad SDK (com.sigmob.windad, not served): no ad service here, every load answers "no ad" through its error callback.
package com.sigmob.windad.natives;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import com.sigmob.windad.WindAdError;
import java.util.List;

/** Never built here (no native ad loads); the members the code calls on a loaded ad. */
public abstract class WindNativeAdData {
    public interface DislikeInteractionCallback {
        void onSelected(int position, String value);
        void onCancel();
    }

    public interface NativeADMediaListener {
        void onVideoInit();
        void onVideoLoading();
        void onVideoReady();
        void onVideoStart();
        void onVideoError(WindAdError error, String message);
        void onVideoLoad();
        void onProgressUpdate(long current, long duration);
    }

    public abstract void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback);
    public abstract void bindMediaView(ViewGroup mediaView, NativeADMediaListener listener);
    public abstract void bindViewForInteraction(View view, List<View> clickViews, List<View> creativeViews, View disLikeView, NativeADEventListener listener);
    public abstract String getCTAText();
    public abstract String getDesc();
    public abstract String getIconUrl();
    public abstract String getTitle();
    public abstract Bitmap getAdLogo();
    public abstract int getAdPatternType();
    public abstract void destroy();
}
