// Stand-in for the AdMob SDK's reward listener (ads are not rebuilt here): called when the user has
// earned the reward of a shown rewarded ad.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem item);
}
