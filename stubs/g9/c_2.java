// Stand-in for the AdMob SDK's rewarded ad (ads are not rebuilt here): loads succeed for a
// unit id that is not blank; showing reports shown and impression, pays its reward item (one unit), then
// reports dismissed.
package g9;

import android.app.Activity;

public class c_2 {
    private q8.l_2 callback;
    private e_2 options;

    public static void b(Activity activity, String unitId, q8.g_2 request, d_2 loadCallback) {
        q8.m_2.deliver(unitId, loadCallback::a, () -> loadCallback.b(new c_2()));
    }

    public void d(e_2 options) {
        this.options = options;
    }

    public void c(q8.l_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity, RewardItem.Listener listener) {
        q8.l_2.reportShow(callback, () -> listener.onUserEarnedReward(new RewardItem(1, "reward")));
    }
}
