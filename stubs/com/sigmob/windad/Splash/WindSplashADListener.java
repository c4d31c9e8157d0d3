// Stand-in for the Sigmob ad SDK (com.sigmob.windad, not served): no ad service here, every load answers "no ad" through its error callback.
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

public interface WindSplashADListener {
    void onSplashAdLoadSuccess();
    void onSplashAdLoadFail(WindAdError adError);
    void onSplashAdShowError(WindAdError adError);
    void onSplashAdShow();
    void onSplashAdClicked();
    void onSplashAdDismiss();
}
