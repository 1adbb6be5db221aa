/*
 * Holds userId, type, userName and userIcon, each set once through the only constructor; it has no
 * other behavior.
 */
package com.test.momibox.bean;

public class ThirdLoginParam {
    public String userId;
    public int type;
    public String userName;
    public String userIcon;

    public ThirdLoginParam(String userId, int type, String userName, String userIcon) {
        this.userId = userId;
        this.type = type;
        this.userName = userName;
        this.userIcon = userIcon;
    }
}
