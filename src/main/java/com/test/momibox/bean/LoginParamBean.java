/*
 * Phone, code and type, each set once through the only constructor.
 */
package com.test.momibox.bean;

public class LoginParamBean {
    public String phone;
    public String code;
    public int type;

    public LoginParamBean(String phone, String code, int type) {
        this.phone = phone;
        this.code = code;
        this.type = type;
    }
}
