// Stand-in for the AdMob SDK's app-open (splash) ad (ads are not rebuilt here): loads succeed for
// a unit id that is not blank; showing reports shown, impression and dismissed.
package s8;

import android.app.Activity;
import android.content.Context;

public class a_2 {
    private q8.l_2 callback;

    public abstract static class a_3 {
        public abstract void b(a_2 ad);

        public abstract void a(q8.m_2 error);
    }

    public static void c(Context context, String unitId, q8.g_2 request, a_3 loadCallback) {
        q8.m_2.deliver(unitId, loadCallback::a, () -> loadCallback.b(new a_2()));
    }

    public void d(q8.l_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        q8.l_2.reportShow(callback, () -> { });
    }
}
