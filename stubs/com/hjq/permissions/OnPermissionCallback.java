// Stand-in for the XXPermissions library's result callback (not served here).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** The permissions that were denied; doNotAskAgain is never known here and always false. */
    default void a(List<String> permissions, boolean doNotAskAgain) {
        d_2.a(this, permissions, doNotAskAgain);
    }

    /** The permissions that are granted, and whether that is all that were asked for. */
    void b(List<String> permissions, boolean allGranted);
}
