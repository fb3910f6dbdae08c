// Stand-in for the AdMob SDK's interstitial ad (ads are not rebuilt here): loads succeed for a
// unit id that is not blank; showing reports shown, impression and dismissed.
package a9;

import android.app.Activity;

public class a_2 {
    private q8.l_2 callback;

    public static void b(Activity activity, String unitId, q8.g_2 request, b_2 loadCallback) {
        q8.m_2.deliver(unitId, loadCallback::a, () -> loadCallback.b(new a_2()));
    }

    public void c(q8.l_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        q8.l_2.reportShow(callback, () -> { });
    }
}
