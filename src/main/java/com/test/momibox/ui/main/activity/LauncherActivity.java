/*
 * Registers itself with AppManager for its lifetime and asks the permission dispatcher to call
 * redirectTo; when the permission is missing, the answer to the system prompt arrives in
 * onRequestPermissionsResult and is forwarded to the dispatcher.
 */
package com.test.momibox.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jaydenxiao.common.baseapp.AppManager;

/**
 * Start screen: opens the tabs once READ_PHONE_STATE is held; MainTabActivity then finishes it.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        LauncherActivityPermissionsDispatcher.redirectToWithCheck(this);
    }

    void redirectTo() {
        startActivity(new Intent(this, MainTabActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward a grant given at the prompt would never reach redirectTo;
        // LaunchTest shows that a denial starts nothing.
        LauncherActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
