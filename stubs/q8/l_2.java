// Stand-in for the AdMob SDK's full-screen callback (ads are not rebuilt here): e shown,
// d impression, a clicked, b dismissed, c failed to show.
package q8;

public abstract class l_2 {
    public void a() {
    }

    public void b() {
    }

    public void c(a_2 error) {
    }

    public void d() {
    }

    public void e() {
    }

    /** What a full-screen stand-in ad reports when shown: shown, impression, then dismissed. */
    public static void reportShow(l_2 callback, Runnable whileShown) {
        if (callback != null) {
            callback.e();
            callback.d();
        }
        whileShown.run();
        if (callback != null) callback.b();
    }
}
