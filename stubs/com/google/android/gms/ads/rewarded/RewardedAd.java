// Stand-in for the AdMob SDK's rewarded ad (ads are not rebuilt here): loads succeed for a
// unit id that is not blank; showing reports shown and impression, pays its reward item (one unit), then
// reports dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback callback;
    private ServerSideVerificationOptions options;

    public static void load(Activity activity, String unitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        LoadAdError.deliver(unitId, loadCallback::onAdFailedToLoad, () -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback.reportShow(callback, () -> listener.onUserEarnedReward(new RewardItem(1, "reward")));
    }
}
