// Stand-in for the AdMob SDK's server-side verification options (ads are not rebuilt here);
// a_2 is its builder.
package g9;

public class e_2 {
    public final String customData;

    e_2(String customData) {
        this.customData = customData;
    }

    public static class a_2 {
        private String customData = "";

        public a_2 b(String customData) {
            this.customData = customData;
            return this;
        }

        public e_2 a() {
            return new e_2(customData);
        }
    }
}
