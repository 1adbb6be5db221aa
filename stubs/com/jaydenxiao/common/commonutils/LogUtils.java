// Stand-in for the com.jaydenxiao.common library (not served here): logging.
package com.jaydenxiao.common.commonutils;

import android.util.Log;

public class LogUtils {
    public static void logi(String message) {
        Log.i("LogUtils", message);
    }
}
