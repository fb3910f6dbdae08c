package com.norbelia.screen.record.activity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Bridges the permission library's callback to MainActivity: a goes to d_2.a, b forwards the
 * result.
 */
public final class MainPermissionCallback implements OnPermissionCallback {

    public final MainActivity activity;

    public MainPermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<String> permissions, boolean flag) {
        com.hjq.permissions.d_2.a(this, permissions, flag);
    }

    @Override
    public final void b(List<String> permissions, boolean flag) {
        MainActivity.forwardPermissionResult(this.activity, permissions, flag);
    }
}
