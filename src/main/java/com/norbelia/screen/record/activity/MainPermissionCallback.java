package com.norbelia.screen.record.activity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Bridges the permission library's callback to MainActivity: onDenied keeps the library's default,
 * onGranted forwards the result.
 */
public final class MainPermissionCallback implements OnPermissionCallback {

    public final MainActivity activity;

    public MainPermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
    }

    @Override
    public final void onGranted(List<String> permissions, boolean allGranted) {
        MainActivity.forwardPermissionResult(this.activity, permissions, allGranted);
    }
}
