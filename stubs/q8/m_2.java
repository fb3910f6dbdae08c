// Stand-in for the AdMob SDK's load error (ads are not rebuilt here).
package q8;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class m_2 extends a_2 {
    public m_2(String message) {
        super(message);
    }

    /** Loads succeed for a unit id that is not blank and fail otherwise: the error for a blank one, else null. */
    public static m_2 check(String unitId) {
        return unitId == null || unitId.trim().isEmpty() ? new m_2("no ad unit id") : null;
    }

    /** Delivers a load's outcome on the main looper, as the SDK does: onFailed with the error, or onLoaded. */
    public static void deliver(String unitId, Consumer<m_2> onFailed, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            m_2 error = check(unitId);
            if (error != null) onFailed.accept(error); else onLoaded.run();
        });
    }
}
