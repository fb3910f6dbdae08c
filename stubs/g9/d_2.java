// Stand-in for the AdMob SDK's rewarded-ad load callback (ads are not rebuilt here).
package g9;

public abstract class d_2 {
    public abstract void a(q8.m_2 error);

    public abstract void b(c_2 ad);
}
