// Stand-in for the AdMob SDK's interstitial ad (ads are not rebuilt here): loads succeed for a
// non-empty unit id; showing reports shown, impression and dismissed.
package a9;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private q8.l_2 callback;

    public static void b(Activity activity, String unitId, q8.g_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            q8.m_2 error = q8.m_2.check(unitId);
            if (error != null) loadCallback.a(error); else loadCallback.b(new a_2());
        });
    }

    public void c(q8.l_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        q8.l_2.reportShow(callback, () -> { });
    }
}
