// Stand-in for the com.jaydenxiao.common library (not served here): short toasts over the app context.
package com.jaydenxiao.common.commonutils;

import android.view.Gravity;
import android.widget.Toast;

import com.jaydenxiao.common.baseapp.BaseApplication;

public class ToastUitl {
    public static void showShort(String message) {
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showCenterShort(String message) {
        Toast toast = Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
