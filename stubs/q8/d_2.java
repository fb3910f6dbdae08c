// Stand-in for the AdMob SDK's banner listener (ads are not rebuilt here): g failed to load,
// h loaded, k impression, I clicked, l opened, f closed.
package q8;

public abstract class d_2 {
    public void g(m_2 error) {
    }

    public void h() {
    }

    public void k() {
    }

    public void I() {
    }

    public void l() {
    }

    public void f() {
    }
}
