// Stand-in for the AdMob SDK's ad size in dp (ads are not rebuilt here).
package com.google.android.gms.ads;

public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
