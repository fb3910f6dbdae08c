// Stand-in for the AdMob SDK's interstitial load callback (ads are not rebuilt here).
package a9;

public abstract class b_2 {
    public abstract void a(q8.m_2 error);

    public abstract void b(a_2 ad);
}
