/*
 * Phone and type pair, each set once through the only constructor.
 */
package com.test.momibox.bean;

public class GetMsgCodeParam {
    public String phone;
    public int type;

    public GetMsgCodeParam(String phone, int type) {
        this.phone = phone;
        this.type = type;
    }
}
