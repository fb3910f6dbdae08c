// Stand-in for the XXPermissions library (not served here): the default body of
// OnPermissionCallback.a, which leaves a denial to b's allGranted = false.
package com.hjq.permissions;

import java.util.List;

public final class d_2 {
    private d_2() {
    }

    public static void a(OnPermissionCallback callback, List<String> permissions, boolean doNotAskAgain) {
    }
}
