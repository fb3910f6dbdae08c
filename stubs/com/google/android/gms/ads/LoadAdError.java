// Stand-in for the AdMob SDK's load error (ads are not rebuilt here).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }

    /** Loads succeed for a unit id that is not blank and fail otherwise: the error for a blank one, else null. */
    public static LoadAdError check(String unitId) {
        return unitId == null || unitId.trim().isEmpty() ? new LoadAdError("no ad unit id") : null;
    }

    /** Delivers a load's outcome on the main looper, as the SDK does: onFailed with the error, or onLoaded. */
    public static void deliver(String unitId, Consumer<LoadAdError> onFailed, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LoadAdError error = check(unitId);
            if (error != null) onFailed.accept(error); else onLoaded.run();
        });
    }
}
