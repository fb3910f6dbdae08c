// Stand-in for the AdMob SDK's interstitial ad (ads are not rebuilt here): loads succeed for a
// unit id that is not blank; showing reports shown, impression and dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Activity activity, String unitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        LoadAdError.deliver(unitId, loadCallback::onAdFailedToLoad, () -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback.reportShow(callback, () -> { });
    }
}
