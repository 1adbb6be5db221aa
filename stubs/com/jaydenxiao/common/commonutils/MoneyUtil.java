// Stand-in for the com.jaydenxiao.common library (not served here): money formatting.
package com.jaydenxiao.common.commonutils;

import java.util.Locale;

public class MoneyUtil {
    public static String MoneyFomatWithTwoPoint(double money) {
        return String.format(Locale.US, "%.2f", money);
    }
}
