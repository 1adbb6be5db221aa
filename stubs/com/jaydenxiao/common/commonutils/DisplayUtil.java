// Stand-in for the com.jaydenxiao.common library (not served here): screen sizes and dp conversion.
package com.jaydenxiao.common.commonutils;

import android.content.Context;

import com.jaydenxiao.common.baseapp.BaseApplication;

public class DisplayUtil {
    public static int dip2px(float dp) {
        return (int) (dp * BaseApplication.getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
