// Stand-in for the XXPermissions library's result callback (not served here).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * The permissions that were denied; doNotAskAgain is never known here and always false. By
     * default a denial is left to onGranted's allGranted = false.
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }

    /** The permissions that are granted, and whether that is all that were asked for. */
    void onGranted(List<String> permissions, boolean allGranted);
}
