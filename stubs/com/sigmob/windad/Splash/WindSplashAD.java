// Stand-in for the Sigmob ad SDK (com.sigmob.windad, not served): no ad service here, every load answers "no ad" through its error callback.
package com.sigmob.windad.Splash;

import android.view.ViewGroup;
import com.sigmob.windad.WindAdError;

public class WindSplashAD {
    private final WindSplashADListener listener;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) { this.listener = listener; }

    public void loadAd() {
        if (listener != null) listener.onSplashAdLoadFail(new WindAdError("no ad"));
    }

    public void showAd(ViewGroup container) {
        if (listener != null) listener.onSplashAdShowError(new WindAdError("no ad"));
    }
}
