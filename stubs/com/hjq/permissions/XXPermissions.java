// Stand-in for the XXPermissions library (not served here): checks the permissions, asks the user
// for those not yet granted through the activity's result registry, and hands the result to the
// callback: onGranted(granted, allGranted) always, and first the interceptor with any that were denied.
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger requests = new AtomicInteger();

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private OnPermissionInterceptor interceptor = new OnPermissionInterceptor() { };
    private ActivityResultLauncher<String[]> launcher;

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!granted(permission)) missing.add(permission);
        }
        if (missing.isEmpty()) {
            callback.onGranted(permissions, true);
            return;
        }
        // The activity is cast to ComponentActivity, so any other Activity throws
        // ClassCastException here, whereas the XXPermissions library uses a hidden fragment and
        // accepts any Activity.
        launcher = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + requests.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> deliver(result, callback));
        launcher.launch(missing.toArray(new String[0]));
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void deliver(Map<String, Boolean> result, OnPermissionCallback callback) {
        launcher.unregister();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (Boolean.TRUE.equals(result.get(permission)) || granted(permission)) granted.add(permission);
            else denied.add(permission);
        }
        if (!denied.isEmpty()) interceptor.deniedPermissionRequest(activity, denied, callback);
        callback.onGranted(granted, denied.isEmpty());
    }
}
