/*
 * Starts OneLoginActivity from the given activity with a plain explicit intent and no extras.
 */
package com.test.momibox.utils;

import android.app.Activity;
import android.content.Intent;

import com.test.momibox.ui.main.activity.OneLoginActivity;

public class OneLoginUtils {
    public static void oneLogin(Activity activity) {
        activity.startActivity(new Intent(activity, OneLoginActivity.class));
    }
}
