// Stand-in for the AdMob SDK's ad request (ads are not rebuilt here); a_2 is its builder.
package q8;

public class g_2 {

    public static class a_2 {
        public g_2 c() {
            return new g_2();
        }
    }
}
