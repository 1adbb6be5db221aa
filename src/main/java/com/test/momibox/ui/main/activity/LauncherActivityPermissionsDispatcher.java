/*
 * Runs LauncherActivity.redirectTo only once the phone-state permission is held.
 * redirectToWithCheck calls it at once when the permission is already granted, and otherwise asks
 * for it under request code 2. The activity must forward its permission results to
 * onRequestPermissionsResult, which calls redirectTo only when every returned result is a grant.
 */
package com.test.momibox.ui.main.activity;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LauncherActivityPermissionsDispatcher {
    private static final int REQUEST_REDIRECTTO = 2;
    private static final String[] PERMISSION_REDIRECTTO = {"android.permission.READ_PHONE_STATE"};


    private LauncherActivityPermissionsDispatcher() {

    }

    static void redirectToWithCheck(LauncherActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REDIRECTTO)) {
            target.redirectTo();
        } else {
            ActivityCompat.requestPermissions(target,
                    PERMISSION_REDIRECTTO,
                    REQUEST_REDIRECTTO);
        }
    }

    static void onRequestPermissionsResult(LauncherActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REDIRECTTO:
                // For apps targeting below API 23, a result can arrive while the permission is
                // still not held, so this returns before redirectTo in that case.
                if (target.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M &&
                        !PermissionUtils.hasSelfPermissions(target, PERMISSION_REDIRECTTO)) {

                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.redirectTo();
                }
                break;
            default:
                break;
        }
    }
}
