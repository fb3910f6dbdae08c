// Stand-in for the AdMob SDK's full-screen callback (ads are not rebuilt here).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }

    /** What a full-screen stand-in ad reports when shown: shown, impression, then dismissed. */
    public static void reportShow(FullScreenContentCallback callback, Runnable whileShown) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        whileShown.run();
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
