// Stand-in for the XXPermissions library's interceptor (not served here): what happens to denied
// permissions before the result is handed on.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface OnPermissionInterceptor {
    default void deniedPermissionRequest(Activity activity, List<String> denied, OnPermissionCallback callback) {
        callback.onDenied(denied, false);
    }
}
