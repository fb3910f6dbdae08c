// Stand-in for the AdMob SDK's ad error (ads are not rebuilt here).
package q8;

public class a_2 {
    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError: " + message;
    }
}
