// Stand-in for the com.jaydenxiao.common library (not served here): a signed request body, the parameter as JSON in data.
package com.jaydenxiao.common.basebean;

import java.io.Serializable;

public class BaseRequest implements Serializable {
    public String data;
    public String token;
    public String uid;
    public String sign;

    public BaseRequest(String data, String token, String uid, String sign) {
        this.data = data;
        this.token = token;
        this.uid = uid;
        this.sign = sign;
    }
}
