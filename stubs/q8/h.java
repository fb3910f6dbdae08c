// Stand-in for the AdMob SDK's ad size in dp (ads are not rebuilt here).
package q8;

public class h {
    public final int width;
    public final int height;

    public h(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
