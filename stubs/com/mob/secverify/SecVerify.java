// Stand-in for Mob SecVerify one-tap login (not served here): no operator login page is ever opened here.
package com.mob.secverify;

public class SecVerify {

    public static void finishOAuthPage() {
    }
}
