/*
 * Runs the base application setup first, then initializes MobSDK with this context.
 */
package com.test.momibox.app;

import com.jaydenxiao.common.baseapp.BaseApplication;
import com.mob.MobSDK;

public class AppApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        MobSDK.init(this);
    }
}
